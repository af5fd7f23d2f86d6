/*
 * Shows a pager screen with the change-password title centred in its title bar and a single
 * ChangePwdFragment as its only page.
 */
package com.ixtetix.app.activity.user;

import com.ixtetix.app.R;
import com.ixtetix.app.fragment.base.ChangePwdFragment;

import lib.hd.activity.base.BaseViewPagerActivity;

/**
 * 修改密码
 */
public class ChangePwdActivity extends BaseViewPagerActivity {

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid(R.string.titlebar_change_pwd);
    }

    @Override
    public void initData() {
        add(new ChangePwdFragment());
    }
}
