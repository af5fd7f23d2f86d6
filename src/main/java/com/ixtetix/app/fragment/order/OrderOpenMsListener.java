/*
 * Built for the list's "no shop yet" answer; only the confirm event opens shop creation from the
 * fragment, and any other event only closes the dialog.
 */
package com.ixtetix.app.fragment.order;

import com.ixtetix.app.activity.microShop.MSCreateActivity;
import com.ixtetix.app.dialog.base.BaseDialog;

/**
 * List answered 7003 (no micro shop yet): confirm opens the shop creation.
 */
class OrderOpenMsListener implements BaseDialog.OnDialogClickListener {
    private final OrderBaseListFragment mFragment;

    OrderOpenMsListener(OrderBaseListFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void onDialogClick(BaseDialog.TDialogClickEvent event) {
        // Any other event, such as cancel, starts nothing.
        if (event == BaseDialog.TDialogClickEvent.confirm) {
            mFragment.startActivity(MSCreateActivity.class);
        }
    }
}
