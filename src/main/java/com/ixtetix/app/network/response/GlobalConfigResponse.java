/*
 * Global config response wrapping a GlobalConfig; its only constructor passes the given object
 * straight to BaseResponse.
 */
package com.ixtetix.app.network.response;

import com.ixtetix.app.bean.config.GlobalConfig;

import lib.hd.network.response.BaseResponse;

public class GlobalConfigResponse extends BaseResponse<GlobalConfig> {
    public GlobalConfigResponse(GlobalConfig resultsResponseSimple) {
        super(resultsResponseSimple);
    }
}
