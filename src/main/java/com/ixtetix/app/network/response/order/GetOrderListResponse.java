/*
 * A BaseListResponse over Order items, typed by TGetOrderResponse, which NewGetOrderListResponse
 * also uses as its enum argument.
 */
package com.ixtetix.app.network.response.order;

import com.ixtetix.app.bean.order.Order;

import lib.hd.network.response.BaseListResponse;

/**
 * Description : 借贷分期提单后的订单列表
 */
public class GetOrderListResponse extends BaseListResponse<Order,GetOrderListResponse.TGetOrderResponse>{
    public enum TGetOrderResponse{
        condition,
        list,
        week_gold,
        new_week_gold;
    }
}
