/*
 * Attaches NewPlayerActivity's surface to its player when the surface is created and detaches it
 * when the surface is destroyed.
 */
package com.ixtetix.app.activity.live;

import android.view.SurfaceHolder;

/** The player draws on the page's surface while it exists. */
class SurfaceCallback implements SurfaceHolder.Callback {
    private final NewPlayerActivity mActivity;

    SurfaceCallback(NewPlayerActivity activity) {
        mActivity = activity;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // With no player yet or any longer, nothing is attached.
        if (mActivity.player != null) {
            mActivity.player.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mActivity.player != null) {
            // Detaching first keeps the player from drawing to a surface that is gone.
            mActivity.player.setDisplay(null);
        }
    }
}
