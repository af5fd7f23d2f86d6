package com.ixtetix.app.dialog;

import android.content.Context;

/**
 * The app's confirm dialog (CommonDialog on GlobalDialog): content text, 取消 on the left
 * (negative) and 确定 on the right (positive); the listener gets the dialog and dismisses it.
 */
public class ConfirmDialog extends CommonDialog {

    public interface OnBtnClickListener {
        void onBtnPositiveClick(ConfirmDialog confirmDialog);

        void onBtnNegativeClick(ConfirmDialog confirmDialog);
    }

    public ConfirmDialog(Context context) {
        super(context);
        setNegativeText("取消");
        setPositiveText("确定");
    }

    public void setContentText(String content) {
        setContent(content);
    }

    public void setOnBtnClickListener(final OnBtnClickListener listener) {
        setAutoDimiss(false);
        setOnDialogClickListener(new OnDialogClickListener() {
            @Override
            public void onDialogClick(TDialogClickEvent t) {
                if (t == TDialogClickEvent.confirm) {
                    listener.onBtnPositiveClick(ConfirmDialog.this);
                } else {
                    listener.onBtnNegativeClick(ConfirmDialog.this);
                }
            }
        });
    }
}
