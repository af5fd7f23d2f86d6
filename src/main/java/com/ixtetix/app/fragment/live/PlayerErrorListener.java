package com.ixtetix.app.fragment.live;

import com.ksyun.media.player.IMediaPlayer;

/** The stream failed: the page says so; the player's own handling goes on (false). */
class PlayerErrorListener implements IMediaPlayer.OnErrorListener {
    private final BasePlayerFragment mFragment;

    PlayerErrorListener(BasePlayerFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        mFragment.playbackState = -1;
        mFragment.onPlayerStateChanged(mFragment.playbackState);
        mFragment.showToast("直播连接失败，请稍后再试");
        return false;
    }
}
