/*
 * Attaches MediaPlayerActivity's surface to its player when the surface is created and detaches it
 * when the surface is destroyed.
 */
package com.ixtetix.app.activity.live;

import android.view.SurfaceHolder;

/** The player draws on the page's surface while it exists. */
class MediaPlayerSurfaceCallback implements SurfaceHolder.Callback {
    private final MediaPlayerActivity mActivity;

    MediaPlayerSurfaceCallback(MediaPlayerActivity activity) {
        mActivity = activity;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // With no player yet or any longer, nothing is attached.
        if (mActivity.mediaPlayer != null) {
            mActivity.mediaPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mActivity.mediaPlayer != null) {
            // Detaching before the surface goes away keeps the player from drawing to a dead
            // surface.
            mActivity.mediaPlayer.setDisplay(null);
        }
    }
}
