/*
 * Dialog callback holding the showing activity. Only the confirm event starts MSCreateActivity
 * from it; cancel or other events leave the user on the current screen with nothing started.
 */
package com.ixtetix.app.activity.order;

import android.app.Activity;
import android.content.Intent;

import com.ixtetix.app.activity.microShop.MSCreateActivity;
import com.ixtetix.app.dialog.base.BaseDialog;

/**
 * List answered 7003 (no micro shop yet): confirm opens the shop creation.
 */
class OpenMsDialogListener implements BaseDialog.OnDialogClickListener {
    private final Activity mActivity;

    OpenMsDialogListener(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void onDialogClick(BaseDialog.TDialogClickEvent event) {
        if (event == BaseDialog.TDialogClickEvent.confirm) {
            mActivity.startActivity(new Intent(mActivity, MSCreateActivity.class));
        }
    }
}
