package com.ixtetix.app.activity;

import com.ixtetix.app.dialog.base.BaseDialog.OnDialogClickListener;
import com.ixtetix.app.dialog.base.BaseDialog.TDialogClickEvent;

/**
 * "Leave without promoting?" dialog: the left button (继续推广) keeps the page open, the right one
 * (不推广了) closes it.
 */
class PromotionConfirmClickListener implements OnDialogClickListener {
    private final WholeCityPromotionActivity mActivity;

    PromotionConfirmClickListener(WholeCityPromotionActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onDialogClick(TDialogClickEvent t) {
        if (t == TDialogClickEvent.cancel) {
            mActivity.finish();
        }
    }
}
