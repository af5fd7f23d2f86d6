/*
 * Shows an app rating prompt with a title and two buttons whose texts the caller supplies. The
 * setters write into views that findViews binds, so findViews must run before them. A tap on
 * either button dismisses the dialog first. It then reports confirm for the right button or cancel
 * for the left one to the inherited listener, if one is set.
 */
package com.ixtetix.app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixtetix.app.R;
import com.ixtetix.app.dialog.base.BaseDialog;

//应用评分弹窗
public class UserReviewDialog extends BaseDialog {

    private TextView mTvTitle;
    private TextView mTvBottomLeft;
    private TextView mTvBottomRight;

    public UserReviewDialog(Context ctx) {
        super(ctx);
    }

    @Override
    public int getContentViewId() {
        return R.layout.dialog_user_review;
    }

    @Override
    public void initData() {

    }

    @Override
    public void findViews() {
        mTvTitle = (TextView) findViewById(R.id.dialog_user_review_tv_title);
        mTvBottomLeft = (TextView) findViewById(R.id.dialog_user_review_tv_left);
        mTvBottomRight = (TextView) findViewById(R.id.dialog_user_review_tv_right);
    }

    @Override
    public void setViewsValue() {
        mTvBottomRight.setOnClickListener(this);
        mTvBottomLeft.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Unlike GlobalDialog, dismissal comes before the listener call and does not depend on any
        // auto-dismiss flag.
        if (v.equals(mTvBottomRight)) {
            dismiss();
            if (mOnDialogClickListener != null) {
                mOnDialogClickListener.onDialogClick(BaseDialog.TDialogClickEvent.confirm);
            }
        } else if (v.equals(mTvBottomLeft)) {
            dismiss();
            if (mOnDialogClickListener != null) {
                mOnDialogClickListener.onDialogClick(BaseDialog.TDialogClickEvent.cancel);
            }
        }
    }

    public void setTitle(CharSequence title) {
        mTvTitle.setText(title);
    }

    public void setLeftBtnText(CharSequence text) {
        mTvBottomLeft.setText(text);
    }

    public void setRightBtnText(CharSequence text) {
        mTvBottomRight.setText(text);
    }

}
