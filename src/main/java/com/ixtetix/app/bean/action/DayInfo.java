package com.ixtetix.app.bean.action;

import lib.self.bean.EnumsValue;

/**
 * Per-day check-in entry. check_in holds a page path, not a flag.
 */
public class DayInfo extends EnumsValue<DayInfo.TDayInfo> {

    public enum TDayInfo{
        valid, //": "1", #:1,有效日期  2:无效签到, 3:今天是否签到  null :都没有
        day_number, //": "2", #当前签到日期已经签到的总次数
        check_in, //": "/static/tpl/app/renwu/renwu/restul.html",#当前嵌套表格的结果页路径可用于比较
        is_today  

    }

}
