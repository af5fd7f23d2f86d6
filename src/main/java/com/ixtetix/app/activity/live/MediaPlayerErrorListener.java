package com.ixtetix.app.activity.live;

import com.ksyun.media.player.IMediaPlayer;

/** The replay failed to play: the page says so; the player's own handling goes on (false). */
class MediaPlayerErrorListener implements IMediaPlayer.OnErrorListener {
    private final MediaPlayerActivity mActivity;

    MediaPlayerErrorListener(MediaPlayerActivity activity) {
        mActivity = activity;
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        mActivity.showToast("视频播放失败，请稍后再试");
        return false;
    }
}
