package com.ixtetix.app.network.response.action;

import com.ixtetix.app.bean.action.CheckInDate;

import lib.hd.network.response.BaseResponse;

/**
 * 签到日历: the month's record and streaks (JsonParser.parse(String, CheckInDateResponse)).
 */
public class CheckInDateResponse extends BaseResponse<CheckInDate> {
}
