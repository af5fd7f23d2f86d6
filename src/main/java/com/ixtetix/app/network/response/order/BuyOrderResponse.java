/*
 * A BaseResponse over one BuyOrder, also declaring the enum TBuyOrderResponse with constant alert.
 */
package com.ixtetix.app.network.response.order;

import com.ixtetix.app.bean.order.BuyOrder;

import lib.hd.network.response.BaseResponse;

/**
 * Description : 购买订单
 */
public class BuyOrderResponse extends BaseResponse<BuyOrder> {

    public enum TBuyOrderResponse{
        alert,
    }
}
