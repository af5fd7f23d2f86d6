package com.ixtetix.app.network.response.order;

import com.ixtetix.app.bean.order.AfterGetOrder;

import lib.hd.network.response.BaseResponse;

/**
 * Description : 商借订单
 */
public class AfterGetOrderResponse extends BaseResponse<AfterGetOrder> {
}
