/*
 * Static About Us screen; initData builds the title bar by calling super.initTitleBar directly,
 * because the override of initTitleBar here does nothing.
 */
package com.ixtetix.calc.lib.activity;

import com.ixtetix.calc.lib.R;
import com.ixtetix.calc.lib.activity.base.BaseActivity;

public class AboutUsActivity extends BaseActivity {

    @Override
    public int getContentViewId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initData() {
        super.initTitleBar();
        getTitleBar().addTextViewMid(R.string.titlebar_name_about_us);
    }

    @Override
    public void initTitleBar() {
        // nothing to do
    }

    @Override
    public void findViews() {
        // nothing to do
    }

    @Override
    public void setViewsValue() {
        // nothing to do
    }
}
