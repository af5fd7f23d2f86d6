/*
 * String-payload response whose nested enum has one constant, url.
 */
package com.ixtetix.app.network.response;

import lib.hd.network.response.BaseResponse;

public class MeGTicketResponse extends BaseResponse<String> {
    public enum TMeGTicketResponse {
        url;
    }
}
