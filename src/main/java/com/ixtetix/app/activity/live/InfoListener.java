package com.ixtetix.app.activity.live;

import com.ksyun.media.player.IMediaPlayer;

/** Player notices are left to the player (false). */
class InfoListener implements IMediaPlayer.OnInfoListener {
    private final NewPlayerActivity mActivity;

    InfoListener(NewPlayerActivity activity) {
        mActivity = activity;
    }

    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        return false;
    }
}
