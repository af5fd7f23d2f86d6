/*
 * Row click handler for the live order list. It stores the tapped row and that row's order id on
 * the activity, then asks the activity to load.
 */
package com.ixtetix.app.activity.order;

import android.view.View;

import com.ixtetix.app.bean.order.OrderInTimeData;

import lib.self.adapter.interfaces.OnAdapterClickListener;

/**
 * A row's grab button: remembers the order and starts the grab flow (certification, prompt).
 */
class OrderInTimeAdapterClick implements OnAdapterClickListener {
    private final OrderInTimeListActivity mActivity;

    OrderInTimeAdapterClick(OrderInTimeListActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onAdapterClick(int pos, View v) {
        mActivity.currentOrder = mActivity.getItem(pos);
        mActivity.pendingOrderId = mActivity.currentOrder.getString(OrderInTimeData.TOrderInTimeData.oid);
        // 0 marks this load as started by a row tap; ServiceCloseDialogListener sets 1 for a list
        // reload.
        mActivity.needRefresh = 0;
        mActivity.getDataFromNet();
    }
}
