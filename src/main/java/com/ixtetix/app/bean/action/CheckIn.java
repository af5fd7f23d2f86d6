/*
 * Check-in points record whose enum constants are the keys into EnumsValue.
 */
package com.ixtetix.app.bean.action;

import lib.self.bean.EnumsValue;

public class CheckIn extends EnumsValue<CheckIn.TCheckIn> {

    public enum TCheckIn{

        first, //": "10",  #首次获取积分
        sign_conmax, //": "11", #签到也获取积分
        coin //": 0 #当前可用积分

    }

}
