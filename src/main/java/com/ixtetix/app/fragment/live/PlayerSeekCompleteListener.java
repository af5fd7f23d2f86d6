package com.ixtetix.app.fragment.live;

import com.ksyun.media.player.IMediaPlayer;

/** A live stream is not sought; nothing follows a seek. */
class PlayerSeekCompleteListener implements IMediaPlayer.OnSeekCompleteListener {
    private final BasePlayerFragment mFragment;

    PlayerSeekCompleteListener(BasePlayerFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void onSeekComplete(IMediaPlayer mp) {
    }
}
