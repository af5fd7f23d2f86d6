/*
 * Two-tab screen whose tab labels sit in the middle of the title bar, and each tab lazily creates
 * its own fragment. Clicking a tab marks it selected, creates its fragment on the first visit,
 * shows it and then calls the clickTabItem hook. setViewsValue opens the starting tab chosen
 * through setActivateItem by simulating a click on it. Fragments are stored in the base class
 * under the resource id of their tab view, which getCurrent also relies on.
 */
package com.ixtetix.app.activity.base;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixtetix.app.App;
import com.ixtetix.app.R;

import lib.hd.activity.base.BaseFragMgrActivity;
import lib.self.util.view.LayoutUtil;

public abstract class BaseTabActivity extends BaseFragMgrActivity {
    private OnTabClickLsn mClickLsn;
    public TextView mTvTabLeft;
    public TextView mTvTabRight;
    /**
     * Starts at KTabLeft (0); setViewsValue treats any other value as the right tab.
     */
    private int mActivateItem;
    public boolean left = true;
    public static final int KTabLeft = 0;
    public static final int KTabRight = 1;

    public boolean isLeft() {
        return left;
    }

    /**
     * Keeps the two tab views mutually exclusive in their selected state.
     */
    public void setLeft(boolean left) {
        this.left = left;
        mTvTabLeft.setSelected(left);
        mTvTabRight.setSelected(!left);
    }

    @Override
    public void initTitleBar() {
        final View v = getLayoutInflater().inflate(R.layout.tab_view_pager_title_mid, null);
        // The tab strip is as wide as its content and as tall as the tab_height dimension.
        LinearLayout.LayoutParams params = LayoutUtil.getLinearParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                (int) App.ct().getResources().getDimension(R.dimen.tab_height));
        getTitleBar().addViewMid(v, params, null);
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
        // The tab views come from initTitleBar, so it must have run before this method.
        if (mActivateItem == KTabLeft) {
            performClickTabLeft();
        } else {
            performClickTabRight();
        }
    }

    private class OnTabClickLsn implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tab_view_pager_title_mid_tv_left:
                    // Selection is marked before the fragment switch, and the clickTabItem hook
                    // runs last, after the tab's fragment is shown.
                    setLeft(true);
                    setCurrentItem(KTabLeft, R.id.tab_view_pager_title_mid_tv_left);
                    clickTabItem(KTabLeft);
                    break;
                case R.id.tab_view_pager_title_mid_tv_right:
                    setLeft(false);
                    setCurrentItem(KTabRight, R.id.tab_view_pager_title_mid_tv_right);
                    clickTabItem(KTabRight);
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

    /**
     * Must be called before setViewsValue runs for the chosen tab to open first.
     */
    public void setActivateItem(int item) {
        mActivateItem = item;
    }

    protected void clickTabItem(int position) {

    }

    /**
     * position picks which factory builds the fragment, and resId is the key it is stored and
     * shown under. Only the first visit to a tab creates its fragment; later visits only show the
     * stored one.
     */
    protected void setCurrentItem(int position, int resId) {
        if (position == KTabLeft) {
            Fragment mFragmentLeft = getFragment(resId);
            if (mFragmentLeft == null) {
                mFragmentLeft = initTabLeftFragment();
                add(resId, mFragmentLeft);
            }
            show(resId);
        } else {
            Fragment mFragmentRight = getFragment(resId);
            if (mFragmentRight == null) {
                mFragmentRight = initTabRightFragment();
                add(resId, mFragmentRight);
            }
            show(resId);
        }
    }

    /**
     * Reports left only when the left fragment exists and is visible. Any other case returns
     * right, including when no fragment has been created yet.
     */
    protected int getCurrent() {
        Fragment mFragmentLeft = getFragment(R.id.tab_view_pager_title_mid_tv_left);
        if (mFragmentLeft != null && mFragmentLeft.isVisible()) {
            return KTabLeft;
        }
        return KTabRight;
    }

    protected abstract CharSequence getTabTextLeft();

    protected abstract CharSequence getTabTextRight();

    protected abstract Fragment initTabLeftFragment();

    protected abstract Fragment initTabRightFragment();

}
