/*
 * Two-page swipe guide shown as a dimmed, transparent window with no title bar. Each page is a
 * fragment, and an icon page indicator marks the current page.
 */
package com.ixtetix.app.activity.discovery;

import android.graphics.Color;
import android.view.WindowManager;

import com.ixtetix.app.R;
import com.ixtetix.app.adapter.discovery.DiscoveryResultGuideAdapter;
import com.ixtetix.app.fragment.discovery.GuideLeftFragment;
import com.ixtetix.app.fragment.discovery.GuideRightFragment;

import lib.hd.activity.base.BaseViewPagerActivity;
import lib.self.tools.ScreenUtil;
import lib.self.ex.instance.PagerAdapterInstance;
import lib.self.view.pageIndicator.IconPageIndicator;
import lib.self.view.pageIndicator.PageIndicator;

public class DiscoveryResultGuideActivity extends BaseViewPagerActivity {

	@Override
	public int getContentViewId() {
		return R.layout.activity_discovery_result_guide;
	}

	@Override
	public void initData() {
		// Turns the window into a see-through dialog with a transparent background, the
		// DialogStyle theme and a 0.8 dim behind it, so the screen underneath stays visible but
		// darkened.
		setBackgroundColor(Color.TRANSPARENT);
		ScreenUtil.initWindow(this);
		setTheme(R.style.DialogStyle);
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.dimAmount = 0.8f;
		getWindow().setAttributes(params);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

		// The pages are added in order, the left guide first and the right guide second.
		add(new GuideLeftFragment());
		add(new GuideRightFragment());
	}

	@Override
	public void initTitleBar() {
		getTitleBar().gone();
	}

	@Override
	protected PagerAdapterInstance initPagerAdapter() {
		return new DiscoveryResultGuideAdapter(getSupportFragmentManager());
	}

	@Override
	protected PageIndicator initPageIndicator() {
		IconPageIndicator mIndicator = (IconPageIndicator) findViewById(R.id.discovery_result_guide_indicator);
		mIndicator.setIndicatorSpace(dpToPx(10));
		return mIndicator;
	}

	@Override
	protected Boolean enableSwipeFinish() {
		// Swipe-to-finish is turned off, so horizontal swipes only change pages.
		return false;
	}

	@Override
	protected void startInAnim() {
		startActSwitchAnim(R.anim.no_effct, R.anim.hold);
	}

	@Override
	protected void startOutAnim() {
		startActSwitchAnim(R.anim.hold, R.anim.no_effct);
	}

}
