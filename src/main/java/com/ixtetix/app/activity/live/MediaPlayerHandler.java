package com.ixtetix.app.activity.live;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * The replay's one-second clock (MSG_UPDATE_PROGRESS): the seek bar, the time and the comment row
 * follow the player; updateProgress re-arms the next tick until the player is released.
 */
class MediaPlayerHandler extends Handler {
    private final MediaPlayerActivity mActivity;

    MediaPlayerHandler(MediaPlayerActivity activity) {
        super(Looper.getMainLooper());
        mActivity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == MediaPlayerActivity.MSG_UPDATE_PROGRESS) {
            removeMessages(MediaPlayerActivity.MSG_UPDATE_PROGRESS);
            mActivity.updateProgress(0);
        }
    }
}
