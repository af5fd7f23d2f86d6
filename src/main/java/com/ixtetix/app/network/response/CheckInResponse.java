/*
 * Binds BaseListResponse to CheckInData items and to TCheckInResponse, whose constants cover coin
 * totals, consecutive sign-in days, exchange notes and the task list.
 */
package com.ixtetix.app.network.response;

import com.ixtetix.app.bean.CheckInData;

import lib.hd.network.response.BaseListResponse;

public class CheckInResponse extends BaseListResponse<CheckInData, CheckInResponse.TCheckInResponse> {

    public enum TCheckInResponse {
        pup_module, // 上面：金币，天数

        coin_exchange_instructions, // 积分兑换说明

        coins, // 已有金毕
        coin_num, // 签到获取金币数量
        signin_days, // 连续签到的天数
        task_list;
    }


}
