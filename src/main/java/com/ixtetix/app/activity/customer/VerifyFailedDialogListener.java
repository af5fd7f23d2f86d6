/*
 * Handles the verify-failed dialog, and sends a confirm to UserReviewInfoActivity so the refused
 * data can be changed.
 */
package com.ixtetix.app.activity.customer;

import android.app.Activity;
import android.content.Intent;

import com.ixtetix.app.activity.user.review.UserReviewInfoActivity;
import com.ixtetix.app.dialog.base.BaseDialog;

/**
 * Certification refused: confirm opens the form to change it.
 */
class VerifyFailedDialogListener implements BaseDialog.OnDialogClickListener {
    /**
     * A generic Activity, so the listener fits any screen; it is only the context for the launch.
     */
    private final Activity mActivity;

    VerifyFailedDialogListener(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void onDialogClick(BaseDialog.TDialogClickEvent event) {
        // Only confirm starts the form; any other event returns without doing anything.
        if (event == BaseDialog.TDialogClickEvent.confirm) {
            mActivity.startActivity(new Intent(mActivity, UserReviewInfoActivity.class));
        }
    }
}
