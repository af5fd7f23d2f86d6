/*
 * Coin detail response: a BaseListResponse over Coin items, with list, dcount and mcount as its
 * enum constants.
 */
package com.ixtetix.app.network.response.action;

import com.ixtetix.app.bean.action.Coin;

import lib.hd.network.response.BaseListResponse;

public class MyCoinDetailResponse extends BaseListResponse<Coin,MyCoinDetailResponse.TMyCoinDetailResponse> {

    public enum TMyCoinDetailResponse{
        list,
        dcount,//消费
        mcount//获得
    }
}
