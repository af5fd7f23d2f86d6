/*
 * Typed BaseResponse whose payload is a FeedBackDetail, with no members of its own.
 */
package com.ixtetix.app.network.response.setup;

import com.ixtetix.app.bean.setup.FeedBackDetail;

import lib.hd.network.response.BaseResponse;

public class FeedBackDetailResponse extends BaseResponse<FeedBackDetail> {

    public FeedBackDetailResponse() {

    }
}
