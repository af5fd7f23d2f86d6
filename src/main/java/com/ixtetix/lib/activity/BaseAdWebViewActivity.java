/*
 * Base for an ad shown in a web view. The system back key leaves the ad for the next page, adding
 * the new-tip mark when the "showNewTip" extra is true. Both AdPage callbacks, onAdEnd and
 * onAdReady, do nothing here.
 */
package com.ixtetix.lib.activity;

import android.view.View;

import com.ex.lib.Logger;
import com.ixtetix.lib.AppConstants;
import com.ixtetix.lib.activity.base.BaseWebViewActivity;
import com.ixtetix.lib.ad.AdPage;

public abstract class BaseAdWebViewActivity extends BaseWebViewActivity
		implements AdPage {
	public boolean showNewTip; // 跳转到下一页面是否显示new标记 默认没显示

	@Override
	public void initData() {
		super.initData();

		showNewTip = getIntent().getBooleanExtra("showNewTip", false);
		Logger.d(TAG, "mShowNewTip = " + showNewTip);
	}

	@Override
	public void initTitleBar() {
		getTitlebar().addLeftImage(AppConstants.drawable.titlebar_icon_back_selector,
				new AdWebViewBackListener(this));
		// The middle title starts hidden (View.GONE).
		mTvTitlebarMid = getTitlebar().addMidTextView(mTitle, -1, View.GONE);
	}

	@Override
	public void onBackPressed() {
		if (!showNewTip) {
			goNextPage();
		} else {
			goNextPageWithNewTip();
		}
	}

	@Override
	public void onAdEnd() {
	}

	@Override
	public void onAdReady() {
	}
}
