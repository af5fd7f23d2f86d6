/*
 * Click handler for AnchorLiveFragment's broadcast-ended dialog. It ignores which event fired and
 * finishes the fragment's activity without setting the fragment's stop flags first.
 */
package com.ixtetix.app.fragment.live;

import com.ixtetix.app.dialog.base.BaseDialog.OnDialogClickListener;
import com.ixtetix.app.dialog.base.BaseDialog.TDialogClickEvent;

/** The broadcast has ended: 返回首页 closes the live screen. */
class EndedReturnListener implements OnDialogClickListener {
    private final AnchorLiveFragment mFragment;

    EndedReturnListener(AnchorLiveFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void onDialogClick(TDialogClickEvent t) {
        mFragment.getActivity().finish();
    }
}
