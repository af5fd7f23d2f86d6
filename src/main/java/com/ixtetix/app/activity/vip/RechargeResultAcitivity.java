/*
 * Shows how a recharge ended, based on one boolean intent extra. The title, the icon's selected
 * state, the hint and the button text all follow that flag. The bottom button closes the screen,
 * and when the recharge succeeded it opens the order list first.
 */
package com.ixtetix.app.activity.vip;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtetix.app.R;
import com.ixtetix.app.utils.ActivityUtil;

import lib.hd.activity.base.BaseActivity;

public class RechargeResultAcitivity extends BaseActivity {

    private ImageView mIvIcon;
    private TextView mTvHint;
    private TextView mTvBottom;

    /**
     * Recharge outcome, read once in initData and then used by the title, the views and the click
     * handler.
     */
    private boolean mIsSuccess;

    @Override
    public int getContentViewId() {
        return R.layout.activity_recharge_result;
    }

    @Override
    public void initData() {
        // getBooleanExtra returns false when the "recharge_result" extra is absent, so a launch
        // without it shows the failure texts.
        mIsSuccess = getIntent().getBooleanExtra("recharge_result", false);
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();

        getTitleBar().addTextViewMid(mIsSuccess ? "充值成功" : "充值失败");
    }

    @Override
    public void findViews() {
        mIvIcon = (ImageView) findViewById(R.id.recharge_result_iv_icon);
        mTvHint = (TextView) findViewById(R.id.recharge_result_tv_hint);
        mTvBottom = (TextView) findViewById(R.id.recharge_result_tv_bottom);
    }

    @Override
    public void setViewsValue() {
        mTvBottom.setOnClickListener(this);
        mIvIcon.setSelected(mIsSuccess);
        if (mIsSuccess) {
            mTvBottom.setText("好的");
            mTvHint.setText("充值成功，快去抢单吧");
        } else {
            mTvBottom.setText("再试试");
            mTvHint.setText("充值失败，再试试吧");
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.recharge_result_tv_bottom) {
            // Only a success moves on to the order list; a failure just finishes this screen.
            if (mIsSuccess) {
                ActivityUtil.getInstance().startOrderList(this, null);
            }
            finish();
        }
    }

}
