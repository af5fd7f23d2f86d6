/*
 * Click handler for AnchorStartLiveStateFragment's no-network LiveDialog. Any click event
 * dismisses the dialog held here and then finishes the fragment's activity.
 */
package com.ixtetix.app.fragment.live;

import com.ixtetix.app.dialog.base.BaseDialog.OnDialogClickListener;
import com.ixtetix.app.dialog.base.BaseDialog.TDialogClickEvent;
import com.ixtetix.app.dialog.Live.LiveDialog;

/** No network: 返回首页 leaves the anchor screen. */
class NetErrorDialogClickListener implements OnDialogClickListener {
    private final AnchorStartLiveStateFragment mFragment;
    private final LiveDialog mDialog;

    NetErrorDialogClickListener(AnchorStartLiveStateFragment fragment, LiveDialog dialog) {
        mFragment = fragment;
        mDialog = dialog;
    }

    @Override
    public void onDialogClick(TDialogClickEvent t) {
        // The event is not checked. The dialog is dismissed before finish, as the other
        // anchor-screen dialog handlers here also do.
        mDialog.dismiss();
        mFragment.getActivity().finish();
    }
}
