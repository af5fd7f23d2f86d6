/*
 * Base dialog with shared defaults and one click listener that receives confirm or cancel events.
 */
package lib.hd.dialog;

import android.content.Context;

import lib.self.ex.dialog.MatchScreenDialog;

public abstract class BaseDialog extends MatchScreenDialog {
    public enum TDialogClickEvent {
        confirm,
        cancel,
    }

    /**
     * Defaults: background dimmed to 0.5, cancelable, and canceled by a touch outside; subclasses
     * can change these after super.
     */
    public BaseDialog(Context context) {
        super(context);

        setDimAmount(0.5f);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    //【公有基本方法】
    public void setOnDialogClickListener(OnDialogClickListener listener) {
        // Only one listener is held; setting another replaces it.
        mOnDialogClickListener = listener;
    }

    //【保护成员】
    protected OnDialogClickListener mOnDialogClickListener;

    public interface OnDialogClickListener {
        void onDialogClick(TDialogClickEvent event);
    }
}
