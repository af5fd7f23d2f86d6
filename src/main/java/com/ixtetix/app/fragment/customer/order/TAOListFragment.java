/*
 * Tab for tab type 2 of the order list, loaded under task id 0. It relabels the empty-view button
 * and sends it to TAOListActivity. It reloads only on a tao_list_refresh notification.
 */
package com.ixtetix.app.fragment.customer.order;

import android.view.View;

import com.ixtetix.app.R;
import com.ixtetix.app.activity.tao.TAOListActivity;
import com.ixtetix.app.network.NetworkRequestFactory;

import lib.hd.notify.GlobalNotifier;

public class TAOListFragment extends BaseOrderFragment {
    private final int tabType = 2;

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        getEmptyActionView().setText("马上淘客户");
        // A view holds one click listener, so this lambda takes the place of the listener the base
        // registered for this button.
        getEmptyActionView().setOnClickListener(v -> startActivity(TAOListActivity.class));
    }

    @Override
    public void getDataFromNet() {
        exeNetworkRequest(0, NetworkRequestFactory.getOrderList(getLimit(), getOffset(), tabType));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // A click on this id also opens TAOListActivity.
            case R.id.list_empty_view_tao_tv_get:
                startActivity(TAOListActivity.class);
                break;
        }
    }

    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object obj) {
        // Other notification types are ignored and super is not called.
        if (type == GlobalNotifier.TNotifyType.tao_list_refresh) {
            refresh();
        }
    }
    
}
