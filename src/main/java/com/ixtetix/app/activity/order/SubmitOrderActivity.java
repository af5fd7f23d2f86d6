/*
 * Shows two tabs of SubmitOrderFragment, created with index 0 for the left tab and 1 for the
 * right. The screen opens on the tab given by the show_tab extra, or tab 0 when the extra is
 * absent. The notification submit_order_empty_page clicks the left tab, and submit_order_finish
 * closes the screen.
 */
package com.ixtetix.app.activity.order;

import androidx.fragment.app.Fragment;

import com.ixtetix.app.R;
import com.ixtetix.app.activity.base.BaseTabActivity;
import com.ixtetix.app.fragment.SubmitOrderFragment;
import lib.hd.notify.GlobalNotifier.TNotifyType;

public class SubmitOrderActivity extends BaseTabActivity {

	private int initialTab; // 由外部指定初始展示的Tab。0: orgnization product,1: my order list

	@Override
	public void initTitleBar() {
		super.initTitleBar();
		getTitleBar().addImageViewLeft(R.drawable.titlebar_icon_back_selector,
				new BackClickListener(this));
		getTitleBar().addTextViewRight(getString(R.string.help), new HelpClickListener(this));
	}

	@Override
	public void initData() {
		super.initData();
		// Read after super.initData and then handed to setActivateItem; the value is passed on as
		// given.
		initialTab = getIntent().getIntExtra("show_tab", 0);
		
		setActivateItem(initialTab);
	}

	@Override
	public void onGlobalNotify(TNotifyType type, Object data) {
		super.onGlobalNotify(type, data);
		if (type == TNotifyType.submit_order_empty_page) {
			// Selects the left tab the same way a tap on it would.
			performClickTabLeft();
		} else if (type == TNotifyType.submit_order_finish) {
			finish();
		} 
	}

	@Override
	protected Fragment initTabLeftFragment() {
		return SubmitOrderFragment.newInstance(0);
	}

	@Override
	protected Fragment initTabRightFragment() {
		return SubmitOrderFragment.newInstance(1);
	}

	@Override
	protected CharSequence getTabTextLeft() {
		return getString(R.string.titlebar_submitorder_organization_product);
	}

	@Override
	protected CharSequence getTabTextRight() {
		return getString(R.string.titlebar_submitorder_my_order);
	}

}
