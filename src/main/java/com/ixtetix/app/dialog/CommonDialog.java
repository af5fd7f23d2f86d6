package com.ixtetix.app.dialog;

import android.content.Context;

import com.ixtetix.app.bean.DialogData;
import com.ixtetix.app.bean.DialogData.TDialogData;

/**
 * The app dialog (GlobalDialog) filled by setters: title, content, the right (confirm) button
 * and the left (cancel) button. A part left empty is hidden when the dialog shows.
 */
public class CommonDialog extends GlobalDialog {

    private DialogData mData = new DialogData();

    public CommonDialog(Context context) {
        super(context);
    }

    public void setTitleText(String title) {
        mData.save(TDialogData.title, title);
    }

    public void setContent(String content) {
        mData.save(TDialogData.content, content);
    }

    public void setPositiveText(String text) {
        mData.save(TDialogData.btn_right, text);
    }

    public void setPositiveText(int resId) {
        setPositiveText(getContext().getString(resId));
    }

    public void setNegativeText(String text) {
        mData.save(TDialogData.btn_left, text);
    }

    public void setNegativeText(int resId) {
        setNegativeText(getContext().getString(resId));
    }

    @Override
    public void show() {
        setData(mData);
        super.show();
    }
}
