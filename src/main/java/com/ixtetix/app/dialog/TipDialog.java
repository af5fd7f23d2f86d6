package com.ixtetix.app.dialog;

import android.content.Context;

/**
 * A notice with one (confirm) button: CommonDialog without the cancel button.
 */
public class TipDialog extends CommonDialog {

    public TipDialog(Context context) {
        super(context);
    }

    public void setButtonText(String text) {
        setPositiveText(text);
    }

    public void setButtonText(int resId) {
        setPositiveText(resId);
    }
}
