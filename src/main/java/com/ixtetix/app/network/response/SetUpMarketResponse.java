/*
 * List response of SetUpMarket items paired with an enum of two constants, img and data.
 */
package com.ixtetix.app.network.response;

import com.ixtetix.app.bean.SetUpMarket;

import lib.hd.network.response.BaseListResponse;

public class SetUpMarketResponse extends BaseListResponse<SetUpMarket, SetUpMarketResponse.TSetUpMarketResponse> {
    public enum TSetUpMarketResponse {
        img, data;
    }
}
