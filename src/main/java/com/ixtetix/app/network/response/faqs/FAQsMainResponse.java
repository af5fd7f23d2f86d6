/*
 * Declares a list response of FAQsMain items, paired with an enum that has no constants.
 */
package com.ixtetix.app.network.response.faqs;

import com.ixtetix.app.bean.faqs.FAQsMain;

import lib.hd.network.response.BaseListResponse;

public class FAQsMainResponse extends BaseListResponse<FAQsMain, FAQsMainResponse.TFAQsMainResponse>{
    public static enum TFAQsMainResponse{
        ;
    }
}
