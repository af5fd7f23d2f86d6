/*
 * Hosts a single RegisterFragment in the base view-pager activity and puts the register string in
 * the middle of the title bar.
 */
package com.ixtetix.app.activity.user;

import com.ixtetix.app.R;
import com.ixtetix.app.fragment.base.RegisterFragment;

import lib.hd.activity.base.BaseViewPagerActivity;

public class RegisterActivity extends BaseViewPagerActivity {

    @Override
    public void initData() {
        add(new RegisterFragment());
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid(R.string.titlebar_register);
    }
}
