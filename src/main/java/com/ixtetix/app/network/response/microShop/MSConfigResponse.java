/*
 * Wraps an MSConfig in a BaseResponse; the only constructor needs that config object.
 */
package com.ixtetix.app.network.response.microShop;

import com.ixtetix.app.bean.config.MSConfig;

import lib.hd.network.response.BaseResponse;

public class MSConfigResponse extends BaseResponse<MSConfig> {

    public MSConfigResponse(MSConfig msConfig) {
        super(msConfig);
    }
}
