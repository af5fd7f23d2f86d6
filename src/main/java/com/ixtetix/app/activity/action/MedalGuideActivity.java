/*
 * Shows the medal guide as a dialog that closes on any tap of its layout, the only view given the
 * click listener.
 */
package com.ixtetix.app.activity.action;

import android.view.View;

import com.ixtetix.app.R;

import lib.self.ex.activity.DialogActivityEx;

public class MedalGuideActivity extends DialogActivityEx {

    @Override
    public int getContentViewId() {
        return R.layout.activity_medal_guide;
    }

    @Override
    public void initData() {

    }

    @Override
    public void findViews() {
        setOnClickListener(R.id.medal_guide_layout);
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
