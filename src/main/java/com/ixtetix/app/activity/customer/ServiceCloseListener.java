/*
 * Reacts to the order-gone notice on the customer list by switching back to list loading and
 * refreshing.
 */
package com.ixtetix.app.activity.customer;

import com.ixtetix.app.dialog.base.BaseDialog;

import lib.self.ex.interfaces.IRefresh;

/**
 * Order gone (7006): closing the notice reloads the list.
 */
class ServiceCloseListener implements BaseDialog.OnDialogClickListener {
    private final FindCustomersListActivity mActivity;

    ServiceCloseListener(FindCustomersListActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onDialogClick(BaseDialog.TDialogClickEvent event) {
        // Any button does this. loadMode 1 is set before refresh so the fetch reloads the list
        // rather than repeating the grab.
        mActivity.loadMode = 1;
        mActivity.refresh(IRefresh.TRefreshWay.dialog);
    }
}
