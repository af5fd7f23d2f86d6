package com.ixtetix.app.activity.live;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * The replay's one-second clock (MSG_PROGRESS): the seek bar, the time and the comments follow the
 * player; updateProgress re-arms the next tick until the player is released.
 */
class ProgressHandler extends Handler {
    private final NewPlayerActivity mActivity;

    ProgressHandler(NewPlayerActivity activity) {
        super(Looper.getMainLooper());
        mActivity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == NewPlayerActivity.MSG_PROGRESS) {
            removeMessages(NewPlayerActivity.MSG_PROGRESS);
            int position = mActivity.updateProgress(0);
            if (position >= 0) {
                mActivity.lastPlayedSecond = position / 1000;
            }
        }
    }
}
