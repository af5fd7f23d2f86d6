package com.ixtetix.app.activity.order;

import com.ixtetix.app.dialog.base.BaseDialog;

import lib.hd.notify.GlobalNotifier;

/**
 * Order gone (7006): closing the notice refreshes the order lists and leaves the detail.
 */
class CloseDialogListener implements BaseDialog.OnDialogClickListener {
    private final OrderInTimeDetialActivity mActivity;

    CloseDialogListener(OrderInTimeDetialActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onDialogClick(BaseDialog.TDialogClickEvent event) {
        GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.order_refresh);
        mActivity.finish();
    }
}
