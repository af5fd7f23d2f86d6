/*
 * Click handler for AnchorLiveFragment's refused-broadcast dialog. Every event finishes the
 * activity; unlike the poor-network close, it leaves isStopping and isClosed unchanged.
 */
package com.ixtetix.app.fragment.live;

import com.ixtetix.app.dialog.base.BaseDialog.OnDialogClickListener;
import com.ixtetix.app.dialog.base.BaseDialog.TDialogClickEvent;

/** The server refused the broadcast: 返回首页 closes the live screen. */
class ErrorReturnListener implements OnDialogClickListener {
    private final AnchorLiveFragment mFragment;

    ErrorReturnListener(AnchorLiveFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void onDialogClick(TDialogClickEvent t) {
        mFragment.getActivity().finish();
    }
}
