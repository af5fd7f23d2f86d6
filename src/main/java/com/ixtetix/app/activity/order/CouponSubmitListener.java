package com.ixtetix.app.activity.order;

import com.ixtetix.app.dialog.base.BaseDialog;

/**
 * Free coupons at hand: confirm grabs with a coupon (counted off after a success), cancel
 * (使用卡包) grabs without it.
 */
class CouponSubmitListener implements BaseDialog.OnDialogClickListener {
    private final OrderInTimeDetialActivity mActivity;

    CouponSubmitListener(OrderInTimeDetialActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onDialogClick(BaseDialog.TDialogClickEvent event) {
        mActivity.freeCouponUsed = event == BaseDialog.TDialogClickEvent.confirm;
        mActivity.requestType = mActivity.requestTypeSubmit;
        mActivity.getDataFromNet();
    }
}
