/*
 * Dialog callback that reloads the list on every event, confirm or cancel alike.
 */
package com.ixtetix.app.activity.order;

import com.ixtetix.app.dialog.base.BaseDialog;

import lib.self.ex.interfaces.IRefresh;

/**
 * Order gone (7006): closing the notice reloads the list.
 */
class ServiceCloseDialogListener implements BaseDialog.OnDialogClickListener {
    private final OrderInTimeListActivity mActivity;

    ServiceCloseDialogListener(OrderInTimeListActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onDialogClick(BaseDialog.TDialogClickEvent event) {
        // Set to 1 before refresh so this load is marked as a list reload, unlike row taps, which
        // set 0.
        mActivity.needRefresh = 1;
        mActivity.refresh(IRefresh.TRefreshWay.dialog);
    }
}
