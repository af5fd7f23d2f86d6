/*
 * Attaches BasePlayerFragment's media player to the SurfaceHolder when the surface is created and
 * detaches it when the surface is destroyed. Size changes need no action here.
 */
package com.ixtetix.app.fragment.live;

import android.view.SurfaceHolder;

/** The player draws on the page's surface while it exists. */
class PlayerSurfaceCallback implements SurfaceHolder.Callback {
    private final BasePlayerFragment mFragment;

    PlayerSurfaceCallback(BasePlayerFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // mediaPlayer can be null here, so both callbacks check it before use.
        if (mFragment.mediaPlayer != null) {
            mFragment.mediaPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mFragment.mediaPlayer != null) {
            // Clearing the display stops the player from drawing to a surface that is going away.
            mFragment.mediaPlayer.setDisplay(null);
        }
    }
}
