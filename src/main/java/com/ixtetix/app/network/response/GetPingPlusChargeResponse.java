/*
 * String-payload response with a nested enum holding the single constant charge.
 */
package com.ixtetix.app.network.response;

import lib.hd.network.response.BaseResponse;

public class GetPingPlusChargeResponse extends BaseResponse<String> {
    public enum TGetPingPlusChargeResponse {
        charge
    }
}
