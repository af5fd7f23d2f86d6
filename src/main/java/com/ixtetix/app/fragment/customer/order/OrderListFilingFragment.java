/*
 * Archived-orders tab: it loads the order list with tab type 3 under task id 0. It marks itself as
 * archive mode, so the long-press menu offers unarchive. It reloads when an order_filing
 * notification arrives.
 */
package com.ixtetix.app.fragment.customer.order;

import android.view.View;

import com.ixtetix.app.R;
import com.ixtetix.app.activity.order.OrderInTimeListTabActivity;
import com.ixtetix.app.network.NetworkRequestFactory;

import lib.hd.notify.GlobalNotifier;

public class OrderListFilingFragment extends BaseOrderFragment {
    private final int tabType = 3;

    @Override
    public void getDataFromNet() {
        exeNetworkRequest(0, NetworkRequestFactory.getOrderList(getLimit(), getOffset(), tabType));
    }

    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType event, Object obj) {
        // Every other notification type is ignored here, and super is not called.
        if (event == GlobalNotifier.TNotifyType.order_filing) {
            refresh();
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

    @Override
    public boolean isArchiveMode() {
        return true;
    }

    @Override
    String getEmptyPrompt() {
        // Replaces the base empty prompt; the \n splits the text over two lines.
        return "您还没有归档客户，\n先抢单再设置归档用户吧！";
    }

}
