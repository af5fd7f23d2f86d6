package com.ixtetix.app.fragment.customer.order;

import com.ixtetix.app.sp.SpConfig;

import android.view.View;

import com.ixtetix.app.R;
import com.ixtetix.app.activity.order.OrderInTimeListTabActivity;
import com.ixtetix.app.activity.order.OrderListGuideActivity;
import com.ixtetix.app.network.NetworkRequestFactory;
import com.ixtetix.app.network.response.order.OrderInTimeResponse;

/**
 * "All" tab, shown as page 0 in OrderMainFragment.
 */
public class OrderListAllFragment extends BaseOrderFragment {
    private final int tabType = 0;

    @Override
    public void getDataFromNet() {
        // tabType is passed as the task id here. Its value 0 equals the id the sibling tabs pass.
        exeNetworkRequest(tabType, NetworkRequestFactory.getOrderList(getLimit(), getOffset(), tabType));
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
    public void onNetworkSuccess(int taskId, Object data) {
        super.onNetworkSuccess(taskId, data);

        // After a successful load, opens the list guide unless the order_guide setting is already
        // true.
        // Only the list's own reply counts: the pin / file replies come here too (as BaseModel).
        if (data instanceof OrderInTimeResponse && ((OrderInTimeResponse) data).isSucceed()) {
            if (SpConfig.getInstance().getBoolean("order_guide")) {
                return;
            }

            startActivity(OrderListGuideActivity.class);
        }

    }

}
