/*
 * Hosts a pager that adds a single OrderListFragment page of type 0 and reads an "order_type"
 * intent extra into mCurrentIndex, defaulting to 0. The title bar, click and setCurentGold
 * overrides are empty, and the other overrides only defer to the base class.
 */
package com.ixtetix.app.fragment.order;

import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import lib.hd.fragment.base.BaseViewPagerFragment;
import lib.self.view.pageIndicator.UnderlinePageIndicator;

public class OrderMainFragment extends BaseViewPagerFragment {

    private TextView mTvMember;
    private TextView mTvGold;
    private TextView mTvTao;
    private TextView mTvAll;
    private UnderlinePageIndicator mIndicatorContent;

    private ArrayList<TextView> mButtons;
    private int mCurrentIndex = 0;

    @Override
    public void initData() {
        // Only one page is added, so the pager holds a single list.
        add(OrderListFragment.getInstance(0));

        mButtons = new ArrayList<>();
        // The index is read from the host intent; nothing else in this class uses it.
        mCurrentIndex = getIntent().getIntExtra("order_type", 0);
    }

    @Override
    public void initTitleBar() {
    }

    @Override
    public int getContentHeaderViewId() {
        return super.getContentHeaderViewId();
    }

    @Override
    public void findViews() {
        super.findViews();
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();

    }

    @Override
    public void onClick(View v) {
    }

    public void setCurentGold() {
    }


}
