/*
 * Click handler for AnchorLiveFragment's mobile-data notice. onDialogClick is empty, so a click
 * leaves the broadcast and the fragment unchanged.
 */
package com.ixtetix.app.fragment.live;

import com.ixtetix.app.dialog.base.BaseDialog.OnDialogClickListener;
import com.ixtetix.app.dialog.base.BaseDialog.TDialogClickEvent;

/** The mobile-data notice only needs to be read (知道了). */
class MobileNetListener implements OnDialogClickListener {
    private final AnchorLiveFragment mFragment;

    MobileNetListener(AnchorLiveFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void onDialogClick(TDialogClickEvent t) {
    }
}
