/*
 * Hosts a single UserEditUploadFragment in the base view-pager activity and puts the edit-info
 * string in the middle of the title bar.
 */
package com.ixtetix.app.activity.user;

import com.ixtetix.app.R;
import com.ixtetix.app.fragment.base.UserEditUploadFragment;

import lib.hd.activity.base.BaseViewPagerActivity;

public class UserEditUploadActivity extends BaseViewPagerActivity {

    @Override
    public void initData() {
        add(new UserEditUploadFragment());
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid(R.string.titlebar_user_edit_info);
    }
}
