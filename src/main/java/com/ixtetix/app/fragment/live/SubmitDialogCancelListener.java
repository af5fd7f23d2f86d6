/*
 * Keeps the ApplyLiveStep2Fragment it was built with and, when the dialog is cancelled, finishes
 * that fragment's whole host activity instead of only closing the dialog.
 */
package com.ixtetix.app.fragment.live;

import android.content.DialogInterface;

/** Backing out after applying leaves the anchor screen. */
class SubmitDialogCancelListener implements DialogInterface.OnCancelListener {
    private final ApplyLiveStep2Fragment mFragment;

    SubmitDialogCancelListener(ApplyLiveStep2Fragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        mFragment.getActivity().finish();
    }
}
