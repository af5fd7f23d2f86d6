/*
 * Declares a list response of SearchHotTag items, paired with an enum that declares no constants.
 */
package com.ixtetix.app.network.response.faqs;

import com.ixtetix.app.bean.faqs.SearchHotTag;

import lib.hd.network.response.BaseListResponse;

public class SearchHotTagResponse extends BaseListResponse<SearchHotTag, SearchHotTagResponse.TSearchHotTagResponse> {
    public static enum TSearchHotTagResponse{
        ;
    }
}
