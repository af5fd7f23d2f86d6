/*
 * Holds the fragment and the tapped row's position, and only starts that video when the dialog
 * reports confirm; any other event just lets the dialog close without playing.
 */
package com.ixtetix.app.fragment.main;

import com.ixtetix.app.dialog.base.BaseDialog.OnDialogClickListener;
import com.ixtetix.app.dialog.base.BaseDialog.TDialogClickEvent;

/**
 * Not on Wi-Fi: playing the tapped video once the user confirms.
 */
class PlayConfirmListener implements OnDialogClickListener {
    private final InteractSquareFragment mFragment;
    /**
     * Fixed when the dialog is built, so the video started is the one tapped at that moment, even
     * if the list changes while the dialog is open.
     */
    private final int mPosition;

    PlayConfirmListener(InteractSquareFragment fragment, int position) {
        mFragment = fragment;
        mPosition = position;
    }

    @Override
    public void onDialogClick(TDialogClickEvent t) {
        if (t == TDialogClickEvent.confirm) {
            mFragment.startPlay(mPosition);
        }
    }
}
