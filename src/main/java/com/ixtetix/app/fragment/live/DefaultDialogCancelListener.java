package com.ixtetix.app.fragment.live;

import android.content.DialogInterface;

/** Backing out of the application invitation leaves the anchor screen. */
class DefaultDialogCancelListener implements DialogInterface.OnCancelListener {
    private final AnchorStartLiveStateFragment mFragment;

    DefaultDialogCancelListener(AnchorStartLiveStateFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        mFragment.getActivity().finish();
    }
}
