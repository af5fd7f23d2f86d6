package com.ixtetix.app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixtetix.app.R;
import com.ixtetix.app.dialog.base.BaseDialog;

/**
 * Asks before leaving a form that has not been submitted: the left button leaves (confirm), the
 * right one stays (cancel). Both close the dialog first.
 */
public class ExitConfirmDialog extends BaseDialog {

    private TextView mTvLeft;
    private TextView mTvRight;

    public ExitConfirmDialog(Context context) {
        super(context);
    }

    @Override
    public int getContentViewId() {
        return R.layout.dialog_exit_confirm;
    }

    @Override
    public void initData() {
    }

    @Override
    public void findViews() {
        mTvLeft = (TextView) findViewById(R.id.dialog_exit_confirm_tv_left);
        mTvRight = (TextView) findViewById(R.id.dialog_exit_confirm_tv_right);
    }

    @Override
    public void setViewsValue() {
        ((TextView) findViewById(R.id.dialog_exit_confirm_tv_content)).setText("您的资料还未提交，确定要退出吗？");
        mTvLeft.setText("退出");
        mTvRight.setText("继续填写");
        mTvLeft.setOnClickListener(this);
        mTvRight.setOnClickListener(this);
    }

    public void setOnButtonClickListener(OnDialogClickListener listener) {
        setOnDialogClickListener(listener);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (mOnDialogClickListener != null) {
            mOnDialogClickListener.onDialogClick(v == mTvLeft ? TDialogClickEvent.confirm : TDialogClickEvent.cancel);
        }
    }
}
