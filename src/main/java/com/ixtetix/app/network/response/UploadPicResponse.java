/*
 * String-payload response whose nested enum has one constant, img_url.
 */
package com.ixtetix.app.network.response;

import lib.hd.network.response.BaseResponse;

public class UploadPicResponse extends BaseResponse<String> {
    public enum TUploadPicResponse {
        img_url;
    }
}
