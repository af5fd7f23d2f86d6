package com.ixtetix.app.activity.customer;

import com.ixtetix.app.activity.order.AudioDownloadCallback;

/**
 * The recording's download: once saved to the record folder it plays.
 */
class AudioDownloadListener extends AudioDownloadCallback {
    private final FindCustomersDetialActivity mActivity;

    AudioDownloadListener(FindCustomersDetialActivity activity) {
        mActivity = activity;
    }

    @Override
    protected void play() {
        if (mActivity.audioFileExists()) {
            mActivity.playRecordView.performClick();
        }
    }
}
