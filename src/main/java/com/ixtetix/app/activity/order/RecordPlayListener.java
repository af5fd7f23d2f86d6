package com.ixtetix.app.activity.order;

import android.view.View;

/**
 * The recording's play button: plays the cached file (pause on a second tap), else downloads it
 * first.
 */
class RecordPlayListener implements View.OnClickListener {
    private final OrderInTimeDetialActivity mActivity;
    private final String mUrl;

    RecordPlayListener(OrderInTimeDetialActivity activity, String url) {
        mActivity = activity;
        mUrl = url;
    }

    @Override
    public void onClick(View v) {
        if (mActivity.isAudioCached()) {
            mActivity.togglePlayback(mActivity.mediaPlayer, mActivity.recordView, mActivity.audioFile.getPath());
            if (mActivity.mediaPlayer.isPlaying()) {
                mActivity.recordView.restart();
                mActivity.responseHandler.sendEmptyMessageDelayed(0, 1000);
            }
        } else {
            mActivity.downloadAudio(mUrl);
        }
    }
}
