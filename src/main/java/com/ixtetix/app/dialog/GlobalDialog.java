/*
 * Shows a confirm-style dialog with an optional title, scrollable content and up to two buttons.
 * After findViews has bound the views, setData fills them from a DialogData and hides any part
 * whose text is empty. The optional setters add a title icon or left-align the content. Button
 * taps reach onClick, which reports cancel or confirm to the inherited listener and dismisses only
 * when the inherited auto-dismiss flag is set.
 */
package com.ixtetix.app.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.ixtetix.app.App;
import com.ixtetix.app.R;
import com.ixtetix.app.bean.DialogData;
import com.ixtetix.app.bean.DialogData.TDialogData;
import com.ixtetix.app.dialog.base.BaseDialog;
import com.ixtetix.app.utils.ScaleUtils;

import lib.self.utils.TextUtil;

public class GlobalDialog extends BaseDialog {

    private TextView mTvTitle;
    private TextView mTvContent;
    private TextView mTvLeft;
    private TextView mTvRight;
    private View mVDivider;

    public GlobalDialog(Context act) {
        super(act);
    }

    @Override
    public int getContentViewId() {
        return R.layout.dialog_global;
    }

    @Override
    public void initData() {

    }

    /**
     * Exposes the left button so callers can restyle it beyond what setData offers.
     */
    public TextView getTvLeft() {
        return mTvLeft;
    }

    @Override
    public void findViews() {
        mTvTitle = (TextView) findViewById(R.id.global_dialog_tv_title);
        mTvContent = (TextView) findViewById(R.id.global_dialog_tv_content);
        mTvLeft = (TextView) findViewById(R.id.global_dialog_tv_left);
        mTvRight = (TextView) findViewById(R.id.global_dialog_tv_right);
        mVDivider = findViewById(R.id.global_dialog_divider);
    }

    public void setTitleLeftIcon(int resId) {
        Drawable drawable = App.ct().getResources().getDrawable(resId);
        // setCompoundDrawables draws with the drawable's current bounds, so they are set to its
        // minimum size first; without this the icon would have empty bounds and would not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mTvTitle.setCompoundDrawables(drawable, null, null, null);
        mTvTitle.setCompoundDrawablePadding(ScaleUtils.dip2px(App.ct(), 10));
    }

    public void setAlignLeftContent() {
        mTvContent.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
    }

    @Override
    public void setViewsValue() {
        mTvLeft.setOnClickListener(this);
        mTvRight.setOnClickListener(this);
        // Lets content taller than the view scroll inside the TextView.
        mTvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    @Override
    public void onClick(View v) {
        // The left button maps to cancel and the right to confirm; the listener is notified before
        // any dismiss.
        if (v.equals(mTvLeft)) {
            if (mOnDialogClickListener != null) {
                mOnDialogClickListener.onDialogClick(TDialogClickEvent.cancel);
            }

            if (mIsAutoDismiss) {
                dismiss();
            }

        } else if (v.equals(mTvRight)) {
            if (mOnDialogClickListener != null) {
                mOnDialogClickListener.onDialogClick(TDialogClickEvent.confirm);
            }
            if (mIsAutoDismiss) {
                dismiss();
            }
        }
    }

    /**
     * Title and content each take either a SpannableStringBuilder, shown as given with its
     * visibility unchanged, or a String parsed as HTML and hidden when empty; any other type fails
     * the String cast.
     */
    public void setData(DialogData data) {
        Object objectTitle = data.getObject(TDialogData.title);
        if (objectTitle instanceof SpannableStringBuilder) {
            mTvTitle.setText((SpannableStringBuilder) objectTitle);
        } else {
            String title = (String) objectTitle;
            if (TextUtil.isEmpty(title)) {
                goneView(mTvTitle);
            } else {
                showView(mTvTitle);
                mTvTitle.setText(Html.fromHtml((String) objectTitle));
            }
        }

        Object objectContent = data.getObject(TDialogData.content);
        if (objectContent instanceof SpannableStringBuilder) {
            mTvContent.setText((SpannableStringBuilder) objectContent);
        } else {
            String content = (String) objectContent;
            if (TextUtil.isEmpty(content)) {
                goneView(mTvContent);
            } else {
                showView(mTvContent);
                mTvContent.setText(Html.fromHtml((String) objectContent));
            }
        }

        mTvLeft.setText(data.getString(TDialogData.btn_left));
        mTvRight.setText(data.getString(TDialogData.btn_right));

        // One divider separates the buttons, so it is hidden when either button has no text and
        // stays visible only when both do.
        if (TextUtil.isEmpty(mTvLeft.getText())) {
            goneView(mTvLeft);
            goneView(mVDivider);
        }

        if (TextUtil.isEmpty(mTvRight.getText())) {
            goneView(mVDivider);
            goneView(mTvRight);
        }

        // Bold is applied through the text paint, and nothing here turns it off on a later
        // setData.
        if (data.getBoolean(TDialogData.btn_left_bold)) {
            setTvBold(mTvLeft);
        }
        if (data.getBoolean(TDialogData.btn_right_bold)) {
            setTvBold(mTvRight);
        }

    }

    private void setTvBold(TextView tv) {
        tv.getPaint().setFakeBoldText(true);
    }

}
