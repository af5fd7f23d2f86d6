/*
 * Shows a list of three order-setup entries, each built from a drawable, a title, a description
 * and a status flag that reflects the current app user. Their positions follow the order in which
 * initData adds them, and both the click handler and the result handler rely on those fixed
 * positions. Tapping the first entry opens the user review screen, and tapping the third starts
 * the charge flow. When any launched activity returns, the third entry's status is recomputed and
 * the list is refreshed.
 */
package com.ixtetix.app.activity.order;

import android.content.Intent;
import android.view.View;

import com.ixtetix.app.App;
import com.ixtetix.app.R;
import com.ixtetix.app.activity.user.review.UserReviewInfoActivity;
import com.ixtetix.app.adapter.order.OrderConfigAdapter;
import com.ixtetix.app.bean.User;
import com.ixtetix.app.bean.order.OrderConfig;
import com.ixtetix.app.utils.EmptyViewFactory;
import lib.hd.activity.base.BaseListActivity;

public class OrderConfigActivity extends BaseListActivity<OrderConfig> {

    @Override
    public int getContentViewId() {
        return R.layout.activity_order_config;
    }

    @Override
    public void initData() {
        User user = App.getAppUser();

        // The status is true whenever the user's check status is anything other than pass, so any
        // check result short of pass marks this entry true.
        addConfigItem(R.drawable.order_config_certification_selector, "实名认证", "提交真实信息并通过审核", user.getStatus() != User.TCheckStatus.pass);
        addConfigItem(R.drawable.order_config_create_ms_selector, "开通微店", "开通微店并添加产品", false);
        addConfigItem(R.drawable.order_config_charge_selector, "充值", "购买任意会员包", !user.getBoolean(User.TUser.is_buy));
    }

    /**
     * Each call appends one entry, so the first call becomes position 0, the second position 1 and
     * the third position 2.
     */
    private void addConfigItem(int icon, String title, String content, boolean status) {
        OrderConfig config = new OrderConfig();
        config.save(OrderConfig.TOrderConfig.icon_res_id, icon);
        config.save(OrderConfig.TOrderConfig.title, title);
        config.save(OrderConfig.TOrderConfig.content, content);
        config.save(OrderConfig.TOrderConfig.status, status);
        addItem(config);
    }

    @Override
    public void initTitleBar() {
        getTitleBar().addTextViewRight(R.string.titlebar_cancel, new CancelClickListener(this));
        getTitleBar().addTextViewMid(R.string.titlebar_order_config);
    }

    @Override
    public lib.self.adapter.AdapterEx<OrderConfig, ?> initAdapter() {
        return new OrderConfigAdapter();
    }

    @Override
    public View getHeaderView() {
        return getLayoutInflater().inflate(R.layout.order_config_header, null);
    }

    @Override
    public void onItemClick(View v, int position) {
        // Position 1 has no action and falls to default.
        switch (position) {
            case 0: {

                User user = App.getAppUser();
                // The review screen opens and the event is logged only while the check has not
                // passed, so a tap after passing does nothing.
                if (user.getStatus() != User.TCheckStatus.pass) {
                    Intent intent = new Intent();
                    intent.setClass(this, UserReviewInfoActivity.class);
                    startActivity(intent);
                    onEvent("OrderPageAuthenticationGuideClick");
                }
            }
            break;

            case 2: {
                // This branch runs whatever the entry's current status is.
                EmptyViewFactory.startCharge(this, true);
                onEvent("OrderPageBuyMembershipGuideClick");
            }
            break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs for every request and result code and recomputes only the entry at index 2, so the
        // first entry keeps the status it was given in initData.
        OrderConfig config = getItem(2);
        User user = App.getAppUser();

        config.save(OrderConfig.TOrderConfig.status, !user.getBoolean(User.TUser.is_buy));
        invalidate();
    }

}
