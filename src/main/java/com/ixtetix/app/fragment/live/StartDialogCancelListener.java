package com.ixtetix.app.fragment.live;

import android.content.DialogInterface;

/** Backing out of the start dialog leaves the anchor screen. */
class StartDialogCancelListener implements DialogInterface.OnCancelListener {
    private final AnchorStartLiveStateFragment mFragment;

    StartDialogCancelListener(AnchorStartLiveStateFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        mFragment.getActivity().finish();
    }
}
