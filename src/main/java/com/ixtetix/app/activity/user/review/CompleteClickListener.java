package com.ixtetix.app.activity.user.review;

import android.app.Activity;
import android.view.View;

/**
 * The "complete" title-bar button of SpecialSignActivity: the sign page is done, close it.
 */
class CompleteClickListener implements View.OnClickListener {
    private final Activity mActivity;

    CompleteClickListener(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void onClick(View v) {
        mActivity.setResult(Activity.RESULT_OK);
        mActivity.finish();
    }
}
