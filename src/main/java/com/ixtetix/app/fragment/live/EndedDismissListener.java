package com.ixtetix.app.fragment.live;

import android.content.DialogInterface;

/** Backing out of the ended notice closes the live screen. */
class EndedDismissListener implements DialogInterface.OnCancelListener {
    private final AnchorLiveFragment mFragment;

    EndedDismissListener(AnchorLiveFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        mFragment.getActivity().finish();
    }
}
