/*
 * A BaseListResponse over Order items for the new tab; its enum type declares no constants.
 */
package com.ixtetix.app.network.response.order;

import com.ixtetix.app.bean.order.Order;

import lib.hd.network.response.BaseListResponse;

/**
 * Description : 新 Tab 订单列表
 */
public class NewOrderListResponse extends BaseListResponse<Order,NewOrderListResponse.TNewOrderListResponse>{

    public enum  TNewOrderListResponse{

    }
}
