/*
 * Runs the layout's loading animation view for as long as the screen lives. findViews binds the
 * view, setViewsValue starts it, and onDestroy stops it before the base teardown. The start relies
 * on the base activity calling findViews before setViewsValue.
 */
package com.ixtetix.calc.lib.activity;

import android.view.View;

import com.ixtetix.calc.lib.R;
import com.ixtetix.calc.lib.activity.base.BaseActivity;
import com.ixtetix.calc.lib.views.LoadingAnimView;

/**
 * Test screen that runs the loading animation until it is left.
 */
public class LoadingActivity extends BaseActivity {
    private LoadingAnimView mViewLoading;

    @Override
    public int getContentViewId() {
        return R.layout.activity_loading;
    }

    @Override
    public void initData() {
    }

    @Override
    public void findViews() {
        mViewLoading = (LoadingAnimView) findViewById(R.id.loading_v_anim);
    }

    @Override
    public void setViewsValue() {
        mViewLoading.start();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onDestroy() {
        // Stopping here pairs with the start in setViewsValue.
        mViewLoading.stop();
        super.onDestroy();
    }
}
