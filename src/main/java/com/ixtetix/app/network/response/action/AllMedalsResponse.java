package com.ixtetix.app.network.response.action;

import com.ixtetix.app.bean.action.GroupMedal;

import lib.hd.network.response.BaseListResponse;

/**
 * 全部勋章: one GroupMedal a titled group (JsonParser.parse(String, AllMedalsResponse)); count is the
 * number of groups the server holds.
 */
public class AllMedalsResponse extends BaseListResponse<GroupMedal, AllMedalsResponse.TAllMedalsResponse> {
    public enum TAllMedalsResponse {
        count,
    }
}
