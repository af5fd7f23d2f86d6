package com.ixtetix.app.fragment.live;

import android.content.DialogInterface;

/** Backing out of the status dialog leaves the anchor screen. */
class StateDialogCancelListener implements DialogInterface.OnCancelListener {
    private final AnchorStartLiveStateFragment mFragment;

    StateDialogCancelListener(AnchorStartLiveStateFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        mFragment.getActivity().finish();
    }
}
