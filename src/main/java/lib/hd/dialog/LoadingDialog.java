/*
 * Loading dialog that runs the animation in its progress view while it is shown: show starts it
 * and dismiss stops it. It registers itself with the platform as its own cancel and dismiss
 * listener and forwards those callbacks to the listener a caller sets, which is kept in a field.
 */
package lib.hd.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.DialogInterface.OnDismissListener;

import lib.hd.R;
import lib.hd.view.LoadingAnimViewDecor;

public class LoadingDialog extends BaseDialog implements OnCancelListener, OnDismissListener {
    public LoadingDialog(Context context) {
        super(context);

        // Overrides the base default so an outside touch does not close it; the back key still
        // cancels.
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        setDimAmount(0.5f);
    }

    @Override
    public int getContentViewId() {
        return R.layout.dialog_loading;
    }

    @Override
    public void initData() {
    }

    @Override
    public void findViews() {
        // show and dismiss call mView, so this lookup has to run before either of them.
        mView = (LoadingAnimViewDecor) findViewById(R.id.progress_view);
    }

    @Override
    public void setViewsValue() {
        // Both overrides below store this as the forward target, so no forwarding happens until a
        // caller sets its own listener; a listener set before this call is replaced here.
        setOnCancelListener(this);
        setOnDismissListener(this);
    }

    @Override
    public void setOnCancelListener(OnCancelListener listener) {
        // The platform is always handed this dialog; the argument is only stored for forwarding
        // from onCancel.
        super.setOnCancelListener(this);
        mOnCancelListener = listener;
    }

    @Override
    public void setOnDismissListener(OnDismissListener listener) {
        super.setOnDismissListener(this);
        mOnDismissListener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Forwarding is skipped when the stored listener is this dialog, which would otherwise
        // call itself again.
        if (mOnDismissListener != this) {
            mOnDismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (mOnCancelListener != this) {
            mOnCancelListener.onCancel(dialog);
        }
    }

    @Override
    public void show() {
        super.show();
        // Starts the animation only after the dialog has been shown.
        mView.start();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Stops the animation after the dialog is closed, so it does not keep running unseen.
        mView.stop();
    }

    //【私有成员】
    private LoadingAnimViewDecor mView;
    private OnCancelListener mOnCancelListener;
    private OnDismissListener mOnDismissListener;
}
