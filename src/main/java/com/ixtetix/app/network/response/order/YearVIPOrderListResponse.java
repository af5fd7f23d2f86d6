/*
 * A BaseListResponse over Order items; its enum TYearVIPOrderListResponse has no constants and
 * only fills the type parameter.
 */
package com.ixtetix.app.network.response.order;

import com.ixtetix.app.bean.order.Order;

import lib.hd.network.response.BaseListResponse;

/**
 * Description : 信用卡订单列表
 */
public class YearVIPOrderListResponse  extends BaseListResponse<Order,YearVIPOrderListResponse.TYearVIPOrderListResponse>{

    public enum TYearVIPOrderListResponse{
    }
}
