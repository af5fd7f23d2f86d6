/*
 * Declares a list response of RippleDataDetails items, paired with an enum naming details and
 * pin_id.
 */
package com.ixtetix.app.network.response;

import com.ixtetix.app.bean.RippleDataDetails;

import lib.hd.network.response.BaseListResponse;

public class RippleResponse extends BaseListResponse<RippleDataDetails, RippleResponse.TRippleRespones> {
    public static enum TRippleRespones {
        details,
        pin_id
    }
}
