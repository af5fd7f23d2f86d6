package com.ixtetix.app.fragment.live;

import com.ixtetix.app.dialog.base.BaseDialog.OnDialogClickListener;
import com.ixtetix.app.dialog.base.BaseDialog.TDialogClickEvent;
import com.ixtetix.app.dialog.Live.StartLiveDialog;

/** Booked but not begun: the live page (page 1) opens and waits for the booked time. */
class CountdownDialogClickListener implements OnDialogClickListener {
    private final AnchorStartLiveStateFragment mFragment;
    private final StartLiveDialog mDialog;

    CountdownDialogClickListener(AnchorStartLiveStateFragment fragment, StartLiveDialog dialog) {
        mFragment = fragment;
        mDialog = dialog;
    }

    @Override
    public void onDialogClick(TDialogClickEvent t) {
        mDialog.dismiss();
        mFragment.liveActivity.setCurrentPage(1);
    }
}
