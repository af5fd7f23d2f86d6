/*
 * Declares a list response of OrderDetailGroupInfo items, paired with a nested enum naming header,
 * datalist and footer.
 */
package com.ixtetix.app.network.order;

import com.ixtetix.app.bean.order.OrderDetailGroupInfo;

import lib.hd.network.response.BaseListResponse;

public class OrderDetailResponse extends BaseListResponse<OrderDetailGroupInfo, OrderDetailResponse.TOrderDetailResponse>{
    public static enum TOrderDetailResponse{
        header,
        datalist,
        footer
    }
}
