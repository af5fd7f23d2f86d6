/*
 * Declares a list response of Banner items, paired with an enum naming lunbo and
 * websocket_address.
 */
package com.ixtetix.app.network.response.live;

import com.ixtetix.app.bean.Banner;

import lib.hd.network.response.BaseListResponse;

public class LiveCarouselResponse extends BaseListResponse<Banner, LiveCarouselResponse.TLiveCarouselResponse> {
    public static enum TLiveCarouselResponse {
        lunbo,

        websocket_address,
    }
}
