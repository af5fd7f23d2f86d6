package com.ixtetix.app.activity.vip;

import android.view.View;

import com.ixtetix.app.dialog.RechargeResultDialog;

/**
 * 充值成功 dialog's button: closes it; the screen stays for the next instalment.
 */
class RechargeConfirmListener implements View.OnClickListener {
    private final RechargeDetailAcivity mActivity;
    private final RechargeResultDialog mDialog;

    RechargeConfirmListener(RechargeDetailAcivity activity, RechargeResultDialog dialog) {
        mActivity = activity;
        mDialog = dialog;
    }

    @Override
    public void onClick(View v) {
        mDialog.dismiss();
    }
}
