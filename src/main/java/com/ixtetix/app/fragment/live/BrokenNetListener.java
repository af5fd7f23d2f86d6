/*
 * Handles the two buttons of AnchorLiveFragment's poor-network dialog by reading and writing the
 * fragment's fields directly. One branch posts a retry message to the fragment's LiveHandler; the
 * other marks the fragment as stopping and closed, then finishes its activity.
 */
package com.ixtetix.app.fragment.live;

import com.ixtetix.app.dialog.base.BaseDialog.OnDialogClickListener;
import com.ixtetix.app.dialog.base.BaseDialog.TDialogClickEvent;

/** Poor network: 再等等 (left) tries to push again, 返回首页 closes the live screen. */
class BrokenNetListener implements OnDialogClickListener {
    private final AnchorLiveFragment mFragment;

    BrokenNetListener(AnchorLiveFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void onDialogClick(TDialogClickEvent t) {
        // Every event other than confirm, cancel included, takes the closing branch below.
        if (t == TDialogClickEvent.confirm) {
            // When uiHandler is null, confirm does nothing. KRetry makes LiveHandler call
            // updateCountdown.
            if (mFragment.uiHandler != null) {
                mFragment.uiHandler.sendEmptyMessage(LiveHandler.KRetry);
            }
        } else {
            // Once isStopping is set, LiveHandler's countdown branch stops updating the time.
            mFragment.isStopping = true;
            mFragment.isClosed = true;
            mFragment.getActivity().finish();
        }
    }
}
