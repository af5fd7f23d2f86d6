/*
 * Declares a list response of SearchThink items, paired with an enum that declares no constants.
 */
package com.ixtetix.app.network.response.faqs;

import com.ixtetix.app.bean.faqs.SearchThink;

import lib.hd.network.response.BaseListResponse;

public class SearchThinkResponse extends BaseListResponse<SearchThink, SearchThinkResponse.TSearchThinkResponse> {
    public static enum TSearchThinkResponse{
        ;
    }
}
