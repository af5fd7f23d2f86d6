/*
 * String-payload response whose nested enum has one constant, order_no.
 */
package com.ixtetix.app.network.response;

import lib.hd.network.response.BaseResponse;

public class LianLianPayOrderResponse extends BaseResponse<String> {
    public enum TLianLianPayOrderResponse {
        order_no;
    }
}
