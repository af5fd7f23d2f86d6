/*
 * Abstract base for full-screen dialogs: the constructor dims the background by half and lets back
 * or an outside touch cancel it, and subclasses report confirm or cancel clicks through the stored
 * listener.
 */
package com.ixtetix.app.dialog.base;

import android.content.Context;

import lib.self.ex.dialog.MatchScreenDialog;

/**
 * 基础提示传
 */
public abstract class BaseDialog extends MatchScreenDialog {
	public enum TDialogClickEvent {
		confirm, cancel
	}

	public interface OnDialogClickListener {
		public void onDialogClick(TDialogClickEvent t);
	}

	protected OnDialogClickListener mOnDialogClickListener;

	/**
	 * Defaults to true; this class only stores it and never reads it.
	 */
	protected boolean mIsAutoDismiss = true;

	public BaseDialog(Context context) {
		super(context);
		setDimAmount(0.5f);
		setCancelable(true);
		setCanceledOnTouchOutside(true);
	}

	public void setOnDialogClickListener(
			OnDialogClickListener onDialogClickListener) {
		mOnDialogClickListener = onDialogClickListener;
	}

	public void setAutoDimiss(boolean isAutoDimiss) {
		mIsAutoDismiss = isAutoDimiss;
	}
}
