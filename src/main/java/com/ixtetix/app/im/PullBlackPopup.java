package com.ixtetix.app.im;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixtetix.app.R;

import lib.hd.activity.base.BasePopupActivity;

/**
 * Asks to confirm putting a chat peer on the black list, or taking one off it when started with
 * "remove_black_list" true. Confirming returns "confirm_pull_black" true; cancelling returns false.
 */
public class PullBlackPopup extends BasePopupActivity {

    private boolean mRemove;
    private TextView mTvConfirm;

    @Override
    public int getContentViewId() {
        return R.layout.popup_pull_black;
    }

    @Override
    public void initData() {
        mRemove = getIntent().getBooleanExtra("remove_black_list", false);
    }

    @Override
    public void initTitleBar() {
        getTitleBar().gone();
    }

    @Override
    public void findViews() {
        mTvConfirm = (TextView) findViewById(R.id.pull_black_tv_confirm);
    }

    @Override
    public void setViewsValue() {
        mTvConfirm.setText(mRemove ? "移出黑名单" : "拉入黑名单");
        setOnClickListener(R.id.pull_black_tv_confirm);
        setOnClickListener(R.id.pull_black_tv_cancel);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("confirm_pull_black", v.getId() == R.id.pull_black_tv_confirm);
        setResult(RESULT_OK, intent);
        finish();
    }
}
