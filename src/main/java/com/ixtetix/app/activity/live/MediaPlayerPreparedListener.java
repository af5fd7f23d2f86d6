package com.ixtetix.app.activity.live;

import com.ksyun.media.player.IMediaPlayer;

import lib.self.ex.decor.DecorViewEx.TViewState;

/** The replay is ready: it plays, its comments are asked for (no first refresh) and the clock starts. */
class MediaPlayerPreparedListener implements IMediaPlayer.OnPreparedListener {
    private final MediaPlayerActivity mActivity;

    MediaPlayerPreparedListener(MediaPlayerActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        if (mActivity.mediaPlayer == null) {
            return;
        }
        mActivity.setViewState(TViewState.normal);
        mActivity.mediaPlayer.start();
        if (mActivity.isEmpty()) {
            mActivity.getDataFromNet();
        }
        mActivity.updateProgress(0);
    }
}
