package com.ixtetix.app.fragment.live;

import com.ixtetix.app.dialog.base.BaseDialog.OnDialogClickListener;
import com.ixtetix.app.dialog.base.BaseDialog.TDialogClickEvent;

/** Sharing needs a certified anchor: 去认证 (left) opens the application page (page 2), 继续试播 goes on. */
class UncertifiedListener implements OnDialogClickListener {
    private final AnchorLiveFragment mFragment;

    UncertifiedListener(AnchorLiveFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void onDialogClick(TDialogClickEvent t) {
        if (t == TDialogClickEvent.confirm) {
            mFragment.streamerController.setCurrentPage(2);
        }
    }
}
