package com.ixtetix.app.activity.action;

import android.content.Intent;
import android.view.View;

import com.ixtetix.app.App;
import com.ixtetix.app.activity.microShop.MSCreateActivity;
import com.ixtetix.app.activity.microShop.MSMyShopActivity;
import com.ixtetix.app.activity.order.OrderNumberAtLocalActivity;
import com.ixtetix.app.bean.User;
import com.ixtetix.app.utils.ActivityUtil;

import lib.self.adapter.interfaces.OnAdapterClickListener;

/**
 * A task's button (the adapter reports it only while the task is not done), by the fixed task
 * order: 0 certification, 1 shop, 2 contacts import (request code 2, which onActivityResult reads).
 */
class NewcomerTaskItemClickListener implements OnAdapterClickListener {
    private final NewcomerTaskActivity mActivity;

    NewcomerTaskItemClickListener(NewcomerTaskActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onAdapterClick(int pos, View v) {
        switch (pos) {
            case 0:
                mActivity.startActivity(new Intent(mActivity, ActivityUtil.getInstance().authUserClass()));
                break;
            case 1:
                mActivity.startActivity(new Intent(mActivity, App.getAppUser().getBoolean(User.TUser.is_store)
                        ? MSMyShopActivity.class : MSCreateActivity.class));
                break;
            case 2:
                mActivity.startActivityForResult(new Intent(mActivity, OrderNumberAtLocalActivity.class), 2);
                break;
        }
    }
}
