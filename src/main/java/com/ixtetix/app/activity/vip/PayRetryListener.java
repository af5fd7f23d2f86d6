/*
 * Confirm calls getDataFromNet on RechargeDetailAcivity to run the payment request again; every
 * other event finishes that activity.
 */
package com.ixtetix.app.activity.vip;

import com.ixtetix.app.dialog.base.BaseDialog.OnDialogClickListener;
import com.ixtetix.app.dialog.base.BaseDialog.TDialogClickEvent;

/**
 * 支付失败 dialog: 继续支付 pays again, 退出 leaves the screen.
 */
class PayRetryListener implements OnDialogClickListener {
    private final RechargeDetailAcivity mActivity;

    PayRetryListener(RechargeDetailAcivity activity) {
        mActivity = activity;
    }

    @Override
    public void onDialogClick(TDialogClickEvent t) {
        if (t == TDialogClickEvent.confirm) {
            mActivity.getDataFromNet();
        } else {
            mActivity.finish();
        }
    }
}
