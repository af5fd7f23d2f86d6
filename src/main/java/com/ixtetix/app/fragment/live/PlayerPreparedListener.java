package com.ixtetix.app.fragment.live;

import com.ksyun.media.player.IMediaPlayer;

import lib.self.ex.decor.DecorViewEx.TViewState;

/**
 * The stream is ready: playing starts and the loading state gives way to the picture.
 */
class PlayerPreparedListener implements IMediaPlayer.OnPreparedListener {
    private final BasePlayerFragment mFragment;

    PlayerPreparedListener(BasePlayerFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        if (mFragment.mediaPlayer == null) {
            return;
        }
        mFragment.setViewState(TViewState.normal);
        mFragment.mediaPlayer.start();
        mFragment.playbackState = 1;
        mFragment.onPlayerStateChanged(mFragment.playbackState);
    }
}
