/*
 * A BaseListResponse over Order items whose enum has banner, taoOrder and other, the same as
 * NewTaoListResponse.
 */
package com.ixtetix.app.network.response.order;

import com.ixtetix.app.bean.order.Order;

import lib.hd.network.response.BaseListResponse;

public class TaoOrderListResponse extends BaseListResponse<Order,TaoOrderListResponse.TTaoOrderListResponse> {

    public enum TTaoOrderListResponse{
        banner,
        taoOrder,
        other,
    }
}
