/*
 * Order follow-up response: a BaseListResponse over OrderUserTrack items, typed by an enum with
 * header and datalist.
 */
package com.ixtetix.app.network.response.order;

import com.ixtetix.app.bean.order.OrderUserTrack;

import lib.hd.network.response.BaseListResponse;

/**
 * Description :订单跟进
 */
public class OrderUserTrackResponse extends BaseListResponse<OrderUserTrack,OrderUserTrackResponse.TOrderFollowResponse>{


    public enum TOrderFollowResponse{
        header,
        datalist;
    }
}
