/*
 * Download callback for the order's recording. The response is not parsed, success plays the
 * recording through the page, and any network error shows a "下载失败" toast.
 */
package com.ixtetix.app.activity.order;

import lib.self.utils.ToastUtil;
import lib.volley.network.bean.NetworkResult;
import lib.volley.network.listener.NetworkLogger;
import lib.volley.origin.error.VolleyError;

/**
 * The recording's download: once saved to the record folder it plays.
 */
public class AudioDownloadCallback implements NetworkLogger {
    private final OrderInTimeDetialActivity mActivity;

    AudioDownloadCallback(OrderInTimeDetialActivity activity) {
        mActivity = activity;
    }

    protected AudioDownloadCallback() {
        this(null);
    }

    @Override
    public Object onTaskResponse(int id, NetworkResult result) {
        // Nothing is parsed, and onTaskSuccess ignores its result.
        return null;
    }

    @Override
    public void onTaskSuccess(int id, Object result) {
        play();
    }

    /** Plays the saved recording. */
    protected void play() {
        // Plays only when the page finds the file cached. It does so by clicking playRecordText,
        // so the page's own play handling runs.
        if (mActivity.isAudioCached()) {
            mActivity.playRecordText.performClick();
        }
    }

    @Override
    public void onTaskError(int id, VolleyError error) {
        ToastUtil.makeToast("下载失败");
    }

    @Override
    public void onTaskProgress(int id, float progress) {
    }
}
