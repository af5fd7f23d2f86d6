package com.ixtetix.app.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Settings icon of the order lists: opens the filter screen as the push settings page
 * ("from_where" 1).
 */
class PushSettingClickListener implements OnClickListener {
    private final Activity mActivity;

    PushSettingClickListener(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(mActivity, OrderInTimeFilterActivity.class);
        intent.putExtra("from_where", 1);
        mActivity.startActivity(intent);
    }
}
