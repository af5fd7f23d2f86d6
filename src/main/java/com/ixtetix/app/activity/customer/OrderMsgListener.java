/*
 * Handles the dialog for a grab answered 7005, and opens UserReviewInfoActivity when the user
 * confirms.
 */
package com.ixtetix.app.activity.customer;

import android.app.Activity;
import android.content.Intent;

import com.ixtetix.app.activity.user.review.UserReviewInfoActivity;
import com.ixtetix.app.dialog.base.BaseDialog;

/**
 * Grab answered 7005 (certification needed): confirm opens the certification form.
 */
class OrderMsgListener implements BaseDialog.OnDialogClickListener {
    /**
     * Kept as a generic Activity, used only as the context that starts the form.
     */
    private final Activity mActivity;

    OrderMsgListener(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void onDialogClick(BaseDialog.TDialogClickEvent event) {
        // Confirm is the only event handled; cancel and the rest leave the screen as it is.
        if (event == BaseDialog.TDialogClickEvent.confirm) {
            mActivity.startActivity(new Intent(mActivity, UserReviewInfoActivity.class));
        }
    }
}
