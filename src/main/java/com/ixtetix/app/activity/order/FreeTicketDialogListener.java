package com.ixtetix.app.activity.order;

import com.ixtetix.app.dialog.base.BaseDialog;

/**
 * Paid order with a free ticket at hand. On the detail, confirm (use the ticket) grabs it. On the
 * old list, confirm grabs with the ticket and cancel (使用卡包) grabs without it.
 */
class FreeTicketDialogListener implements BaseDialog.OnDialogClickListener {
    private OrderInTimeDetailActivity mDetail;
    private OrderInTimeListActivity mList;

    FreeTicketDialogListener(OrderInTimeDetailActivity activity) {
        mDetail = activity;
    }

    FreeTicketDialogListener(OrderInTimeListActivity activity) {
        mList = activity;
    }

    @Override
    public void onDialogClick(BaseDialog.TDialogClickEvent event) {
        boolean confirm = event == BaseDialog.TDialogClickEvent.confirm;
        if (mDetail != null) {
            if (confirm) {
                mDetail.requestType = mDetail.detailRequestCode;
                mDetail.getDataFromNet();
            }
        } else {
            mList.usingFreeTicket = confirm;
            mList.isGrabbing = true;
            mList.getDataFromNet();
        }
    }
}
