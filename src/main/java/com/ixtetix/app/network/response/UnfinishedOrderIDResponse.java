/*
 * Declares a single-value response carrying a String, with an enum naming goods_id.
 */
package com.ixtetix.app.network.response;

import lib.hd.network.response.BaseResponse;

public class UnfinishedOrderIDResponse extends BaseResponse<String> {
    public static enum TUnfinishedOrderIDResponse{
        goods_id,
    }
}
