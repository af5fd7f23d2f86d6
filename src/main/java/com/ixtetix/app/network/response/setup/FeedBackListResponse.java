/*
 * List response of FeedBackInfo items, with TFeedBackListResponse as the second type argument of
 * BaseListResponse; that enum's single constant is list.
 */
package com.ixtetix.app.network.response.setup;

import com.ixtetix.app.bean.setup.FeedBackInfo;

import lib.hd.network.response.BaseListResponse;

public class FeedBackListResponse extends BaseListResponse<FeedBackInfo, FeedBackListResponse.TFeedBackListResponse> {

    public FeedBackListResponse() {

    }

    public enum TFeedBackListResponse {
        list
    }
}
