package com.ixtetix.app.activity.live;

import com.ksyun.media.player.IMediaPlayer;

/** The progress clock draws the new position and its comments on its next tick, so a seek needs nothing more. */
class SeekCompleteListener implements IMediaPlayer.OnSeekCompleteListener {
    private final NewPlayerActivity mActivity;

    SeekCompleteListener(NewPlayerActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onSeekComplete(IMediaPlayer mp) {
    }
}
