/*
 * Cancel handler for the StartLiveDialog of AnchorStartLiveStateFragment. It keeps its own
 * reference to that dialog and does not use the DialogInterface it is passed.
 */
package com.ixtetix.app.fragment.live;

import android.content.DialogInterface;
import com.ixtetix.app.dialog.Live.StartLiveDialog;

/** Backing out of the countdown stops it and leaves the anchor screen. */
class CountdownDialogCancelListener implements DialogInterface.OnCancelListener {
    private final AnchorStartLiveStateFragment mFragment;
    private final StartLiveDialog mDialog;

    CountdownDialogCancelListener(AnchorStartLiveStateFragment fragment, StartLiveDialog dialog) {
        mFragment = fragment;
        mDialog = dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // The dialog is dismissed before the activity finishes, so it goes away together with the
        // screen.
        mDialog.dismiss();
        mFragment.getActivity().finish();
    }
}
