/*
 * Handles the unverified dialog shown before a grab, and opens UserReviewInfoActivity on confirm.
 */
package com.ixtetix.app.activity.customer;

import android.app.Activity;
import android.content.Intent;

import com.ixtetix.app.activity.user.review.UserReviewInfoActivity;
import com.ixtetix.app.dialog.base.BaseDialog;

/**
 * Not certified, before a grab: confirm opens the certification form.
 */
class UnverifiedDialogListener implements BaseDialog.OnDialogClickListener {
    /**
     * Typed as Activity so any screen can reuse the listener; it only starts the form.
     */
    private final Activity mActivity;

    UnverifiedDialogListener(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void onDialogClick(BaseDialog.TDialogClickEvent event) {
        // Confirm alone launches the form; cancel and other events leave the user where they are.
        if (event == BaseDialog.TDialogClickEvent.confirm) {
            mActivity.startActivity(new Intent(mActivity, UserReviewInfoActivity.class));
        }
    }
}
