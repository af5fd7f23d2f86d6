/*
 * Info listener for BasePlayerFragment's player. onInfo acts on no what or extra code and reports
 * each one as not handled.
 */
package com.ixtetix.app.fragment.live;

import com.ksyun.media.player.IMediaPlayer;

/** Player notices are left to the player (false). */
class PlayerInfoListener implements IMediaPlayer.OnInfoListener {
    private final BasePlayerFragment mFragment;

    PlayerInfoListener(BasePlayerFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        return false;
    }
}
