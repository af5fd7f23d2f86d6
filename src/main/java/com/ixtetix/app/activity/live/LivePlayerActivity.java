/*
 * Shows a live broadcast full screen as a single LivePlayerFragment page with no title bar,
 * passing every back press to that fragment's handleBackPressed.
 */
package com.ixtetix.app.activity.live;

import com.ixtetix.app.fragment.live.LivePlayerFragment;

import lib.hd.activity.base.BaseViewPagerActivity;

/**
 * 观看直播主Activity
 *
 */
public class LivePlayerActivity extends BaseViewPagerActivity {

    @Override
    public void initData() {
        add(new LivePlayerFragment());
    }

    @Override
    public void initTitleBar() {
        getTitleBar().gone();
    }

    @Override
    protected boolean needHandleKeyBackEvent() {
        return true;
    }

    @Override
    protected void handleKeyBackEvent() {
        // Page 0 is the only page, added in initData, so this cast always holds.
        LivePlayerFragment fragment = (LivePlayerFragment) getItem(0);
        fragment.handleBackPressed();
    }

}
