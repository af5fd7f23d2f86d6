package com.ixtetix.app.fragment.faqs;

import com.ixtetix.app.network.ApiRequests;

public class MyAnwserFragment extends BaseFAQsFragment {
    @Override
    public void getDataFromNet() {
        // Mine listing, scoped by userId. Argument order is offset, then limit.
        exeNetworkTask(0, ApiRequests.getFAQs(TYPE_MINE, userId, getOffset(), getLimit()));
    }
}
