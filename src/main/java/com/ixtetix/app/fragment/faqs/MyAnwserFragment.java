/*
 * Loads the current user's own FAQ entries (TYPE_MINE), paged by offset, then limit.
 */
package com.ixtetix.app.fragment.faqs;

import com.ixtetix.app.network.NetworkRequestFactory;

public class MyAnwserFragment extends BaseFAQsFragment {
    @Override
    public void getDataFromNet() {
        exeNetworkRequest(0, NetworkRequestFactory.getFAQs(TYPE_MINE, userId, getOffset(), getLimit()));
    }
}
