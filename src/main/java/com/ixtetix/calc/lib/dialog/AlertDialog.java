/*
 * Shows a yes/no dialog from dialog_cancel_edit with the background dimmed to 0.3, reports a tap
 * on the yes view to a registered listener as EYes, and hands the no view to setDismissClicker.
 */
package com.ixtetix.calc.lib.dialog;

import android.content.Context;
import android.view.View;

import com.ixtetix.calc.lib.R;

import lib.self.ex.dialog.DialogEx;

public class AlertDialog extends DialogEx {

    public enum TDialogClickEvent {
        EYes,
    }

    public interface OnDialogClickListener {
        void onDialogClick(TDialogClickEvent typeEvent);
    }

    private View mTvYes;
    private View mTvNo;

    private OnDialogClickListener mListener;

    public AlertDialog(Context context) {
        super(context);
    }

    @Override
    public int getContentViewId() {
        return R.layout.dialog_cancel_edit;
    }

    @Override
    public void initData() {

    }

    @Override
    public void findViews() {
        mTvNo = findViewById(R.id.alert_dialog_tv_no);
        mTvYes = findViewById(R.id.alert_dialog_tv_yes);
    }

    @Override
    public void setViewsValue() {
        // Only the yes view is routed to onClick by this method.
        mTvYes.setOnClickListener(this);
        setDimAmount(0.3f);
        setDismissClicker(mTvNo);
    }

    @Override
    public void onClick(View v) {
        // Without a listener a yes tap does nothing, and this method never dismisses the dialog
        // itself.
        if (v.equals(mTvYes)) {
            if (null != mListener) {
                mListener.onDialogClick(TDialogClickEvent.EYes);
            }
        }
    }

    public void setOnDialogClickListener(OnDialogClickListener l) {
        mListener = l;
    }

}
