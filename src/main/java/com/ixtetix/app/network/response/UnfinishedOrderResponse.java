package com.ixtetix.app.network.response;

import com.ixtetix.app.bean.vip.UnfinishedOrder;

import lib.hd.network.response.BaseResponse;

/**
 * 充值: the pending order (result false when there is none) and the balance
 * (JsonParser.parse(String, UnfinishedOrderResponse)).
 */
public class UnfinishedOrderResponse extends BaseResponse<UnfinishedOrder> {
}
