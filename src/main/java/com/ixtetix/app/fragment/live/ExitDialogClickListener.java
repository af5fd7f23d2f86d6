package com.ixtetix.app.fragment.live;

import com.ixtetix.app.dialog.base.BaseDialog.OnDialogClickListener;
import com.ixtetix.app.dialog.base.BaseDialog.TDialogClickEvent;

/** Leaving the live room: the player is released and the page closes (startPlayback). */
class ExitDialogClickListener implements OnDialogClickListener {
    private final BasePlayerFragment mFragment;

    ExitDialogClickListener(BasePlayerFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void onDialogClick(TDialogClickEvent t) {
        if (t == TDialogClickEvent.confirm) {
            mFragment.startPlayback();
        }
    }
}
