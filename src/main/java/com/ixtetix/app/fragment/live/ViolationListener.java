/*
 * Reacts to every click event the same way, without checking which button was pressed, so the
 * dialog cannot keep the broadcast running.
 */
package com.ixtetix.app.fragment.live;

import com.ixtetix.app.dialog.base.BaseDialog.OnDialogClickListener;
import com.ixtetix.app.dialog.base.BaseDialog.TDialogClickEvent;

/** The broadcast broke the rules: pushing stops and the live screen closes. */
class ViolationListener implements OnDialogClickListener {
    private final AnchorLiveFragment mFragment;

    ViolationListener(AnchorLiveFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void onDialogClick(TDialogClickEvent t) {
        // Both flags are set before stopLive so that a StatusListener check posted during the stop
        // sees them and does not open the poor-network dialog.
        mFragment.isStopping = true;
        mFragment.isClosed = true;
        mFragment.streamerController.stopLive();
        mFragment.getActivity().finish();
    }
}
