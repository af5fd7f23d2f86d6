/*
 * Loads FAQs of TYPE_ALL for the current user, paged by offset, then limit.
 */
package com.ixtetix.app.fragment.faqs;

import com.ixtetix.app.network.NetworkRequestFactory;

public class AllQuestionFragment extends BaseFAQsFragment {
    @Override
    public void getDataFromNet() {
        exeNetworkRequest(0, NetworkRequestFactory.getFAQs(TYPE_ALL, userId, getOffset(), getLimit()));
    }
}
