package com.ixtetix.app.activity.setup;

import android.view.View;

/**
 * Title bar "commit" of the feedback screen: sends the typed feedback.
 */
public class CommitClickListener implements View.OnClickListener {

    private final FeedbackActivity mActivity;

    public CommitClickListener(FeedbackActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onClick(View v) {
        mActivity.loadData();
    }
}
