/*
 * Called by MediaPlayer at the end of playback; it undoes what the play button started, the
 * RecordView timer and the one-second ticks.
 */
package com.ixtetix.app.activity.customer;

import android.media.MediaPlayer;

import com.ixtetix.app.views.RecordView;

/**
 * The recording ended: the animation and the play-time ticker stop.
 */
class PlayCompletionListener implements MediaPlayer.OnCompletionListener {
    private final FindCustomersDetialActivity mActivity;
    private final RecordView mRecordView;

    PlayCompletionListener(FindCustomersDetialActivity activity, RecordView recordView) {
        mActivity = activity;
        mRecordView = recordView;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mRecordView.stopTimer();
        // Drops the queued what-0 message, the one-second tick that the play button posts, so no
        // further time update is scheduled.
        mActivity.handler.removeMessages(0);
    }
}
