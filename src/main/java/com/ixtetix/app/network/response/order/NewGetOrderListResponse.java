/*
 * A BaseListResponse over NewOrder items whose enum type argument is the TGetOrderResponse
 * declared in GetOrderListResponse.
 */
package com.ixtetix.app.network.response.order;

import com.ixtetix.app.bean.order.NewOrder;

import lib.hd.network.response.BaseListResponse;

/**
 * Description : 借贷分期提单后的订单列表
 */
public class NewGetOrderListResponse extends BaseListResponse<NewOrder,GetOrderListResponse.TGetOrderResponse>{
    public enum TGetOrderResponse{
        condition,
        list,
        week_gold,
    }
}
