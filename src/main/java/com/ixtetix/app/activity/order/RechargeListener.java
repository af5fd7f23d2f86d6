/*
 * On confirm, starts whatever activity class TPathTag.BuyCardCenter.getClz() returns, from the
 * activity given at construction. Cancel does nothing, so the user stays on the screen that showed
 * the dialog.
 */
package com.ixtetix.app.activity.order;

import android.app.Activity;
import android.content.Intent;

import com.ixtetix.app.bean.TPathTag;
import com.ixtetix.app.dialog.base.BaseDialog;

/**
 * Grab answered 7001/7002/7008 (no card, no coins): confirm opens the card centre to buy.
 */
class RechargeListener implements BaseDialog.OnDialogClickListener {
    private final Activity mActivity;

    RechargeListener(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void onDialogClick(BaseDialog.TDialogClickEvent event) {
        if (event == BaseDialog.TDialogClickEvent.confirm) {
            mActivity.startActivity(new Intent(mActivity, TPathTag.BuyCardCenter.getClz()));
        }
    }
}
