package com.ixtetix.app.fragment.live;

import android.content.DialogInterface;

/** Backing out instead of starting closes the live screen. */
class StartLiveDismissListener implements DialogInterface.OnCancelListener {
    private final AnchorLiveFragment mFragment;

    StartLiveDismissListener(AnchorLiveFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        mFragment.getActivity().finish();
    }
}
