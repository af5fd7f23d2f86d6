package com.ixtetix.app.activity.live;

import com.ksyun.media.player.IMediaPlayer;

/** Player notices are left to the player (false). */
class MediaPlayerInfoListener implements IMediaPlayer.OnInfoListener {

    MediaPlayerInfoListener(MediaPlayerActivity activity) {
    }

    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        return false;
    }
}
