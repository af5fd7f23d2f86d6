/*
 * Declares a list response of FAQsDetailAnswer items with an enum naming count, ask_data and
 * answer_list, and also holds one FAQsDetailQuestion through a getter and setter.
 */
package com.ixtetix.app.network.response.faqs;

import com.ixtetix.app.bean.faqs.FAQsDetailAnswer;
import com.ixtetix.app.bean.faqs.FAQsDetailQuestion;

import lib.hd.network.response.BaseListResponse;

public class FAQsDetailResponse extends BaseListResponse<FAQsDetailAnswer, FAQsDetailResponse.TFAQsDetailResponse> {
    public static enum TFAQsDetailResponse{
        count,
        ask_data,
        answer_list
    }

    /**
     * Stays null until setDetailQuestion is called, since nothing here assigns it.
     */
    private FAQsDetailQuestion mDetailQuestion;

    public FAQsDetailQuestion getDetailQuestion() {
        return mDetailQuestion;
    }

    public void setDetailQuestion(FAQsDetailQuestion detailQuestion) {
        mDetailQuestion = detailQuestion;
    }
}
