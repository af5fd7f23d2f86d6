/*
 * Shows ToolsFragment as the only fragment of an activity with its title bar hidden: setViewsValue
 * registers the fragment at index 0 and shows that index.
 */
package com.ixtetix.app.fragment.calc.tools;

import lib.hd.activity.base.BaseFragMgrActivity;

public class NewToolsActivity extends BaseFragMgrActivity {

    @Override
    public void initData() {
        super.initData();

    }

    @Override
    public void initTitleBar() {
        getTitleBar().gone();
    }

    @Override
    public void findViews() {

    }

    @Override
    public void setViewsValue() {
        ToolsFragment fragment = new ToolsFragment();
        add(0, fragment);
        show(0);
    }
}
