/*
 * Shows the review sign layout with a left title-bar text whose clicks go to a
 * CompleteClickListener built on this activity; the data and view setup hooks do nothing.
 */
package com.ixtetix.app.activity.user.review;

import com.ixtetix.app.R;

import lib.hd.activity.base.BaseActivity;

public class SpecialSignActivity extends BaseActivity {
    @Override
    public int getContentViewId() {
        return R.layout.activity_review_sign;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewLeft(R.string.titlebar_complete,new CompleteClickListener(this));
    }

    @Override
    public void findViews() {

    }

    @Override
    public void setViewsValue() {

    }

}
