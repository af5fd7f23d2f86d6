package com.ixtetix.app.activity.order;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Play-time ticker of the recording: once a second while it plays, the elapsed time is shown.
 */
class ResponseHandler extends Handler {
    private final OrderInTimeDetialActivity mActivity;

    ResponseHandler(OrderInTimeDetialActivity activity) {
        super(Looper.getMainLooper());
        mActivity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (mActivity.mediaPlayer.isPlaying()) {
            mActivity.playedSeconds++;
            int s = mActivity.playedSeconds;
            mActivity.playTimeText.setText(s / 60 + ":" + (s % 60 < 10 ? "0" : "") + s % 60);
            sendEmptyMessageDelayed(0, 1000);
        }
    }
}
