/*
 * Click handler for AnchorLiveFragment's no-network dialog. Any event finishes the activity
 * directly, without setting the stop flags that the poor-network handler sets.
 */
package com.ixtetix.app.fragment.live;

import com.ixtetix.app.dialog.base.BaseDialog.OnDialogClickListener;
import com.ixtetix.app.dialog.base.BaseDialog.TDialogClickEvent;

/** No network: 返回首页 closes the live screen. */
class NetErrorListener implements OnDialogClickListener {
    private final AnchorLiveFragment mFragment;

    NetErrorListener(AnchorLiveFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void onDialogClick(TDialogClickEvent t) {
        mFragment.getActivity().finish();
    }
}
