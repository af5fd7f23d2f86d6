/*
 * Two-tab container for imported customers; initData adds the all-customers list first, then the
 * archived list, and both click handlers only call BaseTwoTabFragment's versions.
 */
package com.ixtetix.app.fragment.customer.imported;

import com.ixtetix.app.fragment.customer.BaseTwoTabFragment;

public class ImportMainFragment extends BaseTwoTabFragment {

    @Override
    public void initData() {
        add(new ImportListAllFragment());
        add(new ImportListFilingFragment());
    }

    @Override
    protected void onClickLeft() {
        super.onClickLeft();
    }

    @Override
    protected void onClickRight() {
        super.onClickRight();
    }
}
