package com.ixtetix.app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixtetix.app.R;
import com.ixtetix.app.dialog.base.BaseDialog;

/**
 * Tells a certified user that changed materials go to review again: the right button goes on
 * (confirm), the left one keeps the certified materials (cancel). Both close the dialog first.
 */
public class ChangeNoticeDialog extends BaseDialog {

    private TextView mTvLeft;
    private TextView mTvRight;

    public ChangeNoticeDialog(Context context) {
        super(context);
    }

    @Override
    public int getContentViewId() {
        return R.layout.dialog_change_notice;
    }

    @Override
    public void initData() {
    }

    @Override
    public void findViews() {
        mTvLeft = (TextView) findViewById(R.id.dialog_change_notice_tv_left);
        mTvRight = (TextView) findViewById(R.id.dialog_change_notice_tv_right);
    }

    @Override
    public void setViewsValue() {
        ((TextView) findViewById(R.id.dialog_change_notice_tv_content)).setText("修改认证资料后需要重新审核，审核期间仍保留原认证身份。");
        mTvLeft.setText("取消");
        mTvRight.setText("重新认证");
        mTvLeft.setOnClickListener(this);
        mTvRight.setOnClickListener(this);
    }

    public void setListener(OnDialogClickListener listener) {
        setOnDialogClickListener(listener);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (mOnDialogClickListener != null) {
            mOnDialogClickListener.onDialogClick(v == mTvRight ? TDialogClickEvent.confirm : TDialogClickEvent.cancel);
        }
    }
}
