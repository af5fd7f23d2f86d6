/*
 * Declares a list response of SearchResult items, paired with an enum that declares no constants.
 */
package com.ixtetix.app.network.response.faqs;

import com.ixtetix.app.bean.faqs.SearchResult;

import lib.hd.network.response.BaseListResponse;

public class SearchResultResponse extends BaseListResponse<SearchResult, SearchResultResponse.TSearchResultResponse>{
    public static enum TSearchResultResponse{
        ;
    }
}
