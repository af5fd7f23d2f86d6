/*
 * DialogFragment base that builds a titleless dialog in R.style.DialogStyle and inflates the
 * subclass layout, auto-fitting it. Once the view exists it runs initData, findViews and
 * setViewsValue in that order. onCreateDialog stores the Dialog in mDialog, so the window helpers
 * for type, dim, gravity, animation, listeners and touch-outside cancel only work after the dialog
 * is created. Called earlier, they dereference a null mDialog. findViewById and the click helpers
 * search mContentView, which exists only after onCreateView.
 */
package lib.self.ex.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import lib.self.R;
import lib.self.ex.interfaces.IInitialize;
import lib.self.ex.interfaces.IOption;
import lib.self.util.autoFit.FitViewParamsUtil;
import lib.self.util.view.ViewUtil;
import lib.self.utils.ToastUtil;

public abstract class MyDialogEx extends DialogFragment implements View.OnClickListener,
        IInitialize, IOption {
    protected String TAG = this.getClass().getSimpleName();
    protected View mContentView;
    private Dialog mDialog;
    private View.OnClickListener mDismissLsn;


    public MyDialogEx() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle
            savedInstanceState) {
        // Inflated with a null root; the returned view is then resized by FitViewParamsUtil before
        // the fragment attaches it.
        mContentView = LayoutInflater.from(getActivity()).inflate(getContentViewId(), null);
        FitViewParamsUtil.autoFitAll(mContentView); // 设置编辑的View使之自适应
        return mContentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        findViews();
        setViewsValue();
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The style must be set before super.onCreateDialog, which builds the dialog using the
        // theme chosen here.
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle);
        mDialog = super.onCreateDialog(savedInstanceState);
        WindowManager.LayoutParams params = getParams();
        // A null from getParams keeps the window's default attributes; subclasses override
        // getParams to replace them.
        if (params != null) mDialog.getWindow().setAttributes(params);
        return mDialog;
    }

    @Override
    public int getContentHeaderViewId() {
        return 0;
    }

    @Override
    public void initTitleBar() {

    }


    @Nullable
    protected WindowManager.LayoutParams getParams() {
        return null;
    }

    public void setType(int type) {
        mDialog.getWindow().setType(type);
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        mDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    public void setOnCancelListener(DialogInterface.OnCancelListener cancelListener) {
        mDialog.setOnCancelListener(cancelListener);
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
        mDialog.setOnDismissListener(dismissListener);
    }

    public void setOnKeyListener(DialogInterface.OnKeyListener keyListener) {
        mDialog.setOnKeyListener(keyListener);
    }


    protected View findViewById(int id) {
        return mContentView.findViewById(id);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * All dismiss clickers share one lazily created listener, and a null view is ignored.
     */
    protected void setDismissClicker(final View v) {
        if (v == null) return;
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

    /**
     * Looks the view up in mContentView; an id that is not found is skipped silently.
     */
    protected void setDismissClicker(int resID) {
        if (mDismissLsn == null) {
            mDismissLsn = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            };
        }
        View v = findViewById(resID);
        if (v != null) v.setOnClickListener(mDismissLsn);
    }


    @Override
    public void showView(View v) {
        ViewUtil.showView(v);
    }

    @Override
    public void hideView(View v) {
        ViewUtil.hideView(v);
    }

    @Override
    public void goneView(View v) {
        ViewUtil.goneView(v);
    }

    @Override
    public void startActivity(Class<?> clz) {
        // Launches from the host activity, so the fragment must be attached.
        getActivity().startActivity(new Intent(getActivity(), clz));
    }

    @Override
    public void startActivityForResult(Class<?> clz, int requestCode) {

    }

    /**
     * dimAmount runs from 0 for no dimming to 1 for fully opaque. FLAG_DIM_BEHIND is added because
     * the window only applies the amount while that flag is set.
     */
    protected void setDimAmount(float dimAmount) {
        WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
        params.dimAmount = dimAmount;
        mDialog.getWindow().setAttributes(params);
        mDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    protected void setGravity(int gravity) {
        mDialog.getWindow().setGravity(gravity);
    }

    protected void setAnimation(@StyleRes int DialogStyleId) {
        mDialog.getWindow().setWindowAnimations(DialogStyleId);
    }

    /**
     * Routes clicks to this fragment's onClick, which does nothing unless a subclass overrides it.
     */
    protected void setOnClickListener(int viewId) {
        final View v = findViewById(viewId);
        if (v != null) v.setOnClickListener(this);
    }

    protected void showToast(String text) {
        ToastUtil.makeToast(text);
    }

    protected void showToast(int resId) {
        ToastUtil.makeToast(resId);
    }

    protected View getContentView() {
        return mContentView;
    }

}
