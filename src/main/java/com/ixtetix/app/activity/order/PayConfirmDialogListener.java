/*
 * Dialog callback on the in-time detail screen. Confirm sets requestType to detailRequestCode and
 * then calls getDataFromNet, so that load runs with this type; other events do nothing.
 */
package com.ixtetix.app.activity.order;

import com.ixtetix.app.dialog.base.BaseDialog;

/**
 * Paid order: confirm grabs it.
 */
class PayConfirmDialogListener implements BaseDialog.OnDialogClickListener {
    private final OrderInTimeDetailActivity mActivity;

    PayConfirmDialogListener(OrderInTimeDetailActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onDialogClick(BaseDialog.TDialogClickEvent event) {
        if (event == BaseDialog.TDialogClickEvent.confirm) {
            mActivity.requestType = mActivity.detailRequestCode;
            mActivity.getDataFromNet();
        }
    }
}
