package com.ixtetix.app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixtetix.app.R;
import com.ixtetix.app.dialog.base.BaseDialog;

/**
 * 积分任务提示: a title, a text and one button that closes it. The type picks the text; -1 is the
 * newcomer-task intro that NewcomerTaskActivity shows once. The views exist from construction on.
 */
public class SignInDialog extends BaseDialog {

    private static final int KTypeNewcomer = -1;

    private TextView mTvTitle;
    private TextView mTvContent;
    private int mType;

    public SignInDialog(Context ctx) {
        super(ctx);
    }

    public void setType(int type) {
        mType = type;
        if (mType == KTypeNewcomer) {
            mTvTitle.setText(R.string.titlebar_newcomer_task);
            mTvContent.setText(R.string.dialog_sign_in_newcomer);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.dialog_sign_in;
    }

    @Override
    public void initData() {
    }

    @Override
    public void findViews() {
        mTvTitle = (TextView) findViewById(R.id.dialog_sign_in_tv_title);
        mTvContent = (TextView) findViewById(R.id.dialog_sign_in_tv_content);
    }

    @Override
    public void setViewsValue() {
        setOnClickListener(R.id.dialog_sign_in_tv_ok);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
