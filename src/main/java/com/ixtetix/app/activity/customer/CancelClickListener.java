package com.ixtetix.app.activity.customer;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Play-time ticker of the recording: once a second while it plays, the position is shown.
 */
class CancelClickListener extends Handler {
    private final FindCustomersDetialActivity mActivity;

    CancelClickListener(FindCustomersDetialActivity activity) {
        super(Looper.getMainLooper());
        mActivity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (mActivity.audioPlayer.isPlaying()) {
            int s = mActivity.audioPlayer.getCurrentPosition() / 1000;
            mActivity.playTimeView.setText(s / 60 + ":" + (s % 60 < 10 ? "0" : "") + s % 60);
            sendEmptyMessageDelayed(0, 1000);
        }
    }
}
