package com.ixtetix.app.activity.tao;

import android.view.View;

import com.ixtetix.app.bean.order.OrderAndTaoListItemData;

import lib.self.adapter.interfaces.OnAdapterClickListener;

/**
 * A row's grab button: remembers the order and grabs it once the user's certification allows.
 */
class ListRefreshListener implements OnAdapterClickListener {
    private final TAOListActivity mActivity;

    ListRefreshListener(TAOListActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onAdapterClick(int pos, View v) {
        mActivity.selectedOrder = mActivity.getItem(pos);
        mActivity.orderId = mActivity.selectedOrder.getString(OrderAndTaoListItemData.TOrderAndTaoListData.oid);
        mActivity.checkAuthentication();
    }
}
