package com.ixtetix.app.activity;

import android.view.View;

import com.ixtetix.app.activity.peerCircle.FindPeersActivity;

/**
 * Title bar right button of the peer circle: opens the peer finder (peers of the city to add).
 */
public class PeerCircleRightClickListener implements View.OnClickListener {

    private final PeerCircleActivity mActivity;

    public PeerCircleRightClickListener(PeerCircleActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onClick(View v) {
        mActivity.startActivity(FindPeersActivity.class);
    }
}
