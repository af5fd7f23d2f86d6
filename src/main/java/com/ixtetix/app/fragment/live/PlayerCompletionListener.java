package com.ixtetix.app.fragment.live;

import com.ksyun.media.player.IMediaPlayer;

/** The live stream ended: the page shows what follows it (onPlayerReady). */
class PlayerCompletionListener implements IMediaPlayer.OnCompletionListener {
    private final BasePlayerFragment mFragment;

    PlayerCompletionListener(BasePlayerFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        mFragment.playbackState = 0;
        mFragment.onPlayerStateChanged(mFragment.playbackState);
        mFragment.onPlayerReady();
    }
}
