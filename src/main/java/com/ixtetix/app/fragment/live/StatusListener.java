package com.ixtetix.app.fragment.live;

import com.ksy.recordlib.service.streamer.OnStatusListener;

/**
 * Streamer statuses the host does not handle itself are trouble with the push: while the page is
 * in front and the broadcast is neither being stopped nor closed, the poor-network dialog asks what to do. The
 * status arrives on the streamer's thread; the dialog opens on the page's handler.
 */
class StatusListener implements OnStatusListener {
    private final AnchorLiveFragment mFragment;

    StatusListener(AnchorLiveFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void onStatus(int what, int arg1, int arg2, String msg) {
        if (mFragment.uiHandler == null) {
            return;
        }
        mFragment.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mFragment.isResumed && !mFragment.isStopping && !mFragment.isClosed) {
                    mFragment.showBrokenNetworkDialog();
                }
            }
        });
    }
}
