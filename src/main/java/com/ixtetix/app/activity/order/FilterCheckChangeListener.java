/*
 * Switches OrderInTimeFilterActivity between its person and company tabs as the radio group's
 * checked button changes.
 */
package com.ixtetix.app.activity.order;

import lib.self.views.NestRadioGroup;

/**
 * Person / company switch of OrderInTimeFilterActivity.
 */
class FilterCheckChangeListener implements NestRadioGroup.OnCheckedChangeListener {
    private final OrderInTimeFilterActivity mActivity;

    FilterCheckChangeListener(OrderInTimeFilterActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onCheckedChanged(NestRadioGroup group, int checkedId) {
        // Any checked id other than personRadio's, including an unexpected one, selects the
        // company tab.
        if (checkedId == mActivity.personRadio.getId()) {
            mActivity.selectPersonTab();
        } else {
            mActivity.selectCompanyTab();
        }
    }
}
