package com.ixtetix.app.dialog.Live;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixtetix.app.R;
import com.ixtetix.app.dialog.base.BaseDialog;

/**
 * Asks before leaving a live room or a replay: the left button leaves (confirm), the right one
 * stays (cancel). Both close the dialog first.
 */
public class ExitDialog extends BaseDialog {

    private TextView mTvLeft;
    private TextView mTvRight;

    public ExitDialog(Context context) {
        super(context);
    }

    @Override
    public int getContentViewId() {
        return R.layout.dialog_live_exit;
    }

    @Override
    public void initData() {
    }

    @Override
    public void findViews() {
        mTvLeft = (TextView) findViewById(R.id.live_exit_dialog_tv_left);
        mTvRight = (TextView) findViewById(R.id.live_exit_dialog_tv_right);
    }

    @Override
    public void setViewsValue() {
        ((TextView) findViewById(R.id.live_exit_dialog_tv_content)).setText("确定要退出直播间吗？");
        mTvLeft.setText("退出");
        mTvRight.setText("取消");
        mTvLeft.setOnClickListener(this);
        mTvRight.setOnClickListener(this);
    }

    public void setListener(OnDialogClickListener listener) {
        setOnDialogClickListener(listener);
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
