/*
 * Builds an android Dialog with no title and a transparent window background, inflates the layout
 * of getContentViewId in the constructor and runs initData, findViews and setViewsValue on it
 * before the constructor returns. Because those steps run from the superclass constructor, a
 * subclass's field initializers and constructor body run afterwards, so a field that is set in
 * findViews and also has an initializer is overwritten by that initializer. The other methods
 * forward to the wrapped Dialog or its Window. Clicks registered through setOnClickListener reach
 * onClick, and those registered through setDismissClicker share one listener that calls dismiss.
 */
package lib.self.ex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.IdRes;
import androidx.annotation.StyleRes;

import lib.self.ex.interfaces.IInitialize;
import lib.self.util.autoFit.FitViewParamsUtil;
import lib.self.util.view.ViewUtil;

/**
 * Wraps an android Dialog. The content (getContentViewId) is inflated on the first show(), then
 * initData / findViews / setViewsValue run once.
 */
public abstract class DialogEx implements IInitialize, View.OnClickListener {
    protected final String TAG = getClass().getSimpleName();
    private final Context mContext;
    private final Dialog mDialog;
    private View mContentView;
    /**
     * Created on the first setDismissClicker call and then reused, so every dismissing view shares
     * this one listener.
     */
    private View.OnClickListener mDismissLsn;

    public DialogEx(Context context) {
        mContext = context;
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // getWindow can return null, hence this check and the same one in setDimAmount, setGravity
        // and setAnimation.
        Window w = mDialog.getWindow();
        if (w != null) {
            w.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // The views are there once constructed: callers fill them (setData...) before show().
        init();
    }

    @Override
    public int getContentHeaderViewId() {
        return 0;
    }

    @Override
    public void initTitleBar() {
    }

    /**
     * Layout params of the content, null for the layout's own.
     */
    protected ViewGroup.LayoutParams getParams() {
        return null;
    }

    private void init() {
        // Inflated with no parent, so the layout_ attributes of the layout's root are dropped;
        // getParams can supply params instead.
        mContentView = getLayoutInflater().inflate(getContentViewId(), null);
        FitViewParamsUtil.autoFitAll(mContentView);
        ViewGroup.LayoutParams params = getParams();
        if (params == null) {
            mDialog.setContentView(mContentView);
        } else {
            mDialog.setContentView(mContentView, params);
        }
        // initData runs first so findViews and setViewsValue can use the data it prepares.
        initData();
        findViews();
        setViewsValue();
    }

    public void show() {
        // The constructor has already run init, so this only inflates again if mContentView is
        // still null.
        if (mContentView == null) {
            init();
        }
        mDialog.show();
    }

    public void dismiss() {
        // Skips the call when the dialog is not showing, so dismiss may be called repeatedly.
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public void cancel() {
        mDialog.cancel();
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }

    public Context getContext() {
        return mContext;
    }

    public Dialog getDialog() {
        return mDialog;
    }

    public Window getWindow() {
        return mDialog.getWindow();
    }

    public LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(mContext);
    }

    public View getContentView() {
        return mContentView;
    }

    public View findViewById(@IdRes int id) {
        // Returns null while no content is inflated instead of throwing.
        return mContentView == null ? null : mContentView.findViewById(id);
    }

    public void setTitle(CharSequence title) {
        mDialog.setTitle(title);
    }

    public void setCancelable(boolean cancelable) {
        mDialog.setCancelable(cancelable);
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        mDialog.setCanceledOnTouchOutside(cancel);
    }

    public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
        mDialog.setOnCancelListener(listener);
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        mDialog.setOnDismissListener(listener);
    }

    public void setOnKeyListener(DialogInterface.OnKeyListener listener) {
        mDialog.setOnKeyListener(listener);
    }

    /**
     * 0 leaves the background as it is, 1 makes it black.
     */
    public void setDimAmount(float amount) {
        Window w = mDialog.getWindow();
        if (w != null) {
            WindowManager.LayoutParams lp = w.getAttributes();
            // The dim amount only takes effect with FLAG_DIM_BEHIND, which is added next;
            // LoadingDialog passes 0.5 to darken the background by half.
            lp.dimAmount = amount;
            w.setAttributes(lp);
            w.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    public void setGravity(int gravity) {
        Window w = mDialog.getWindow();
        if (w != null) {
            w.setGravity(gravity);
        }
    }

    public void setAnimation(@StyleRes int style) {
        Window w = mDialog.getWindow();
        if (w != null) {
            w.setWindowAnimations(style);
        }
    }

    /**
     * Empty, so registered clicks do nothing until a subclass overrides this.
     */
    @Override
    public void onClick(View v) {
    }

    protected void setOnClickListener(@IdRes int id) {
        View v = findViewById(id);
        // An id that is not in the layout is ignored, leaving no listener set.
        if (v != null) {
            v.setOnClickListener(this);
        }
    }

    protected void setOnClickListener(View v) {
        if (v != null) {
            v.setOnClickListener(this);
        }
    }

    /**
     * A click on the view dismisses the dialog.
     */
    protected void setDismissClicker(View v) {
        if (v == null) {
            return;
        }
        if (mDismissLsn == null) {
            mDismissLsn = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            };
        }
        v.setOnClickListener(mDismissLsn);
    }

    protected void setDismissClicker(@IdRes int id) {
        setDismissClicker(findViewById(id));
    }

    public void showView(View v) {
        ViewUtil.showView(v);
    }

    public void hideView(View v) {
        ViewUtil.hideView(v);
    }

    public void goneView(View v) {
        ViewUtil.goneView(v);
    }
}
