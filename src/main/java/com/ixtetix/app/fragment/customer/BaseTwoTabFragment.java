/*
 * Two-tab pager fragment, with an all tab and a filing tab, that uses a shared header layout and
 * an underline indicator. The header labels and the pager stay in sync both ways: swiping changes
 * which label is selected, and tapping a label selects it, moves the pager and then calls one of
 * two empty hooks for subclasses.
 */
package com.ixtetix.app.fragment.customer;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ixtetix.app.R;

import lib.hd.fragment.base.BaseViewPagerFragment;
import lib.self.util.res.ResLoader;
import lib.self.view.pageIndicator.PageIndicator;
import lib.self.view.pageIndicator.UnderlinePageIndicator;

public class BaseTwoTabFragment extends BaseViewPagerFragment {
    /**
     * Page indices of the two tabs; onPageSelected and onClick both rely on the all tab being page
     * 0 and the filing tab being page 1.
     */
    private final int KALL = 0;
    private final int KFiling = 1;
    private TextView mTvAll;
    private TextView mTvFiling;
    private UnderlinePageIndicator mIndicatorContent;

    @Override
    public void initData() {

    }

    @Override
    public void initTitleBar() {
        getTitleBar().gone();
    }

    @Override
    public int getContentHeaderViewId() {
        return R.layout.customer_common_header;
    }

    @Override
    public void findViews() {
        super.findViews();
        mTvAll = (TextView) findViewById(R.id.customer_common_all);
        mTvFiling = (TextView) findViewById(R.id.customer_common_filing);
        mIndicatorContent = (UnderlinePageIndicator) findViewById(R.id.customer_common_indicator);
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        // The shared header also holds three order-specific views, which this two-tab screen
        // hides.
        goneView(findViewById(R.id.customer_order_tao));
        goneView(findViewById(R.id.customer_order_member));
        goneView(findViewById(R.id.customer_order_vip));
        setOnClickListener(R.id.customer_common_all);
        setOnClickListener(R.id.customer_common_filing);

        // The all tab starts selected, to match the pager's first page.
        mTvAll.setSelected(true);
        setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any page other than 0 or 1 leaves both labels unchanged.
                switch (position) {
                    case KALL:
                        switchTab(mTvAll);
                        defaultTab(mTvFiling);
                        break;
                    case KFiling:
                        switchTab(mTvFiling);
                        defaultTab(mTvAll);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });
    }

    @Override
    protected PageIndicator initPageIndicator() {
        // Relies on findViews having run first, since mIndicatorContent is still null before that;
        // the configured view is returned for the base class to drive.
        mIndicatorContent.setSelectedColor(ResLoader.getColor(R.color.blue));
        mIndicatorContent.setFades(false);
        return mIndicatorContent;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Tapping the all tab calls onClickRight, and tapping the filing tab calls
            // onClickLeft, each after the pager has moved.
            case R.id.customer_common_all:
                switchTab(mTvAll);
                defaultTab(mTvFiling);
                setCurrentItem(KALL);
                onClickRight();
                break;
            case R.id.customer_common_filing:
                switchTab(mTvFiling);
                defaultTab(mTvAll);
                setCurrentItem(KFiling);
                onClickLeft();
                break;
        }
    }

    private void switchTab(TextView tv) {
        tv.setSelected(true);
    }

    private void defaultTab(TextView tv) {
        tv.setSelected(false);
    }

    /**
     * Empty hooks that subclasses override to act on a tab tap.
     */
    protected void onClickRight() {

    }

    protected void onClickLeft() {

    }
}
