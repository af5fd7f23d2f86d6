/*
 * Declares a list response whose items are plain Strings, with an enum declaring no constants.
 */
package com.ixtetix.app.network.response.im;

import lib.hd.network.response.BaseListResponse;

public class GetNoDisturbInfoResponse extends BaseListResponse<String, GetNoDisturbInfoResponse.TGetNoDisturbInfoResponse>{
    public static enum TGetNoDisturbInfoResponse{
        ;
    }
}
