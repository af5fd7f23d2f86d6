/*
 * A fixed-text dialog inviting the user to apply to broadcast. setViewsValue writes the title,
 * content and button label and routes the button to onClick, which only forwards confirm.
 */
package com.ixtetix.app.dialog.Live;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixtetix.app.R;
import com.ixtetix.app.dialog.base.BaseDialog;

/**
 * The anchor has no broadcast to start: invites to apply. The one button reports confirm; the
 * listener decides (it stays open unless the listener dismisses it).
 */
public class LiveStatusDialog extends BaseDialog {

    private TextView mTvButton;

    public LiveStatusDialog(Context context) {
        super(context);
    }

    @Override
    public int getContentViewId() {
        return R.layout.dialog_live_status;
    }

    @Override
    public void initData() {
    }

    @Override
    public void findViews() {
        mTvButton = (TextView) findViewById(R.id.live_status_dialog_tv_button);
    }

    @Override
    public void setViewsValue() {
        ((TextView) findViewById(R.id.live_status_dialog_tv_title)).setText("成为主播");
        ((TextView) findViewById(R.id.live_status_dialog_tv_content)).setText("提交直播申请，审核通过后即可预约直播");
        mTvButton.setText("申请直播");
        mTvButton.setOnClickListener(this);
    }

    /**
     * Dereferences mTvButton, so call this only after findViews has run.
     */
    public void setButtonBackground(int resId) {
        mTvButton.setBackgroundResource(resId);
    }

    public void setOnButtonClickListener(OnDialogClickListener listener) {
        setOnDialogClickListener(listener);
    }

    @Override
    public void onClick(View v) {
        // No dismiss here, unlike the exit dialogs: the dialog stays open until the listener
        // closes it, and without a listener the click does nothing.
        if (mOnDialogClickListener != null) {
            mOnDialogClickListener.onDialogClick(TDialogClickEvent.confirm);
        }
    }
}
