package com.ixtetix.app.activity.order;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Title-bar cancel of the order screens: closes the screen.
 */
class CancelClickListener implements OnClickListener {
    private final Activity mActivity;

    CancelClickListener(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void onClick(View v) {
        mActivity.finish();
    }
}
