/*
 * Two-page pager screen with tab labels in the title bar that stay in step with the current page.
 * initData is final and adds the left then the right child from the abstract factories. A tab
 * click moves the pager to that page, and the page listener updates which tab is marked selected,
 * whether the page changed by a swipe or a click.
 */
package com.ixtetix.app.activity.base;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ixtetix.app.R;

import lib.hd.activity.base.BaseViewPagerActivity;

public abstract class BaseTabViewPagerActivity extends BaseViewPagerActivity {

    private OnTabClickLsn mClickLsn;

    private TextView mTvTabLeft;
    private TextView mTvTabRight;
    protected static final int KTabLeft = 0;
    protected static final int KTabRight = 1;

    protected abstract Fragment getLeftChild();

    protected abstract Fragment getRightChild();

    @Override
    public final void initData() {
        Fragment left = getLeftChild();
        Fragment right = getRightChild();

        add(left);
        add(right);
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        final View v = getLayoutInflater().inflate(R.layout.tab_view_pager_title_mid, null);
        getTitleBar().addViewMid(v, null);
        mTvTabLeft = (TextView) v.findViewById(R.id.tab_view_pager_title_mid_tv_left);
        mTvTabRight = (TextView) v.findViewById(R.id.tab_view_pager_title_mid_tv_right);
        mTvTabLeft.setText(getTabTextLeft());
        mTvTabRight.setText(getTabTextRight());

        mClickLsn = new OnTabClickLsn();
        mTvTabLeft.setOnClickListener(mClickLsn);
        mTvTabRight.setOnClickListener(mClickLsn);
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        // Any page other than KTabLeft (0) marks the right tab as selected.
        setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                if (position == KTabLeft) {
                    mTvTabLeft.setSelected(true);
                    mTvTabRight.setSelected(false);
                } else {
                    mTvTabLeft.setSelected(false);
                    mTvTabRight.setSelected(true);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Marks the left tab selected at the start, before any page-change callback has fired.
        mTvTabLeft.setSelected(true);
    }

    protected abstract CharSequence getTabTextLeft();

    protected abstract CharSequence getTabTextRight();

    /**
     * Only moves the pager; the tab highlight follows through onPageSelected.
     */
    private class OnTabClickLsn implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tab_view_pager_title_mid_tv_left:
                    setCurrentItem(KTabLeft);
                    break;
                case R.id.tab_view_pager_title_mid_tv_right:
                    setCurrentItem(KTabRight);
                    break;

                default:
                    break;
            }
        }

    }

    protected void performClickTabLeft() {
        mTvTabLeft.performClick();
    }

    protected void performClickTabRight() {
        mTvTabRight.performClick();
    }

}
