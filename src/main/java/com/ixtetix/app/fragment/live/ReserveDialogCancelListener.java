package com.ixtetix.app.fragment.live;

import android.content.DialogInterface;

/** Backing out of the booking call leaves the anchor screen. */
class ReserveDialogCancelListener implements DialogInterface.OnCancelListener {
    private final AnchorStartLiveStateFragment mFragment;

    ReserveDialogCancelListener(AnchorStartLiveStateFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        mFragment.getActivity().finish();
    }
}
