package com.ixtetix.app.activity.vip;

import android.view.View;

/**
 * 充值 title bar back: asks before leaving the payment (as the back key does).
 */
class BackClickListener implements View.OnClickListener {
    private final RechargeDetailAcivity mActivity;

    BackClickListener(RechargeDetailAcivity activity) {
        mActivity = activity;
    }

    @Override
    public void onClick(View v) {
        mActivity.handleKeyBackEvent();
    }
}
