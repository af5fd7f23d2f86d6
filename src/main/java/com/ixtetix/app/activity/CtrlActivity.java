/*
 * Shows a single toggle that mirrors the URL debug setting, titled as a test control screen.
 * setViewsValue uses the toggle that findViews looks up, so findViews must run first. The screen
 * slides in from the top and slides back out the same way.
 */
package com.ixtetix.app.activity;

import android.widget.ToggleButton;

import com.ixtetix.app.R;
import com.ixtetix.app.network.UrlUtil;
import lib.hd.activity.base.BaseActivity;

public class CtrlActivity extends BaseActivity{
    private ToggleButton debugToggle;

    @Override
    public int getContentViewId() {
        return R.layout.activity_ctrl;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid("测试控制中心");
    }

    @Override
    public void findViews() {
        debugToggle = (ToggleButton) findViewById(R.id.ctrl_btn_debug);
    }

    @Override
    public void setViewsValue() {
        // The toggle is checked when debug mode is off, the inverse of UrlUtil.isDebugMode().
        debugToggle.setChecked(!UrlUtil.isDebugMode());
        debugToggle.setOnCheckedChangeListener(new CancelClickListener(this));
    }

    @Override
    protected void startInAnim() {
        // The new screen slides in from the top while the previous one holds still.
        startActSwitchAnim(R.anim.push_top_in, R.anim.hold);
    }

    @Override
    protected void startOutAnim() {
        startActSwitchAnim(R.anim.hold, R.anim.push_top_out);
    }
}
