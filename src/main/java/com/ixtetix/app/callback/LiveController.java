package com.ixtetix.app.callback;

import com.ksy.recordlib.service.streamer.OnStatusListener;

/**
 * The anchor screen's one streamer, driven by its pages (AnchorLiveVPActivity implements it; the
 * pages reach it through their host activity).
 */
public interface LiveController {

    /** Shows page 0 (start state), 1 (live) or 2 (apply step 2). */
    void setCurrentPage(int pageIndex);

    /** Starts pushing, mixing the audio file at path; false when the stream did not start. */
    boolean startLive(String path, boolean isReplay);

    /** Stops pushing; false when nothing was being pushed. */
    boolean stopLive();

    /** Points the running streamer at url. */
    void updateUrl(String url);

    /** Keeps url as the address the streamer falls back to. */
    void setUrl(String url);

    void setBeauty(int beauty);

    void switchCamera();

    /** Receives the streamer's statuses that the host does not handle itself. */
    void setStatusListener(OnStatusListener statusListener);
}
