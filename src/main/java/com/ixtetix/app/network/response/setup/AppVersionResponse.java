/*
 * Typed BaseResponse whose payload is an AppVersion; the constructor adds nothing.
 */
package com.ixtetix.app.network.response.setup;

import com.ixtetix.app.bean.setup.AppVersion;

import lib.hd.network.response.BaseResponse;

public class AppVersionResponse extends BaseResponse<AppVersion> {

    public AppVersionResponse() {

    }

}
