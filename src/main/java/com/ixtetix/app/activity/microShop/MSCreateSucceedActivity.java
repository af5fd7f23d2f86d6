/*
 * Dialog shown after a shop is created, offering to add products or complete. It subscribes to the
 * global notifier in initData and unsubscribes in onDestroy. Completing, or a ms_finish_product
 * notice, runs the overridden finish.
 */
package com.ixtetix.app.activity.microShop;

import android.view.View;

import com.ixtetix.app.R;
import com.ixtetix.app.activity.microShop.modify.MSInfoActivity;

import lib.hd.activity.base.BaseDialogActivity;
import lib.hd.notify.GlobalNotifier;

public class MSCreateSucceedActivity extends BaseDialogActivity implements GlobalNotifier.OnGlobalNotifier {

    @Override
    public int getContentViewId() {
        return R.layout.activity_ms_create_succeed;
    }

    @Override
    public void initData() {
        GlobalNotifier.getInstance().subscribe(this);
    }

    @Override
    public void initTitleBar() {
        getTitleBar().gone();
    }

    @Override
    public void findViews() {

    }

    @Override
    public void setViewsValue() {
        setOnClickListener(R.id.ms_create_succeed_tv_add);
        setOnClickListener(R.id.ms_create_succeed_tv_complete);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ms_create_succeed_tv_add:
                startActivity(MSInfoActivity.class);
                break;
            case R.id.ms_create_succeed_tv_complete:
                finish();
                break;
        }
    }

    @Override
    public void finish() {

        // Every finish, including the one triggered by ms_finish_product, opens MSMyShopActivity
        // and publishes ms_finish_user_edit before closing.
        startActivity(MSMyShopActivity.class);
        GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.ms_finish_user_edit);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the subscribe call in initData, so notices stop reaching a destroyed screen.
        GlobalNotifier.getInstance().unSubscribe(this);
    }

    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object data) {
        switch (type) {
            case ms_finish_product:
                finish();
                break;
        }
    }
}
