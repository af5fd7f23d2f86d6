package com.ixtetix.app.network.response.order;

import com.ixtetix.app.bean.order.OrderShare;

import lib.hd.network.response.BaseResponse;

/**
 * Description : 订单分享
 */
public class OrderShareResponse extends BaseResponse<OrderShare> {
}
