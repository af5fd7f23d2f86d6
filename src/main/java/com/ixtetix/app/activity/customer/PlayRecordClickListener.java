package com.ixtetix.app.activity.customer;

import android.view.View;

/**
 * The recording's play button: plays the cached file (pause on a second tap), else downloads it
 * first.
 */
class PlayRecordClickListener implements View.OnClickListener {
    private final FindCustomersDetialActivity mActivity;
    private final String mUrl;

    PlayRecordClickListener(FindCustomersDetialActivity activity, String url) {
        mActivity = activity;
        mUrl = url;
    }

    @Override
    public void onClick(View v) {
        if (mActivity.audioFileExists()) {
            mActivity.togglePlayback(mActivity.audioPlayer, mActivity.recordView, mActivity.audioFile.getPath());
            if (mActivity.audioPlayer.isPlaying()) {
                mActivity.recordView.restart();
                mActivity.handler.sendEmptyMessageDelayed(0, 1000);
            }
        } else {
            mActivity.downloadAudio(mUrl);
        }
    }
}
