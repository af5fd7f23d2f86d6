/*
 * Tab for tab type 1 of the order list, loaded under task id 0. It forwards every global
 * notification to super first, then reloads on order_list_refresh. The empty-view button opens the
 * in-time order tabs screen.
 */
package com.ixtetix.app.fragment.customer.order;

import android.view.View;

import com.ixtetix.app.R;
import com.ixtetix.app.activity.order.OrderInTimeListTabActivity;
import com.ixtetix.app.network.NetworkRequestFactory;

import lib.hd.notify.GlobalNotifier;

public class OrderListFragment extends BaseOrderFragment {
    private final int tabType = 1;

    @Override
    public void getDataFromNet() {
        exeNetworkRequest(0, NetworkRequestFactory.getOrderList(getLimit(), getOffset(), tabType));
    }

    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object obj) {
        // The parent handles the notification first; only order_list_refresh adds a reload here.
        super.onGlobalNotify(type, obj);
        switch (type) {
            case order_list_refresh:
                refresh();
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.list_empty_view_order_iv_get:
                startActivity(OrderInTimeListTabActivity.class);
                break;
        }
    }
}
