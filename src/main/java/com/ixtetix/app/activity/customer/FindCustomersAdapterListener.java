package com.ixtetix.app.activity.customer;

import android.view.View;

import com.ixtetix.app.bean.order.OrderInTimeData;

import lib.self.adapter.interfaces.OnAdapterClickListener;

/**
 * A row's grab button: remembers the order and starts the grab (after the certification check).
 */
class FindCustomersAdapterListener implements OnAdapterClickListener {
    private final FindCustomersListActivity mActivity;

    FindCustomersAdapterListener(FindCustomersListActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onAdapterClick(int pos, View v) {
        mActivity.currentOrder = mActivity.getItem(pos);
        mActivity.keyword = mActivity.currentOrder.getString(OrderInTimeData.TOrderInTimeData.oid);
        mActivity.loadMode = 0;
        mActivity.getDataFromNet();
    }
}
