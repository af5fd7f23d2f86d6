/*
 * Hosts three question-list fragments in a swipeable pager with a clickable tab row above it.
 * initData adds the fragments in the same order that setViewsValue fills tabViews, so each tab's
 * list index is its page index, and onClick relies on that to jump to a page. The first tab starts
 * selected, and setAllTabsSelected changes the selected state of every tab together.
 */
package com.ixtetix.app.activity.faqs;

import android.view.View;

import com.ixtetix.app.R;
import com.ixtetix.app.fragment.faqs.AllQuestionFragment;
import com.ixtetix.app.fragment.faqs.MyAnwserFragment;
import com.ixtetix.app.fragment.faqs.NewestQuestionFragment;

import java.util.ArrayList;
import java.util.List;

import lib.hd.activity.base.BaseViewPagerActivity;
import lib.self.util.res.ResLoader;
import lib.self.view.pageIndicator.PageIndicator;
import lib.self.view.pageIndicator.UnderlinePageIndicator;

public class FAQsMainActivity extends BaseViewPagerActivity {

	private View newestTab, allTab, myTab;
	private UnderlinePageIndicator tabIndicator;

	/**
	 * Tab views in page order, which must line up with the fragment order in initData.
	 */
	List<View> tabViews;
	/**
	 * Page indices of the three tabs, matching the order in which the fragments are added.
	 */
	public static final int TAB_NEWEST = 0x00;
	public static final int TAB_ALL = 0x01;
	public static final int TAB_MY = 0x02;

	@Override
	public int getContentViewId() {
		return R.layout.activity_faqs_main;
	}

	@Override
	public void initData() {
		add(new NewestQuestionFragment());
		add(new AllQuestionFragment());
		add(new MyAnwserFragment());
		// Only created here; it is filled in setViewsValue, once the tab views have been found.
		tabViews = new ArrayList<View>();
	}

	@Override
	public void initTitleBar() {
		super.initTitleBar();
		getTitleBar().addTextViewMid(R.string.faqs);
		getTitleBar().addImageViewRight(
				R.drawable.faqs_search_result_icon_selector,
				new SearchClickListener(this));
	}

	@Override
	public void findViews() {
		super.findViews();
		newestTab = findViewById(R.id.faqs_main_tv_newest);
		allTab = findViewById(R.id.faqs_main_tv_all);
		myTab = findViewById(R.id.faqs_main_tv_my);
		tabIndicator = (UnderlinePageIndicator) findViewById(R.id.faqs_main_indicator);
	}

	@Override
	public void setViewsValue() {
		super.setViewsValue();

		tabViews.add(newestTab);
		tabViews.add(allTab);
		tabViews.add(myTab);

		for (int i = 0; i < tabViews.size(); i++) {
			tabViews.get(i).setOnClickListener(this);
		}

		setOnPageChangeListener(new PageChangeListener(this));
		newestTab.setSelected(true);
		setScrollable(true);
		// Keeps every page alive off screen, so switching tabs does not rebuild the fragments.
		setOffscreenPageLimit(getCount());
	}

	final void setAllTabsSelected(boolean selected) {
		for (int i = 0; i < tabViews.size(); i++) {
			tabViews.get(i).setSelected(selected);
		}
	}

	@Override
	public void onClick(View v) {
		for (int i = 0; i < tabViews.size(); i++) {
			if (v.equals(tabViews.get(i))) {
				// A tab click jumps straight to its page without animation; views not in the list
				// are ignored.
				setCurrentItem(i, false);
				break;
			}
		}
	}

	@Override
	protected PageIndicator initPageIndicator() {
		tabIndicator.setSelectedColor(ResLoader.getColor(R.color.blue));
		tabIndicator.setFades(false);
		return tabIndicator;
	}

}
