package com.ixtetix.app.fragment.live;

import com.ksyun.media.player.IMediaPlayer;

/** Keeps how much of the stream is buffered (percent). */
class PlayerBufferingListener implements IMediaPlayer.OnBufferingUpdateListener {
    private final BasePlayerFragment mFragment;

    PlayerBufferingListener(BasePlayerFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer mp, int percent) {
        mFragment.bufferState = percent;
    }
}
