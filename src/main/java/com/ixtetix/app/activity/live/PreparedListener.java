package com.ixtetix.app.activity.live;

import com.ksyun.media.player.IMediaPlayer;

import lib.self.ex.decor.DecorViewEx.TViewState;

/** The replay is ready: it plays, its comments are asked for once and the progress clock starts. */
class PreparedListener implements IMediaPlayer.OnPreparedListener {
    private final NewPlayerActivity mActivity;

    PreparedListener(NewPlayerActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        if (mActivity.player == null) {
            return;
        }
        mActivity.setViewState(TViewState.normal);
        mActivity.player.start();
        if (mActivity.lastRequestTime == 0) {
            mActivity.lastRequestTime = (int) (System.currentTimeMillis() / 1000);
            mActivity.getDataFromNet();
        }
        mActivity.updateProgress(0);
    }
}
