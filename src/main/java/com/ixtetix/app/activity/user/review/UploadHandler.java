/*
 * Counterpart of ProgressHandler for WorkNameCardActivity: messages run on the main looper, the
 * activity is held weakly and skipped once collected, and each task id selects which text and bar
 * pair ProgressHandler.show updates.
 */
package com.ixtetix.app.activity.user.review;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Shows a qualification picture's upload progress: what is the picture's task id (1 work card,
 * 2 name card, 6 contract, 7 company logo), obj the percent.
 */
class UploadHandler extends Handler {

    private final WeakReference<WorkNameCardActivity> mActivity;

    UploadHandler(WorkNameCardActivity activity) {
        super(Looper.getMainLooper());
        mActivity = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        WorkNameCardActivity a = mActivity.get();
        if (a == null) {
            return;
        }
        // obj must be a non-null Integer for every message, even one whose what matches no case,
        // because it is unboxed here before the switch.
        int progress = (Integer) msg.obj;
        switch (msg.what) {
            case 1:
                ProgressHandler.show(a.workProgressText, a.workProgressBar, progress);
                break;
            case 2:
                ProgressHandler.show(a.nameProgressText, a.nameProgressBar, progress);
                break;
            case 6:
                ProgressHandler.show(a.contractProgressText, a.contractProgressBar, progress);
                break;
            case 7:
                ProgressHandler.show(a.companyLogoProgressText, a.companyLogoProgressBar, progress);
                break;
        }
    }
}
