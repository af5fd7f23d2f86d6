/*
 * Click handler for AnchorStartLiveStateFragment's start LiveConfirmDialog. Any click event
 * dismisses the dialog and moves the host live activity to page 1.
 */
package com.ixtetix.app.fragment.live;

import com.ixtetix.app.dialog.base.BaseDialog.OnDialogClickListener;
import com.ixtetix.app.dialog.base.BaseDialog.TDialogClickEvent;
import com.ixtetix.app.dialog.Live.LiveConfirmDialog;

/** The booked time has come: 开始直播 opens the live page (page 1). */
class StartDialogClickListener implements OnDialogClickListener {
    private final AnchorStartLiveStateFragment mFragment;
    private final LiveConfirmDialog mDialog;

    StartDialogClickListener(AnchorStartLiveStateFragment fragment, LiveConfirmDialog dialog) {
        mFragment = fragment;
        mDialog = dialog;
    }

    @Override
    public void onDialogClick(TDialogClickEvent t) {
        // The event t is not checked, so any button opens page 1, the same page
        // CountdownDialogClickListener opens.
        mDialog.dismiss();
        mFragment.liveActivity.setCurrentPage(1);
    }
}
