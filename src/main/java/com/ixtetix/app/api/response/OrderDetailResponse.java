package com.ixtetix.app.api.response;

import com.ixtetix.app.bean.order.OrderInTimeDetialData;

import lib.hd.network.response.BaseResponse;

/**
 * Old order detail: details are the order's fields (OrderInTimeDetialData; choices such as status
 * and type as {id, val} units).
 */
public class OrderDetailResponse extends BaseResponse<OrderInTimeDetialData> {
}
