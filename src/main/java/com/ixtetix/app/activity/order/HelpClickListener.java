/*
 * Click handler that holds the hosting activity and starts HelpCenterActivity from it on any
 * click. It does not check which view was tapped, so it suits one button.
 */
package com.ixtetix.app.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.ixtetix.app.activity.helpCenter.HelpCenterActivity;

/**
 * Title-bar 帮助 of the submit-order screen: opens the help centre.
 */
class HelpClickListener implements OnClickListener {
    private final Activity mActivity;

    HelpClickListener(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void onClick(View v) {
        mActivity.startActivity(new Intent(mActivity, HelpCenterActivity.class));
    }
}
