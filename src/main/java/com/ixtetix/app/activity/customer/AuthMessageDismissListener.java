package com.ixtetix.app.activity.customer;

import android.content.DialogInterface;

/**
 * A grab dialog closed: the next pull loads the list again.
 */
class AuthMessageDismissListener implements DialogInterface.OnDismissListener {
    private final FindCustomersListActivity mActivity;

    AuthMessageDismissListener(FindCustomersListActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        mActivity.loadMode = 1;
    }
}
