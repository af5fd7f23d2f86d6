package com.ixtetix.app.activity.faqs;

import android.view.View;

/**
 * Title bar search of a question's detail: opens the FAQ search.
 */
class OpenSearchClickListener implements View.OnClickListener {
    private final FAQDetailActivity mActivity;

    OpenSearchClickListener(FAQDetailActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onClick(View v) {
        mActivity.startActivity(SearchFAQsActivity.class);
    }
}
