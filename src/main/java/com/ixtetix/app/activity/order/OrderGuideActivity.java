/*
 * Shows a two-page order guide pager with swiping and swipe-to-finish turned off. Only the last
 * page is made clickable. A global order_guide_show_right_fragment notice jumps straight to that
 * page. Pressing back publishes finish_order_in_time_list before the screen closes.
 */
package com.ixtetix.app.activity.order;

import com.ixtetix.app.R;
import com.ixtetix.app.fragment.order.OrderGuideFragment;

import lib.hd.activity.base.BaseViewPagerActivity;
import lib.hd.notify.GlobalNotifier;

public class OrderGuideActivity extends BaseViewPagerActivity {

	@Override
	public void initData() {
		OrderGuideFragment orderGuideFragment = new OrderGuideFragment();
		orderGuideFragment.setImageRes(R.mipmap.order_guide1);
		add(orderGuideFragment);

		orderGuideFragment = new OrderGuideFragment();
		orderGuideFragment.setImageRes(R.mipmap.order_guide2);
		add(orderGuideFragment);

		// After the two adds getCount is 2, so getItem(1), the page with the second guide image,
		// is the one that gets enableClick.
		if(getCount() > 0) {
			orderGuideFragment = (OrderGuideFragment) getItem(getCount() - 1);
			orderGuideFragment.enableClick();
		}

	}

	@Override
	public void initTitleBar() {
		getTitleBar().gone();
	}

	@Override
	public void setViewsValue() {
		super.setViewsValue();

		setScrollable(false);
	}

	@Override
	protected Boolean enableSwipeFinish() {
		return false;
	}

	@Override
	public void onBackPressed() {
		GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.finish_order_in_time_list);
		super.onBackPressed();
	}

	@Override
	public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object data) {
		super.onGlobalNotify(type, data);

		if(type == GlobalNotifier.TNotifyType.order_guide_show_right_fragment) {
			// With two pages this selects index 1, the last page, which is the only one that
			// reacts to clicks.
			setCurrentItem(getCount() - 1);
		}

	}
}
