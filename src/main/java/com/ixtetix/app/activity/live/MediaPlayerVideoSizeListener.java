package com.ixtetix.app.activity.live;

import com.ksyun.media.player.IMediaPlayer;

/** The picture fills the surface whatever its size, so a size change needs nothing. */
class MediaPlayerVideoSizeListener implements IMediaPlayer.OnVideoSizeChangedListener {

    MediaPlayerVideoSizeListener(MediaPlayerActivity activity) {
    }

    @Override
    public void onVideoSizeChanged(IMediaPlayer mp, int width, int height) {
    }
}
