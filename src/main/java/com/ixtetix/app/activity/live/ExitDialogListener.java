/*
 * Answer to NewPlayerActivity's leave dialog. Only confirm finishes the page; every other dialog
 * event leaves the page as it is.
 */
package com.ixtetix.app.activity.live;

import com.ixtetix.app.dialog.base.BaseDialog.OnDialogClickListener;
import com.ixtetix.app.dialog.base.BaseDialog.TDialogClickEvent;

/** Leaving the replay closes the page (onDestroy releases the player). */
class ExitDialogListener implements OnDialogClickListener {
    private final NewPlayerActivity mActivity;

    ExitDialogListener(NewPlayerActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onDialogClick(TDialogClickEvent t) {
        if (t == TDialogClickEvent.confirm) {
            mActivity.finish();
        }
    }
}
