package com.ixtetix.app.fragment.live;

import android.content.DialogInterface;

/** Backing out of the expired notice closes the live screen. */
class ExpiredDismissListener implements DialogInterface.OnCancelListener {
    private final AnchorLiveFragment mFragment;

    ExpiredDismissListener(AnchorLiveFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        mFragment.getActivity().finish();
    }
}
