/*
 * A two-button network warning. findViews grabs both buttons, setViewsValue sets their texts and
 * routes both clicks to onClick, and onClick dismisses on either click but forwards only the left
 * one.
 */
package com.ixtetix.app.dialog.Live;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixtetix.app.R;
import com.ixtetix.app.dialog.base.BaseDialog;

/**
 * Warns that playing is not on Wi-Fi: the left button plays anyway (confirm reaches the listener),
 * the right one only closes the dialog.
 */
public class NonWifiTipDialog extends BaseDialog {

    private TextView mTvLeft;
    private TextView mTvRight;

    public NonWifiTipDialog(Context context) {
        super(context);
    }

    @Override
    public int getContentViewId() {
        return R.layout.dialog_live_non_wifi;
    }

    @Override
    public void initData() {
    }

    @Override
    public void findViews() {
        mTvLeft = (TextView) findViewById(R.id.live_non_wifi_tv_left);
        mTvRight = (TextView) findViewById(R.id.live_non_wifi_tv_right);
    }

    @Override
    public void setViewsValue() {
        ((TextView) findViewById(R.id.live_non_wifi_tv_content)).setText("当前不是WiFi网络，继续观看将消耗手机流量");
        mTvLeft.setText("继续观看");
        mTvRight.setText("取消");
        mTvLeft.setOnClickListener(this);
        mTvRight.setOnClickListener(this);
    }

    public void setOnConfirmListener(OnDialogClickListener listener) {
        setOnDialogClickListener(listener);
    }

    @Override
    public void onClick(View v) {
        // Dismissed first for either button, so the right button needs no listener to close the
        // dialog.
        dismiss();
        // Only the left button reaches the listener, and only as confirm; this dialog never sends
        // a cancel event.
        if (v == mTvLeft && mOnDialogClickListener != null) {
            mOnDialogClickListener.onDialogClick(TDialogClickEvent.confirm);
        }
    }
}
