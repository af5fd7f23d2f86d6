/*
 * Moves upload-progress messages onto the main thread and writes each percent into the matching
 * text and bar of UpLoadIdCardActivity. The activity is held weakly, so a message that arrives
 * after the screen is collected is dropped instead of keeping it alive; show is shared with
 * UploadHandler.
 */
package com.ixtetix.app.activity.user.review;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.lang.ref.WeakReference;

/**
 * Shows an ID card picture's upload progress: what is the side's request code (3 front, 4 back,
 * 5 hand-held), obj the percent.
 */
class ProgressHandler extends Handler {

    private final WeakReference<UpLoadIdCardActivity> mActivity;

    ProgressHandler(UpLoadIdCardActivity activity) {
        // Bound to the main looper so messages posted from upload threads touch the views on the
        // UI thread.
        super(Looper.getMainLooper());
        mActivity = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        UpLoadIdCardActivity a = mActivity.get();
        if (a == null) {
            return;
        }
        switch (msg.what) {
            case 3:
                show(a.frontProgressView, a.frontProgressBar, (Integer) msg.obj);
                break;
            case 4:
                show(a.backProgressView, a.backProgressBar, (Integer) msg.obj);
                break;
            case 5:
                show(a.handProgressView, a.handProgressBar, (Integer) msg.obj);
                break;
        }
    }

    static void show(TextView text, ProgressBar bar, int progress) {
        text.setText(progress + "%");
        bar.setProgress(progress);
    }
}
