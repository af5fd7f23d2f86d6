package com.ixtetix.app.activity.faqs;

import androidx.viewpager.widget.ViewPager;

/**
 * Keeps the FAQ tabs in step with the pager: only the shown page's tab is selected.
 */
class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    private final FAQsMainActivity mActivity;

    PageChangeListener(FAQsMainActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        mActivity.setAllTabsSelected(false);
        mActivity.tabViews.get(position).setSelected(true);
    }
}
