package com.ixtetix.app.fragment.faqs;

import com.ixtetix.app.network.ApiRequests;

public class NewestQuestionFragment extends BaseFAQsFragment {
    @Override
    public void getDataFromNet() {
        // Newest listing. Argument order is offset, then limit.
        exeNetworkTask(0, ApiRequests.getFAQs(TYPE_NEWEST, userId, getOffset(), getLimit()));
    }
}
