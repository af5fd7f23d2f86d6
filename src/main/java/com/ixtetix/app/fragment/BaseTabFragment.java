/*
 * Two-tab fragment host: initTitleBar puts a left and a right text tab in the middle of the title
 * bar, and a click on either tab creates that tab's fragment on first use and shows it.
 * setViewsValue clicks the tab chosen through setActivateItem so the first content appears, and it
 * relies on initTitleBar having already run, since it uses the tab views. Subclasses supply the
 * labels and build each tab's fragment.
 */
package com.ixtetix.app.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixtetix.app.R;

import lib.hd.fragment.base.BaseFragMgrFragment;

public abstract class BaseTabFragment extends BaseFragMgrFragment {
    /**
     * Tab indices; setViewsValue and setCurrentItem treat any value other than KTabLeft as the
     * right tab.
     */
    public static final int KTabLeft = 0, KTabRight = 1;
    /**
     * Starts at 0, which is KTabLeft, until setActivateItem changes it.
     */
    private int mActivateItem;
    private TextView mTvTabLeft, mTvTabRight;
    private OnTabClickLsn mClickLsn;

    @Override
    public void initTitleBar() {
        View v = getLayInflater().inflate(R.layout.tab_view_pager_title_mid, null);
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
    public void findViews() {

    }

    @Override
    public void setViewsValue() {
        if (mActivateItem == KTabLeft) {
            performClickTabLeft();
        } else {
            performClickTabRight();
        }
    }

    protected void performClickTabLeft() {
        mTvTabLeft.performClick();
    }

    protected void performClickTabRight() {
        mTvTabRight.performClick();
    }

    /**
     * Affects only the next setViewsValue call; it does not switch tabs by itself.
     */
    public void setActivateItem(int item) {
        mActivateItem = item;
    }

    protected abstract CharSequence getTabTextLeft();

    protected abstract CharSequence getTabTextRight();

    protected abstract Fragment initTabLeftFragment();

    protected abstract Fragment initTabRightFragment();

    /**
     * The tab's view id is also the key of its child fragment. The first click on the left tab
     * finds no fragment for that id, builds one with initTabLeftFragment and adds it. Later clicks
     * find it by the same id and only call show.
     */
    protected void setCurrentItem(int position, int resid) {
        if (position == KTabLeft) {
            Fragment mFragmentLeft = getFragment(resid);
            if (mFragmentLeft == null) {
                mFragmentLeft = initTabLeftFragment();
                add(resid, mFragmentLeft);
            }

            show(resid);

        } else {
            Fragment mFragmentRight = getFragment(resid);
            if (mFragmentRight == null) {
                mFragmentRight = initTabRightFragment();
                add(resid, mFragmentRight);
            }

            show(resid);
        }
    }

    private class OnTabClickLsn implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Clicks on any other view fall through and do nothing.
            switch (v.getId()) {
                case R.id.tab_view_pager_title_mid_tv_left:
                    setCurrentItem(KTabLeft, R.id.tab_view_pager_title_mid_tv_left);
                    break;
                case R.id.tab_view_pager_title_mid_tv_right:
                    setCurrentItem(KTabRight, R.id.tab_view_pager_title_mid_tv_right);
                    break;

                default:
                    break;
            }
        }
    }
}
