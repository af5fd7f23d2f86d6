/*
 * Handles the grab prompt on the order list. Only confirm acts: it sets the list's isGrabbing flag
 * before calling getDataFromNet, so that load runs with the flag set. Cancel leaves the list
 * unchanged.
 */
package com.ixtetix.app.activity.order;

import com.ixtetix.app.dialog.base.BaseDialog;

/**
 * Grab prompt: confirm sends the grab of the pending order.
 */
class GrabConfirmDialogListener implements BaseDialog.OnDialogClickListener {
    private final OrderInTimeListActivity mActivity;

    GrabConfirmDialogListener(OrderInTimeListActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onDialogClick(BaseDialog.TDialogClickEvent event) {
        if (event == BaseDialog.TDialogClickEvent.confirm) {
            mActivity.isGrabbing = true;
            mActivity.getDataFromNet();
        }
    }
}
