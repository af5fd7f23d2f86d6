/*
 * Hosts a two-tab screen with an OrderInfoFragment in the first tab and a UserFollowFragment in
 * the second, each created through the BaseTabActivity factory hooks and given a fixed Chinese tab
 * title. Global notifications change the visible tab: order_show_grab_after_detail shows the first
 * tab and order_call_after_follow shows the second. newIntent puts the order's values into extras
 * under fixed keys.
 */
package com.ixtetix.app.activity.order;

import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.Fragment;

import com.ixtetix.app.R;
import com.ixtetix.app.activity.base.BaseTabActivity;
import com.ixtetix.app.fragment.order.OrderInfoFragment;
import com.ixtetix.app.fragment.order.UserFollowFragment;
import lib.hd.notify.GlobalNotifier.TNotifyType;

public class OrderInforAndUserFollowActivity extends BaseTabActivity {

	@Override
	public void setViewsValue() {
		super.setViewsValue();
	}

	@Override
	public void initTitleBar() {
		super.initTitleBar();
		getTitleBar().addBackIcon(
				R.drawable.titlebar_icon_back_selector, this);
	}

	@Override
	protected CharSequence getFirstTabTitle() {
		return "订单信息";
	}

	@Override
	protected CharSequence getSecondTabTitle() {
		return "客户跟踪";
	}

	@Override
	public void onGlobalNotify(TNotifyType type, Object data) {
		super.onGlobalNotify(type, data);
		if (type == TNotifyType.order_show_grab_after_detail) {
			showFirstTab();
		} else if (type == TNotifyType.order_call_after_follow) {
			showSecondTab();
		} 
	}

	@Override
	protected Fragment createFirstFragment() {
		return new OrderInfoFragment();
	}

	@Override
	protected Fragment createSecondFragment() {
		return new UserFollowFragment();
	}
	
	/**
	 * The extra keys do not match the parameter names: content goes under "username", months under
	 * "month" and bussinessFill under "type", so readers must use these keys. money and months are
	 * boxed, so Java picks the Serializable form of putExtra and a null value is stored rather
	 * than unboxed.
	 */
	public static Intent newIntent(Context context, String oid, String useCompany, String content, Double money, Integer months, int bussinessFill) {
		Intent intent = new Intent(context, OrderInforAndUserFollowActivity.class);
		intent.putExtra("oid", oid);
		intent.putExtra("use_company", useCompany);
		intent.putExtra("username", content);
		intent.putExtra("money", money);
		intent.putExtra("month", months);
		intent.putExtra("type", bussinessFill);
		return intent;
	}

}
