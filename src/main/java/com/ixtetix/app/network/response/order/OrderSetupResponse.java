package com.ixtetix.app.network.response.order;

import com.ixtetix.app.bean.order.OrderSetup;

import lib.hd.network.response.BaseResponse;

/**
 * Description : 订单相关配置
 */
public class OrderSetupResponse  extends BaseResponse<OrderSetup>{
}
