/*
 * MediaPlayer calls this when playback ends. It stops the record view's timer and removes pending
 * ticker messages (what 0), so no late tick updates the time. It then resets the played seconds,
 * so the next play counts from zero.
 */
package com.ixtetix.app.activity.order;

import android.media.MediaPlayer;

import com.ixtetix.app.views.RecordView;

/**
 * The recording ended: the animation and the play-time ticker stop.
 */
class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    private final OrderInTimeDetialActivity mActivity;
    private final RecordView mRecordView;

    PlaybackCompletionListener(OrderInTimeDetialActivity activity, RecordView recordView) {
        mActivity = activity;
        mRecordView = recordView;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mRecordView.stopTimer();
        mActivity.responseHandler.removeMessages(0);
        mActivity.playedSeconds = 0;
    }
}
