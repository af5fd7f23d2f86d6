/*
 * Click handler for AnchorStartLiveStateFragment's booking LiveConfirmDialog. Any click event
 * dismisses the dialog held here and finishes the fragment's activity.
 */
package com.ixtetix.app.fragment.live;

import com.ixtetix.app.dialog.base.BaseDialog.OnDialogClickListener;
import com.ixtetix.app.dialog.base.BaseDialog.TDialogClickEvent;
import com.ixtetix.app.dialog.Live.LiveConfirmDialog;

/** Status 4: the button has dialled the booking line; the anchor screen closes. */
class ReserveDialogClickListener implements OnDialogClickListener {
    private final AnchorStartLiveStateFragment mFragment;
    private final LiveConfirmDialog mDialog;

    ReserveDialogClickListener(AnchorStartLiveStateFragment fragment, LiveConfirmDialog dialog) {
        mFragment = fragment;
        mDialog = dialog;
    }

    @Override
    public void onDialogClick(TDialogClickEvent t) {
        // Nothing is dialled in this method. The event type is ignored, so every button closes the
        // screen.
        mDialog.dismiss();
        mFragment.getActivity().finish();
    }
}
