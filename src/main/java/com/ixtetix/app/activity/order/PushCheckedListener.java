package com.ixtetix.app.activity.order;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

/**
 * Push switch of OrderSetupActivity: a change the user makes is sent to the server at once; the
 * switch moving back to the stored state (refresh or revert) sends nothing.
 */
class PushCheckedListener implements OnCheckedChangeListener {
    private final OrderSetupActivity mActivity;

    PushCheckedListener(OrderSetupActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int state = isChecked ? 1 : 0;
        mActivity.reverted = false;
        if (state == mActivity.pushEnabled) {
            return;
        }
        mActivity.pushEnabled = state;
        mActivity.showLoadingDialog();
        mActivity.getDataFromNet();
    }
}
