package com.ixtetix.app.network.response;

import com.ixtetix.app.bean.order.GetOrderData;

import lib.hd.network.response.BaseResponse;

/**
 * Old API envelope (rs_code, rs_msg) of the order actions: a grab's details are the order taken
 * (oid, mobile), read by OrderMgr after a grab.
 */
public class ApiResponse extends BaseResponse<GetOrderData> {
}
