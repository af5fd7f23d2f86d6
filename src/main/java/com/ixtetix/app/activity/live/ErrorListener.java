package com.ixtetix.app.activity.live;

import com.ksyun.media.player.IMediaPlayer;

import lib.self.ex.activity.ActivityEx;

/** The replay failed to play: the page says so; the player's own handling goes on (false). */
class ErrorListener implements IMediaPlayer.OnErrorListener {
    private final ActivityEx mActivity;

    ErrorListener(ActivityEx activity) {
        mActivity = activity;
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        mActivity.showToast("视频播放失败，请稍后再试");
        return false;
    }
}
