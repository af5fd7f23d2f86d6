package com.ixtetix.app.fragment.live;

import com.ixtetix.app.dialog.base.BaseDialog.OnDialogClickListener;
import com.ixtetix.app.dialog.base.BaseDialog.TDialogClickEvent;

/** Leaving before the booked end: 退出 (left) closes the live screen, 取消 stays. */
class ExitConfirmListener implements OnDialogClickListener {
    private final AnchorLiveFragment mFragment;

    ExitConfirmListener(AnchorLiveFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void onDialogClick(TDialogClickEvent t) {
        if (t == TDialogClickEvent.confirm) {
            mFragment.isStopping = true;
            mFragment.isClosed = true;
            mFragment.handleCloseClick();
        }
    }
}
