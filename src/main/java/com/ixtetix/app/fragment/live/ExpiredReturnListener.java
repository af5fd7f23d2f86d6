/*
 * Click handler for AnchorLiveFragment's expired-booking dialog. The event type is not checked, so
 * any click finishes the fragment's activity directly.
 */
package com.ixtetix.app.fragment.live;

import com.ixtetix.app.dialog.base.BaseDialog.OnDialogClickListener;
import com.ixtetix.app.dialog.base.BaseDialog.TDialogClickEvent;

/** The booked time has passed: 返回首页 closes the live screen. */
class ExpiredReturnListener implements OnDialogClickListener {
    private final AnchorLiveFragment mFragment;

    ExpiredReturnListener(AnchorLiveFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void onDialogClick(TDialogClickEvent t) {
        mFragment.getActivity().finish();
    }
}
