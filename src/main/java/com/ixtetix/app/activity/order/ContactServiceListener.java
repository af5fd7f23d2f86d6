package com.ixtetix.app.activity.order;

import com.ixtetix.app.bean.order.GetOrderData;
import com.ixtetix.app.dialog.base.BaseDialog;
import com.ixtetix.app.network.response.ApiResponse;
import com.ixtetix.app.utils.Utils;

/**
 * Order grabbed: confirm (联系客户) calls the customer and opens the call record; cancel (稍后联系)
 * opens the order's follow-up page.
 */
class ContactServiceListener implements BaseDialog.OnDialogClickListener {
    private final OrderInTimeDetialActivity mActivity;
    private final ApiResponse mResponse;

    ContactServiceListener(OrderInTimeDetialActivity activity, ApiResponse response) {
        mActivity = activity;
        mResponse = response;
    }

    @Override
    public void onDialogClick(BaseDialog.TDialogClickEvent event) {
        GetOrderData d = mResponse.getData();
        if (d == null) {
            return;
        }
        String oid = d.getString(GetOrderData.TGetOrderData.oid);
        if (event == BaseDialog.TDialogClickEvent.confirm) {
            String phone = d.getString(GetOrderData.TGetOrderData.mobile);
            Utils.call(phone);
            mActivity.startActivity(OrderCallEndActivity.getInstance(mActivity, oid, phone,
                    OrderCallEndActivity.TActivateType.get_order_detail));
        } else {
            mActivity.startActivity(OrderInfoAndUserFollowActivity.getInstance(mActivity, oid));
        }
    }
}
