package com.ixtetix.app.network.response.order;

import com.ixtetix.app.bean.order.OrderFilterData;

import lib.hd.network.response.BaseResponse;

/**
 * Description : 订单列表筛选
 */
public class OrderListFilterResponse extends BaseResponse<OrderFilterData>{
}
