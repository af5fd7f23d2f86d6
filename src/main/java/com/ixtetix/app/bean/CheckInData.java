/*
 * Check-in task entry keyed by TCheckInData: icon, title, description, coins, state, link, type,
 * coin count and button text.
 */
package com.ixtetix.app.bean;

import lib.self.bean.EnumsValue;

public class CheckInData extends EnumsValue<CheckInData.TCheckInData>{
    public enum TCheckInData {
        //图标
        logo,
        //标题
        title,
        //描述项目
        desc,
        //赚取积分
        coin,
        //状态
        state,
        // 连接地址
        jump_url,

        //类型
        type,

        coin_num,

        btn_text ;
    }


}
