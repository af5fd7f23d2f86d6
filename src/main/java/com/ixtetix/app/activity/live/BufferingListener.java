package com.ixtetix.app.activity.live;

import com.ksyun.media.player.IMediaPlayer;

/** Buffered share of the replay, shown as the seek bar's secondary progress. */
class BufferingListener implements IMediaPlayer.OnBufferingUpdateListener {
    private final NewPlayerActivity mActivity;

    BufferingListener(NewPlayerActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer mp, int percent) {
        mActivity.progressBar.setSecondaryProgress(mActivity.progressBar.getMax() * percent / 100);
    }
}
