/*
 * A two-button dialog driven by BaseDialog's steps: findViews grabs the left and right buttons
 * through findButtons, setViewsValue fills the content and button labels through setTexts, and
 * onClick closes the dialog and reports. The two protected helpers let a subclass with another
 * layout reuse the same flow by passing its own ids and texts, as ExitDialog does.
 */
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
        findButtons(R.id.dialog_exit_confirm_tv_left, R.id.dialog_exit_confirm_tv_right);
    }

    @Override
    public void setViewsValue() {
        setTexts(R.id.dialog_exit_confirm_tv_content, "您的资料还未提交，确定要退出吗？", "继续填写");
    }

    /**
     * Must run before setTexts, which dereferences both button fields.
     */
    protected void findButtons(int leftId, int rightId) {
        mTvLeft = (TextView) findViewById(leftId);
        mTvRight = (TextView) findViewById(rightId);
    }

    /**
     * The left label is always 退出 and only the right label varies. Setting this dialog as the
     * click listener on both buttons is what routes their clicks into onClick.
     */
    protected void setTexts(int contentId, String content, String right) {
        ((TextView) findViewById(contentId)).setText(content);
        mTvLeft.setText("退出");
        mTvRight.setText(right);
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
            // The left button is the leaving action, so it maps to confirm, and any other view,
            // that is the right button, maps to cancel. The listener runs after dismiss, so it
            // sees the dialog already closed.
            mOnDialogClickListener.onDialogClick(v == mTvLeft ? TDialogClickEvent.confirm : TDialogClickEvent.cancel);
        }
    }
}
