package com.ixtetix.app.fragment.main;

import android.view.View;

import com.ixtetix.app.activity.peerCircle.FindPeersActivity;

/**
 * The message screen's add button (chat and peer-circle tabs): opens the peer finder, as the peer
 * circle's own title button does.
 */
public class MsgAddClickListener implements View.OnClickListener {

    private final MessageFragment mFragment;

    public MsgAddClickListener(MessageFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        mFragment.startActivity(FindPeersActivity.class);
    }
}
