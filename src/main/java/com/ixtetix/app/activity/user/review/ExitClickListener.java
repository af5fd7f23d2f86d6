package com.ixtetix.app.activity.user.review;

import android.app.Activity;

import com.ixtetix.app.dialog.base.BaseDialog;

/**
 * The review form's exit question: confirm leaves the form unsubmitted, cancel stays.
 */
class ExitClickListener implements BaseDialog.OnDialogClickListener {
    private final Activity mActivity;

    ExitClickListener(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void onDialogClick(BaseDialog.TDialogClickEvent t) {
        if (t == BaseDialog.TDialogClickEvent.confirm) {
            mActivity.finish();
        }
    }
}
