/*
 * Loads the newest FAQ questions (TYPE_NEWEST) for the current user, paged by offset, then limit.
 */
package com.ixtetix.app.fragment.faqs;

import com.ixtetix.app.network.NetworkRequestFactory;

public class NewestQuestionFragment extends BaseFAQsFragment {
    @Override
    public void getDataFromNet() {
        exeNetworkRequest(0, NetworkRequestFactory.getFAQs(TYPE_NEWEST, userId, getOffset(), getLimit()));
    }
}
