/*
 * Loading dialog that dims the screen, can be cancelled by a touch outside and runs a progress
 * animation while it is shown. It always registers itself as the cancel and dismiss listener and
 * stores the caller's listeners to call on. show starts the progress view after the dialog is
 * shown, and dismiss stops it after the dialog is dismissed.
 */
package lib.self.ex.instance;

import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import lib.self.AppEx;
import lib.self.R;
import lib.self.bean.Screen;
import lib.self.ex.decor.IDecorProgressView;
import lib.self.ex.dialog.MyDialogEx;

/**
 * 加载对话框
 */
public class MyLoadingDialog extends MyDialogEx implements DialogInterface.OnCancelListener, DialogInterface.OnDismissListener{
    //进度视图相关
    private IDecorProgressView mProgressView;
    //对外部监听的接口相关
    private DialogInterface.OnCancelListener mOnCancelListener;
    private DialogInterface.OnDismissListener mOnDismissListener;

    @Override
    protected @Nullable
    WindowManager.LayoutParams getParams() {
        this.setDimAmount(0.5f);
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        Screen screen = new Screen(AppEx.ct());
        // The width is the full screen width and the height wraps the loading layout.
        return new WindowManager.LayoutParams(screen.mWidth, WindowManager.LayoutParams.WRAP_CONTENT);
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
        mProgressView = (IDecorProgressView) findViewById(R.id.progress_view);
    }

    @Override
    public void setViewsValue() {
        // Registers the dialog with the superclass directly, so the caller's stored listeners are
        // kept. The != this checks in onCancel/onDismiss stop them from calling themselves.
        super.setOnCancelListener(this);
        super.setOnDismissListener(this);
    }

    @Override
    public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
        // Re-registering itself means a caller can never replace the dialog's own listener, only
        // the one it forwards to.
        super.setOnCancelListener(this);
        mOnCancelListener = listener;
    }

    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(this);
        mOnDismissListener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Forwards only when a caller listener was set; with none, dismissal is not reported to
        // anyone.
        if (mOnDismissListener != null && mOnDismissListener != this) {
            mOnDismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (mOnCancelListener != null && mOnCancelListener != this) {
            mOnCancelListener.onCancel(dialog);
        }
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        int flag = super.show(transaction, tag);
        // mProgressView stays null until findViews has run; the check skips starting the animation
        // then.
        if (mProgressView != null) {
            mProgressView.start();
        }
        return flag;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The animation is stopped after super.dismiss, and only if the view was found.
        if (mProgressView != null) {
            mProgressView.stop();
        }
    }
}
