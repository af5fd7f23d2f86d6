package com.ixtetix.app.activity.action;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 签到日历: message 1 (sent 500 ms after the calendar arrived) plays the sign-in success (+coins,
 * tag).
 */
class CheckInHandler extends Handler {
    private final CheckInDateActivity mActivity;

    CheckInHandler(CheckInDateActivity activity) {
        super(Looper.getMainLooper());
        mActivity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1 && !mActivity.isFinishing()) {
            mActivity.showSignSuccess();
        }
    }
}
