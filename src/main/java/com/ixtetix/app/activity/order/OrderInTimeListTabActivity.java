/*
 * Two-tab order list screen, with real-time orders in the left tab and pushed orders in the right
 * tab. The title bar gets a back icon and a settings image handled by PushSettingClickListener.
 */
package com.ixtetix.app.activity.order;

import androidx.fragment.app.Fragment;

import com.ixtetix.app.R;
import com.ixtetix.app.activity.base.BaseTabActivity;
import com.ixtetix.app.bean.Extra;
import com.ixtetix.app.fragment.order.OrderIntimeListFragment;
import com.ixtetix.app.fragment.order.OrderTakeListFragment;

public class OrderInTimeListTabActivity extends BaseTabActivity {
	private final int intimeTabIndex = 1;
	private final int takeTabIndex = 2;

	@Override
	public void initTitleBar() {
		super.initTitleBar();

		getTitleBar().addBackIcon(R.drawable.titlebar_icon_back_selector, this);
		getTitleBar().addImageViewRight(R.mipmap.order_setting, new PushSettingClickListener(this));
	}

	@Override
	public void setViewsValue() {
		super.setViewsValue();

		// The right tab is opened by simulating a click on it when the KShowRightFragment extra is
		// true; without the extra, the default false leaves the base tab selection alone.
		if (getIntent().getBooleanExtra(Extra.KShowRightFragment, false)) {
			performClickTabRight();
		}
	}

	@Override
	protected Fragment initTabLeftFragment() {
		return new OrderIntimeListFragment();
	}

	@Override
	protected Fragment initTabRightFragment() {
		return new OrderTakeListFragment();
	}

	@Override
	protected CharSequence getTabTextLeft() {
		return "实时抢单";
	}

	@Override
	protected CharSequence getTabTextRight() {
		return "推送抢单";
	}

}
