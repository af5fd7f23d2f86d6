/*
 * Shows the user's coupons on two swipeable pages, unused then used, with a header holding two tab
 * views and an underline indicator. Page index and tab index must agree: initData adds the
 * fragments and findViews adds the tabs in the same order. Tapping a tab moves the pager to that
 * index, and each page change sets the selected state of the matching tab. mTabs is created in
 * initData and filled in findViews, and initPageIndicator needs mIndicator from findViews.
 */
package com.ixtetix.app.activity.action;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.ixtetix.app.R;
import com.ixtetix.app.fragment.action.UnusedCouponFragment;
import com.ixtetix.app.fragment.action.UsedCouponFragment;

import java.util.ArrayList;
import java.util.List;

import lib.hd.activity.base.BaseViewPagerActivity;
import lib.self.util.res.ResLoader;
import lib.self.view.pageIndicator.PageIndicator;
import lib.self.view.pageIndicator.UnderlinePageIndicator;

/** 我的优惠券 */
public class MyCouponActivity extends BaseViewPagerActivity {
    /**
     * Tab at index i stands for page i: 0 is unused, 1 is used.
     */
    private List<View> mTabs;
    private UnderlinePageIndicator mIndicator;

    @Override
    public void initTitleBar() {
        getTitleBar().setBackgroundColor(getResources().getColor(R.color.white));
        getTitleBar().addBackIcon(R.drawable.titlebar_balk_back, this);
        getTitleBar().addTextViewMid(R.string.titlebar_my_coupons, getResources().getColor(R.color.text_333));
        // The right title text opens the expired coupon list.
        getTitleBar().addTextViewRight(R.string.titlebar_coupons_expired, R.color.text_333, false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ExpiredCouponActivity.class);
            }
        });
    }

    @Override
    public void initData() {
        // Adding order fixes page indices, which mTabs mirrors.
        add(new UnusedCouponFragment());
        add(new UsedCouponFragment());

        // Created here because findViews adds to it.
        mTabs = new ArrayList<>();
    }

    @Override
    public void findViews() {
        super.findViews();
        mTabs.add(findViewById(R.id.my_coupon_header_tv_unused));
        mTabs.add(findViewById(R.id.my_coupon_header_tv_used));

        mIndicator = (UnderlinePageIndicator) findViewById(R.id.my_coupon_header_indicator);
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        // Both tabs report clicks to this activity's onClick.
        setOnClickListener(R.id.my_coupon_header_tv_unused);
        setOnClickListener(R.id.my_coupon_header_tv_used);

        setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Leaves exactly one tab selected; for example position 1 selects the used tab and
                // clears the unused one.
                for (int i = 0; i < mTabs.size(); i++) {
                    if (i == position) {
                        mTabs.get(i).setSelected(true);
                    } else {
                        mTabs.get(i).setSelected(false);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Marks the first tab before any page change has been reported.
        mTabs.get(0).setSelected(true);
    }

    @Override
    public View getHeaderView() {
        return getLayoutInflater().inflate(R.layout.my_coupon_header, null);
    }

    @Override
    protected PageIndicator initPageIndicator() {
        // Blue underline that stays fully drawn instead of fading.
        mIndicator.setSelectedColor(ResLoader.getColor(R.color.blue));
        mIndicator.setFades(false);
        return mIndicator;
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < mTabs.size(); i++) {
            // Tapping the used tab matches i = 1, so the pager scrolls smoothly to page 1 and
            // onPageSelected updates the tabs; clicks on other views match nothing.
            if (mTabs.get(i).equals(v)) {
                setCurrentItem(i, true);
                return;
            }
        }
    }
}
