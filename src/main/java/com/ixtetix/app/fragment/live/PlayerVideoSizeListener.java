package com.ixtetix.app.fragment.live;

import com.ksyun.media.player.IMediaPlayer;

/** The picture fills the surface whatever its size, so a size change needs nothing. */
class PlayerVideoSizeListener implements IMediaPlayer.OnVideoSizeChangedListener {
    private final BasePlayerFragment mFragment;

    PlayerVideoSizeListener(BasePlayerFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void onVideoSizeChanged(IMediaPlayer mp, int width, int height) {
    }
}
