package com.ixtetix.app.bean.action;

import lib.self.bean.EnumsValue;

/**
 * 签到钱包
 */
public class CheckInDate extends EnumsValue<CheckInDate.TCheckInDate> {

    /**
     * Keys of the check-in record; renaming a constant changes the key it addresses.
     */
    public enum TCheckInDate {
        record,//签到日历
        conmon,//连续签到天数
        conmax,//连续签到最多天数
        last_time,//最后签到时间
        sum_coin;//累计金币数
    }
}
