/*
 * Turns a tap on one row's button into a grab request: the row's item is recorded on the fragment,
 * and that item's oid goes into the order request sent as task 2.
 */
package com.ixtetix.app.fragment.order;

import android.view.View;

import com.ixtetix.app.bean.order.OrderAndTaoListItemData;
import com.ixtetix.app.network.NetworkRequestFactory;

import lib.self.adapter.interfaces.OnAdapterClickListener;

/**
 * A row's grab button: grabs that order (task 2); OrderMgr answers the outcome.
 */
class OrderAdapterClickListener implements OnAdapterClickListener {
    private final OrderBaseListFragment mFragment;

    OrderAdapterClickListener(OrderBaseListFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void onAdapterClick(int pos, View v) {
        // Stored on the fragment before the request is sent, so it names the row being grabbed
        // until another row's button replaces it.
        mFragment.selectedOrder = mFragment.getItem(pos);
        mFragment.exeNetworkRequest(2, NetworkRequestFactory.getOrder(
                mFragment.selectedOrder.getString(OrderAndTaoListItemData.TOrderAndTaoListData.oid), 0));
    }
}
