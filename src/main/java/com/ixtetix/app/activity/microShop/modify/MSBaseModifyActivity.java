/*
 * Base for the micro-shop edit screens, each built on a view pager activity. It takes over the
 * back key so that leaving asks for confirmation first. Only the confirm button of the two-button
 * dialog finishes the activity. Subclasses can override needHandleKeyBackEvent to let back act
 * normally.
 */
package com.ixtetix.app.activity.microShop.modify;

import com.ixtetix.app.R;
import com.ixtetix.app.dialog.GlobalDialog;
import com.ixtetix.app.dialog.base.BaseDialog;
import com.ixtetix.app.utils.DialogUtil;

import lib.hd.activity.base.BaseViewPagerActivity;

public abstract class MSBaseModifyActivity extends BaseViewPagerActivity {

    @Override
    protected boolean needHandleKeyBackEvent() {
        return true;
    }

    @Override
    protected void handleKeyBackEvent() {
        showQuitDialog();
    }

    private void showQuitDialog() {
        String title = "您的资料还未保存，是否确定放弃？";
        // The dialog asks whether to drop unsaved data; the first button is cancel, the second
        // confirm.
        GlobalDialog dialog = DialogUtil.getDoubleBtnDialog(this, title, getString(R.string.dialog_cancel), getString(R.string.dialog_confirm));
        dialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onDialogClick(BaseDialog.TDialogClickEvent event) {
                // Events other than confirm are ignored, so the user stays on the screen.
                switch (event) {
                    case confirm:
                        finish();
                        break;
                }
            }
        });
    }

}
