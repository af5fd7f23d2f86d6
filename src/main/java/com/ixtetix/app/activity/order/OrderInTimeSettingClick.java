package com.ixtetix.app.activity.order;

import android.content.Intent;
import android.view.View;

/**
 * Settings icon of the old order list: opens the order push settings.
 */
class OrderInTimeSettingClick implements View.OnClickListener {
    private final OrderInTimeListActivity mActivity;

    OrderInTimeSettingClick(OrderInTimeListActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onClick(View v) {
        mActivity.startActivity(new Intent(mActivity, OrderSetupActivity.class));
    }
}
