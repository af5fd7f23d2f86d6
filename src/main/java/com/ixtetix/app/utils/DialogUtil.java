package com.ixtetix.app.utils;

import android.content.Context;

import com.ixtetix.app.bean.DialogData;
import com.ixtetix.app.dialog.GlobalDialog;

/**
 * Every factory builds the dialog, shows it and then returns it, so callers should not call show()
 * again.
 */
public class DialogUtil {

    public static GlobalDialog getDoubleBtnDialog(Context context, String msg, String left, String right) {
        // The overloads without a title pass "" as the title.
        return getBaseDoubleBtnDialog(context, "", msg, left, right);
    }

    public static GlobalDialog getDoubleBtnDialog(Context context, String title, String msg, String left, String right) {
        return getBaseDoubleBtnDialog(context, title, msg, left, right);
    }

    private static GlobalDialog getBaseDoubleBtnDialog(Context context, String title, String msg, String left, String right) {
        DialogData data = new DialogData();

        data.save(DialogData.TDialogData.title, title);
        data.save(DialogData.TDialogData.content, msg);
        data.save(DialogData.TDialogData.btn_left, left);
        data.save(DialogData.TDialogData.btn_right, right);

        GlobalDialog dialog = new GlobalDialog(context);
        // DialogEx builds its views on the first show(), so the texts go in after it
        dialog.show();
        dialog.setData(data);

        return dialog;
    }

    public static GlobalDialog getSingleBtnDialog(Context context, String msg, String btnStr) {
        return getBaseSingleBtnDialog(context, "", msg, btnStr);
    }

    public static GlobalDialog getSingleBtnDialog(Context context, String title, String msg, String btnStr) {
        return getBaseSingleBtnDialog(context, title, msg, btnStr);
    }

    private static GlobalDialog getBaseSingleBtnDialog(Context context, String title, String msg, String btnStr) {
        DialogData data = new DialogData();
        data.save(DialogData.TDialogData.title, title);
        data.save(DialogData.TDialogData.content, msg);
        // Single-button dialogs fill only btn_right; btn_left stays unset.
        data.save(DialogData.TDialogData.btn_right, btnStr);

        GlobalDialog dialog = new GlobalDialog(context);
        // DialogEx builds its views on the first show(), so the texts go in after it
        dialog.show();
        dialog.setData(data);

        return dialog;
    }

    /**
     * Uses the caller's DialogData as given, with no defaults added.
     */
    public static GlobalDialog getDialog(Context context, DialogData data) {
        GlobalDialog dialog = new GlobalDialog(context);
        // DialogEx builds its views on the first show(), so the texts go in after it
        dialog.show();
        dialog.setData(data);
        return dialog;
    }
}
