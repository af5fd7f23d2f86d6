package com.ixtetix.app.activity.live;

import com.ksyun.media.player.IMediaPlayer;

/** The clock draws the new position and its comment row on its next tick, so a seek needs nothing more. */
class MediaPlayerSeekCompleteListener implements IMediaPlayer.OnSeekCompleteListener {

    MediaPlayerSeekCompleteListener(MediaPlayerActivity activity) {
    }

    @Override
    public void onSeekComplete(IMediaPlayer mp) {
    }
}
