/*
 * Order list guide dialog that closes when its image is tapped. Any call to finish saves
 * "order_guide" as true in SpConfig.
 */
package com.ixtetix.app.activity.order;

import com.ixtetix.app.sp.SpConfig;

import android.view.View;

import com.ixtetix.app.R;

import lib.hd.activity.base.BaseDialogActivity;

public class OrderListGuideActivity extends BaseDialogActivity {

	@Override
	public int getContentViewId() {
		return R.layout.activity_order_list_guide;
	}

	@Override
	public void initData() {}

	@Override
	public void initTitleBar() {
		getTitleBar().gone();
	}

	@Override
	public void findViews() {}

	@Override
	public void setViewsValue() {
		setOnClickListener(R.id.order_iv_guide);
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.order_iv_guide) {
			finish();
		}
	}

	@Override
	public void finish() {
		// Saved before super.finish, so the flag is stored on every path that closes the screen
		// through finish.
		SpConfig.getInstance().save("order_guide", true);
		super.finish();
	}
}
