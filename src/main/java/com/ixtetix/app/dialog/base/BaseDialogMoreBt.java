/*
 * Abstract base for full-screen three-button dialogs, set up like the two-button base with half
 * dim and cancel by back or outside touch, storing one listener that subclasses call with the
 * pressed button.
 */
package com.ixtetix.app.dialog.base;

import android.content.Context;

import lib.self.ex.dialog.MatchScreenDialog;

public abstract class BaseDialogMoreBt extends MatchScreenDialog {
	public enum TMoreDialogClickEvent {
		btnone, btntwo, btnthree
	}

	public interface OnMoreDialogClickListener {
		public void onDialogClick(TMoreDialogClickEvent t);
	}

	/**
	 * Null until setOnDialogClickListener is called.
	 */
	protected OnMoreDialogClickListener mOnMoreDialogClickListener;

	public BaseDialogMoreBt(Context context) {
		super(context);
		setDimAmount(0.5f);
		setCancelable(true);
		setCanceledOnTouchOutside(true);
	}

	public void setOnDialogClickListener(
			OnMoreDialogClickListener onMoreDialogClickListener) {
		mOnMoreDialogClickListener = onMoreDialogClickListener;
	}
}
