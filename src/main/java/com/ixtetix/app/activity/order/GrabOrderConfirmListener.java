/*
 * Dialog callback for the old detail screen. On confirm it switches requestType to
 * requestTypeSubmit before calling getDataFromNet, so that load uses the submit type. Any other
 * event does nothing.
 */
package com.ixtetix.app.activity.order;

import com.ixtetix.app.dialog.base.BaseDialog;

/**
 * Grab prompt of the old detail: confirm grabs the order.
 */
class GrabOrderConfirmListener implements BaseDialog.OnDialogClickListener {
    private final OrderInTimeDetialActivity mActivity;

    GrabOrderConfirmListener(OrderInTimeDetialActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onDialogClick(BaseDialog.TDialogClickEvent event) {
        if (event == BaseDialog.TDialogClickEvent.confirm) {
            mActivity.requestType = mActivity.requestTypeSubmit;
            mActivity.getDataFromNet();
        }
    }
}
