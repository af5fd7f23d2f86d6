package com.ixtetix.app.fragment.faqs;

import com.ixtetix.app.network.ApiRequests;

public class AllQuestionFragment extends BaseFAQsFragment {
    @Override
    public void getDataFromNet() {
        // getFAQs takes offset before limit, the reverse of getOrderList.
        exeNetworkTask(0, ApiRequests.getFAQs(TYPE_ALL, userId, getOffset(), getLimit()));
    }
}
