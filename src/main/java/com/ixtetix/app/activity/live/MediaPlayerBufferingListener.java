package com.ixtetix.app.activity.live;

import com.ksyun.media.player.IMediaPlayer;

/** Buffered share of the replay, shown as the seek bar's secondary progress. */
class MediaPlayerBufferingListener implements IMediaPlayer.OnBufferingUpdateListener {
    private final MediaPlayerActivity mActivity;

    MediaPlayerBufferingListener(MediaPlayerActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer mp, int percent) {
        mActivity.progressBar.setSecondaryProgress(mActivity.progressBar.getMax() * percent / 100);
    }
}
