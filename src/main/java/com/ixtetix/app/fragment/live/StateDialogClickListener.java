package com.ixtetix.app.fragment.live;

import com.ixtetix.app.dialog.base.BaseDialog.OnDialogClickListener;
import com.ixtetix.app.dialog.base.BaseDialog.TDialogClickEvent;
import com.ixtetix.app.dialog.Live.LiveStatusDialog;

/** Status 0: the application is still being reviewed, so the (greyed) button only says so. */
class StateDialogClickListener implements OnDialogClickListener {
    private final AnchorStartLiveStateFragment mFragment;
    private final LiveStatusDialog mDialog;

    StateDialogClickListener(AnchorStartLiveStateFragment fragment, LiveStatusDialog dialog) {
        mFragment = fragment;
        mDialog = dialog;
    }

    @Override
    public void onDialogClick(TDialogClickEvent t) {
        mFragment.showToast("您的直播申请正在审核中，请耐心等待");
    }
}
