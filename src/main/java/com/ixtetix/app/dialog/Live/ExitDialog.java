package com.ixtetix.app.dialog.Live;

import android.content.Context;

import com.ixtetix.app.R;
import com.ixtetix.app.dialog.ExitConfirmDialog;

/**
 * Asks before leaving a live room or a replay: the left button leaves (confirm), the right one
 * stays (cancel). Both close the dialog first.
 */
public class ExitDialog extends ExitConfirmDialog {

    public ExitDialog(Context context) {
        super(context);
    }

    @Override
    public int getContentViewId() {
        return R.layout.dialog_live_exit;
    }

    @Override
    public void findViews() {
        findButtons(R.id.live_exit_dialog_tv_left, R.id.live_exit_dialog_tv_right);
    }

    @Override
    public void setViewsValue() {
        setTexts(R.id.live_exit_dialog_tv_content, "确定要退出直播间吗？", "取消");
    }

    public void setListener(OnDialogClickListener listener) {
        setOnDialogClickListener(listener);
    }
}
