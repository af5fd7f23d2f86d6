/*
 * Click handler for AnchorStartLiveStateFragment's LiveStatusDialog. Every click event, whatever
 * its type, dismisses the dialog held here and then switches the host live activity to page 2.
 */
package com.ixtetix.app.fragment.live;

import com.ixtetix.app.dialog.base.BaseDialog.OnDialogClickListener;
import com.ixtetix.app.dialog.base.BaseDialog.TDialogClickEvent;
import com.ixtetix.app.dialog.Live.LiveStatusDialog;

/** No broadcast yet: 申请直播 opens the application page (page 2). */
class DefaultDialogClickListener implements OnDialogClickListener {
    private final AnchorStartLiveStateFragment mFragment;
    private final LiveStatusDialog mDialog;

    DefaultDialogClickListener(AnchorStartLiveStateFragment fragment, LiveStatusDialog dialog) {
        mFragment = fragment;
        mDialog = dialog;
    }

    @Override
    public void onDialogClick(TDialogClickEvent t) {
        // The event t is not checked, so any button of this dialog leads to the same page.
        mDialog.dismiss();
        mFragment.liveActivity.setCurrentPage(2);
    }
}
