/*
 * Answer to the order-grabbed dialog. It reads the order from the grab response at click time,
 * then either dials the customer and opens the call record, or opens the follow-up page for the
 * same order.
 */
package com.ixtetix.app.activity.order;

import android.app.Activity;

import com.ixtetix.app.bean.order.GetOrderData;
import com.ixtetix.app.dialog.base.BaseDialog;
import com.ixtetix.app.network.response.ApiResponse;
import com.ixtetix.app.utils.Utils;

/**
 * Order grabbed: confirm (立即联系) calls the customer and opens the call record; cancel (稍后联系)
 * opens the order's follow-up page.
 */
public class ContactDialogListener implements BaseDialog.OnDialogClickListener {
    private final Activity mActivity;
    private final ApiResponse mResponse;

    public ContactDialogListener(Activity activity, ApiResponse response) {
        mActivity = activity;
        mResponse = response;
    }

    @Override
    public void onDialogClick(BaseDialog.TDialogClickEvent event) {
        GetOrderData d = mResponse.getData();
        // With no order data in the response, neither page opens.
        if (d == null) {
            return;
        }
        String oid = d.getString(GetOrderData.TGetOrderData.oid);
        // Only confirm dials; cancel and any other event open the follow-up page.
        if (event == BaseDialog.TDialogClickEvent.confirm) {
            String phone = d.getString(GetOrderData.TGetOrderData.mobile);
            Utils.call(phone);
            // The call record gets the order id, the number dialed and get_order_detail as its
            // launch type.
            mActivity.startActivity(OrderCallEndActivity.getInstance(mActivity, oid, phone,
                    OrderCallEndActivity.TActivateType.get_order_detail));
        } else {
            mActivity.startActivity(OrderInfoAndUserFollowActivity.getInstance(mActivity, oid));
        }
    }
}
