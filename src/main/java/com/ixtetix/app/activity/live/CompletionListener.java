package com.ixtetix.app.activity.live;

import com.ksyun.media.player.IMediaPlayer;

/** One part of the replay ended: the next url plays, or the end panel shows when none is left. */
class CompletionListener implements IMediaPlayer.OnCompletionListener {
    private final NewPlayerActivity mActivity;

    CompletionListener(NewPlayerActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        if (mActivity.player == null) {
            return;
        }
        if (!mActivity.urls.isEmpty()) {
            mActivity.playUrl(false, mActivity.urls.get(0));
        } else {
            mActivity.progressBar.setProgress(mActivity.progressBar.getMax());
            mActivity.showView(mActivity.endLayout);
        }
    }
}
