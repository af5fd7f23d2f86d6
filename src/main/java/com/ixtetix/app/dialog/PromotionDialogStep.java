/*
 * Dialog with a title, content text and two buttons, whose right button and divider can be hidden
 * through setButtonType. A click on either button dismisses the dialog, then reports to the base
 * class's dialog listener (left is confirm, right is cancel) and, when one is set, to an
 * OnButtonClickListener. In single mode the left button reports onSingleButtonClick instead of
 * onLeftButtonClick. The setters touch views found in findViews, so they only work after it has
 * run.
 */
package com.ixtetix.app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixtetix.app.R;
import com.ixtetix.app.dialog.base.BaseDialog;

public class PromotionDialogStep extends BaseDialog {
    private TextView titleText, leftButton, rightButton, contentText;
    private View divider;

    /**
     * setViewsValue does not apply this default, so view visibility follows the layout until
     * setButtonType is called.
     */
    private TButtonType buttonType = TButtonType.multi;

    public PromotionDialogStep(Context context) {
        super(context);
    }

    @Override
    public int getContentViewId() {
        return R.layout.dialog_promotion_step;
    }

    @Override
    public void initData() {

    }

    @Override
    public void findViews() {
        titleText = (TextView) findViewById(R.id.dialog_promotion_step_tv_title);
        leftButton = (TextView) findViewById(R.id.dialog_promotion_step_tv_left);
        rightButton = (TextView) findViewById(R.id.dialog_promotion_step_tv_right);
        contentText = (TextView) findViewById(R.id.dialog_promotion_step_tv_content);
        divider = findViewById(R.id.dialog_promotion_step_divider);
    }

    @Override
    public void setViewsValue() {
        rightButton.setOnClickListener(this);
        leftButton.setOnClickListener(this);
    }

    /**
     * Needs findViews to have run, since divider and rightButton are used directly.
     */
    public void setButtonType(TButtonType buttonType) {
        this.buttonType = buttonType;
        // A null type is stored but matches neither branch, which leaves visibility unchanged and
        // makes the left button report onLeftButtonClick.
        if (TButtonType.multi.equals(this.buttonType)) {
            showView(divider);
            showView(rightButton);
        } else if (TButtonType.single.equals(this.buttonType)) {
            goneView(divider);
            goneView(rightButton);
        }
    }

    public enum TButtonType {single, multi}

    @Override
    public void onClick(View v) {
        if (v.equals(leftButton)) {
            // The dialog is dismissed before the listeners run, so they see it already closed.
            dismiss();
            if (mOnDialogClickListener != null) mOnDialogClickListener.onDialogClick(TDialogClickEvent.confirm);
            if (mOnButtonClickListener != null) {
                if (TButtonType.single.equals(buttonType)) mOnButtonClickListener.onSingleButtonClick();
                else mOnButtonClickListener.onLeftButtonClick();
            }
        } else if (v.equals(rightButton)) {
            dismiss();
            // The right button is hidden in single mode, so this branch only fires in multi mode.
            if (mOnDialogClickListener != null) mOnDialogClickListener.onDialogClick(TDialogClickEvent.cancel);
            if (mOnButtonClickListener != null) mOnButtonClickListener.onRightButtonClick();
        }
    }

    /**
     * Like the other text setters, this works only once findViews has assigned the views.
     */
    public void setTitleText(CharSequence title) {
        titleText.setText(title);
    }

    public void setLeftText(CharSequence left) {
        leftButton.setText(left);
    }

    public void setRightText(CharSequence right) {
        rightButton.setText(right);
    }

    public void setContentText(CharSequence text) {
        contentText.setText(text);
    }

    // other-version screens: DiscoveryInputActivity's dialogs report which button was hit
    public interface OnButtonClickListener {
        /**
         * Called instead of onLeftButtonClick when the type is single.
         */
        void onSingleButtonClick();

        void onLeftButtonClick();

        void onRightButtonClick();
    }

    /**
     * Stays null until set; onClick checks it before every call.
     */
    private OnButtonClickListener mOnButtonClickListener;

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        mOnButtonClickListener = listener;
    }
}
