/*
 * Result of a successful check-in: jump links, description and the consecutive-day count.
 */
package com.ixtetix.app.bean;

import lib.self.bean.EnumsValue;

public class CheckInSuccessData extends EnumsValue<CheckInSuccessData.TCheckInSuccessData> {
    public enum TCheckInSuccessData{
        jump_url,
        jump_vipcenter_url,
        desc,
        //连签几天
        signin_num;
    }
}
