package com.ixtetix.app.activity.order;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Title-bar back of the submit-order screen: closes the screen.
 */
class BackClickListener implements OnClickListener {
    private final Activity mActivity;

    BackClickListener(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void onClick(View v) {
        mActivity.finish();
    }
}
