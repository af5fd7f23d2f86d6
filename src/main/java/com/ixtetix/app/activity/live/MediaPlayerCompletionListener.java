package com.ixtetix.app.activity.live;

import com.ksyun.media.player.IMediaPlayer;

/** One stream ended: the next url plays, or the end panel shows when none is left. */
class MediaPlayerCompletionListener implements IMediaPlayer.OnCompletionListener {
    private final MediaPlayerActivity mActivity;

    MediaPlayerCompletionListener(MediaPlayerActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        if (mActivity.mediaPlayer == null) {
            return;
        }
        if (!mActivity.urls.isEmpty()) {
            mActivity.playVideo(false, mActivity.urls.get(0));
        } else {
            mActivity.progressBar.setProgress(mActivity.progressBar.getMax());
            mActivity.showView(mActivity.endLayout);
        }
    }
}
