/*
 * Two-tab container for micro-shop customers that adds the all-customers list, then the archived
 * list; the overridden click handlers only call BaseTwoTabFragment's versions.
 */
package com.ixtetix.app.fragment.customer.ms;

import com.ixtetix.app.fragment.customer.BaseTwoTabFragment;

public class MSMainFragment extends BaseTwoTabFragment {

    @Override
    public void initData() {
        add(new MSListAllFragment());
        add(new MSListFilingFragment());
    }

    @Override
    protected void onClickRight() {
        super.onClickRight();
    }

    @Override
    protected void onClickLeft() {
        super.onClickLeft();
    }
}
