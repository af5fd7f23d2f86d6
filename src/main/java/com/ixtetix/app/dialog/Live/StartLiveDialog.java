/*
 * Adds a one-second countdown, run on the main thread, to the button inherited from
 * LiveConfirmDialog.
 */
package com.ixtetix.app.dialog.Live;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import lib.live.mediaplayer.util.TimeFormatter;

/**
 * The booking has not begun yet: the button counts the seconds down to it, then reads 开始直播.
 */
public class StartLiveDialog extends LiveConfirmDialog {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private long mSecondsLeft;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // Each tick shows the remaining time, then decrements and reposts itself. For example,
            // setCountdown(3) formats 3000, 2000 and 1000 ms one second apart, then shows 开始直播 on
            // the fourth run and posts nothing more.
            if (mSecondsLeft > 0) {
                setButtonText("距离开播 " + TimeFormatter.format(mSecondsLeft * 1000));
                mSecondsLeft--;
                mHandler.postDelayed(this, 1000);
            } else {
                setButtonText("开始直播");
            }
        }
    };

    public StartLiveDialog(Context context, Activity activity) {
        super(context, activity);
    }

    public void setCountdown(long seconds) {
        mSecondsLeft = seconds;
        // Removing any pending tick first keeps two chains from running at once when the countdown
        // is reset. The first tick runs immediately, so setButtonText needs findViews to have run
        // already.
        mHandler.removeCallbacks(mTick);
        mTick.run();
    }

    @Override
    public void dismiss() {
        // Stops the tick chain so a dismissed dialog is not updated every second.
        mHandler.removeCallbacks(mTick);
        super.dismiss();
    }
}
