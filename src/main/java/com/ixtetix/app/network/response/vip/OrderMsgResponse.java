/*
 * BaseResponse with a String payload; the TOrderMsgResponse enum names one field, order_id.
 */
package com.ixtetix.app.network.response.vip;

import lib.hd.network.response.BaseResponse;

public class OrderMsgResponse extends BaseResponse<String> {

    public OrderMsgResponse() {

    }

    public enum TOrderMsgResponse {
        order_id
    }
}
