/*
 * Hosts three marketing pages (customer, share and barcode fragments) in a pager under a header of
 * three tab text views with an underline indicator. Tabs and pages stay in sync both ways.
 * Clicking a tab moves the pager to that page, and a page change marks only the matching tab as
 * selected. The tab views are found by resource name, so their count and order must match the
 * fragments added in initData.
 */
package com.ixtetix.app.activity.microShop;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.ixtetix.app.R;
import com.ixtetix.app.fragment.microShop.MSMarketingBarcodeFragment;
import com.ixtetix.app.fragment.microShop.MSMarketingCustomerFragment;
import com.ixtetix.app.fragment.microShop.MSMarketingShareFragment;

import java.util.ArrayList;
import java.util.List;

import lib.hd.activity.base.BaseViewPagerActivity;
import lib.self.util.res.ResLoader;
import lib.self.util.res.ResUtil;
import lib.self.view.pageIndicator.PageIndicator;
import lib.self.view.pageIndicator.UnderlinePageIndicator;

// 营销能力
public class MSMarketingActivity extends BaseViewPagerActivity {

    /**
     * Header tab views, where index i matches pager page i. The list is created in initData and
     * filled in findViews, so initData must run before findViews.
     */
    private List<View>      mTabViews;


    @Override
    public void initData() {
        // The order of these adds sets the page indexes: 0 is customer, 1 is share and 2 is
        // barcode. These must line up with tabs 0 to 2.
        add(new MSMarketingCustomerFragment());
        add(new MSMarketingShareFragment());
        add(new MSMarketingBarcodeFragment());

        mTabViews = new ArrayList<>();
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();

        getTitleBar().addTextViewMid(R.string.titlebar_ms_marketing);
    }

    @Override
    public void findViews() {
        super.findViews();

        for (int i = 0; i < 3; i++) {
            // The id is resolved by name at runtime, so i = 1 looks up
            // ms_marketing_header_tab_tv_1. The loop bound of 3 equals the number of fragments
            // added in initData.
            mTabViews.add(findViewById(ResLoader.getIdentifier("ms_marketing_header_tab_tv_" + i, ResUtil.TResType.id)));
        }
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();

        for (int i = 0; i < mTabViews.size(); i++) {
            mTabViews.get(i).setOnClickListener(this);
        }
        // The first tab is selected by hand to match the starting page 0, because the listener
        // below reacts only to later page selections.
        mTabViews.get(0).setSelected(true);

        setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Exactly one tab ends up selected: the one at the new position is set to true and
                // every other tab to false.
                for (int i = 0; i < mTabViews.size(); i++) {
                    if (i == position) {
                        mTabViews.get(i).setSelected(true);
                    } else {
                        mTabViews.get(i).setSelected(false);
                    }
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public View getHeaderView() {
        return getLayoutInflater().inflate(R.layout.ms_marketing_header_tab, null);
    }

    @Override
    protected PageIndicator initPageIndicator() {
        UnderlinePageIndicator indicator = (UnderlinePageIndicator) findViewById(R.id.ms_marketing_header_tab_indicator);

        // The underline is drawn in solid blue without fading under the current page.
        indicator.setFades(false);
        indicator.setSelectedColor(ResLoader.getColor(R.color.blue));

        return indicator;
    }

    @Override
    public void onClick(View v) {
        // The clicked view is matched against the tab list by position; a view that is not in the
        // list is ignored.
        for (int i = 0; i < mTabViews.size(); i++) {
            if (mTabViews.get(i).equals(v)) {
                setCurrentItem(i);
                return;
            }
        }
    }
}
