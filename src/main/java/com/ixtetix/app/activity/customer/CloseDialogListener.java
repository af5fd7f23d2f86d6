package com.ixtetix.app.activity.customer;

import com.ixtetix.app.dialog.base.BaseDialog;

import lib.hd.notify.GlobalNotifier;

/**
 * 淘单 gone (7006): closing the notice refreshes the 淘单 lists and leaves the detail.
 */
class CloseDialogListener implements BaseDialog.OnDialogClickListener {
    private final FindCustomersDetialActivity mActivity;

    CloseDialogListener(FindCustomersDetialActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onDialogClick(BaseDialog.TDialogClickEvent event) {
        GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.tao_refresh);
        mActivity.finish();
    }
}
