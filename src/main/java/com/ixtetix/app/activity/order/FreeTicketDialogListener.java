package com.ixtetix.app.activity.order;

import com.ixtetix.app.dialog.base.BaseDialog;

/**
 * Paid order with a free ticket at hand: confirm (use the ticket) grabs it.
 */
class FreeTicketDialogListener implements BaseDialog.OnDialogClickListener {
    private final OrderInTimeDetailActivity mActivity;

    FreeTicketDialogListener(OrderInTimeDetailActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onDialogClick(BaseDialog.TDialogClickEvent event) {
        if (event == BaseDialog.TDialogClickEvent.confirm) {
            mActivity.requestType = mActivity.detailRequestCode;
            mActivity.getDataFromNet();
        }
    }
}
