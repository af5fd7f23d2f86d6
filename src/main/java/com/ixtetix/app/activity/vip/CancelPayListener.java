/*
 * Finishes RechargeDetailAcivity on the cancel event only; the confirm event and any other return
 * without effect, so the payment screen stays open.
 */
package com.ixtetix.app.activity.vip;

import com.ixtetix.app.dialog.base.BaseDialog.OnDialogClickListener;
import com.ixtetix.app.dialog.base.BaseDialog.TDialogClickEvent;

/**
 * 取消支付 dialog: 继续 stays, 退出 leaves the screen.
 */
class CancelPayListener implements OnDialogClickListener {
    private final RechargeDetailAcivity mActivity;

    CancelPayListener(RechargeDetailAcivity activity) {
        mActivity = activity;
    }

    @Override
    public void onDialogClick(TDialogClickEvent t) {
        if (t == TDialogClickEvent.cancel) {
            mActivity.finish();
        }
    }
}
