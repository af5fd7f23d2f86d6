package com.ixtetix.app.activity.order;

import android.content.DialogInterface;

/**
 * A grab prompt closed: the next tap on a row asks again.
 */
class ResDialogDismissListener implements DialogInterface.OnDismissListener {
    private final OrderInTimeListActivity mActivity;

    ResDialogDismissListener(OrderInTimeListActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        mActivity.isGrabbing = false;
    }
}
