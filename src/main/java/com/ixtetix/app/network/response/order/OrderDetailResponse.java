/*
 * Order detail response: a BaseListResponse over OrderDetailGroupInfo items, with an enum naming
 * header, datalist, footer and labellist.
 */
package com.ixtetix.app.network.response.order;

import com.ixtetix.app.bean.order.OrderDetailGroupInfo;

import lib.hd.network.response.BaseListResponse;

/**
 * Description :订单详情
 */
public class OrderDetailResponse extends BaseListResponse<OrderDetailGroupInfo,OrderDetailResponse.TOrderDetailResponse> {

    public enum TOrderDetailResponse{
        header,
        datalist,
        footer,
        labellist,
    }
}
