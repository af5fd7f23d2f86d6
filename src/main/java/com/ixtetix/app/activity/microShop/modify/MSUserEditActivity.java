/*
 * Hosts an MSUserEditFragment with the update and stats flags from the intent. It lets the
 * fragment decide whether back asks for confirmation.
 */
package com.ixtetix.app.activity.microShop.modify;

import com.ixtetix.app.fragment.base.MSUserEditFragment;

public class MSUserEditActivity extends MSBaseModifyActivity {

    private MSUserEditFragment mFragment;

    @Override
    public void initData() {
        boolean isUpdate = getIntent().getBooleanExtra("ms_update_user", false);
        boolean isUmengStats = getIntent().getBooleanExtra("umeng_stats", false);
        mFragment = new MSUserEditFragment();
        mFragment.setData(isUpdate, isUmengStats);
        add(mFragment);
    }

    @Override
    public void initTitleBar() {
        getTitleBar().gone();
    }

    /**
     * Uses the fragment created in initData, so initData must run before the back key is handled.
     */
    @Override
    protected boolean needHandleKeyBackEvent() {
        return mFragment.getOtherEnable();
    }

}
