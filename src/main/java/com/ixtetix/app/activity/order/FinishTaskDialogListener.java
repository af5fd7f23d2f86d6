/*
 * Dialog answer shown to OrderInTimeListActivity. Only confirm starts NewcomerTaskActivity, and
 * any other event does nothing.
 */
package com.ixtetix.app.activity.order;

import android.content.Intent;

import com.ixtetix.app.activity.action.NewcomerTaskActivity;
import com.ixtetix.app.dialog.base.BaseDialog;

/**
 * Grab answered 7000 (tasks not done): confirm opens the newcomer tasks.
 */
class FinishTaskDialogListener implements BaseDialog.OnDialogClickListener {
    private final OrderInTimeListActivity mActivity;

    FinishTaskDialogListener(OrderInTimeListActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onDialogClick(BaseDialog.TDialogClickEvent event) {
        if (event == BaseDialog.TDialogClickEvent.confirm) {
            mActivity.startActivity(new Intent(mActivity, NewcomerTaskActivity.class));
        }
    }
}
