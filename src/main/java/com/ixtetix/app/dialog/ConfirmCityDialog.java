/*
 * Shows a two-button confirmation dialog whose message is set through setTvContent. A click on
 * either button dismisses the dialog and then reports the choice to the base class's optional
 * mOnDialogClickListener.
 */
package com.ixtetix.app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixtetix.app.R;
import com.ixtetix.app.dialog.base.BaseDialog;

public class ConfirmCityDialog extends BaseDialog {

	protected TextView mTvContent;
	protected TextView mTvBottomLeft;
	protected TextView mTvBottomRight;

	public ConfirmCityDialog(Context context) {
		super(context);
	}

	@Override
	public int getContentViewId() {
		return R.layout.dialog_confirm_city;
	}

	@Override
	public void initData() {
	}

	@Override
	public void findViews() {
		mTvBottomLeft = (TextView) findViewById(R.id.dialog_confirm_city_tv_left);
		mTvBottomRight = (TextView) findViewById(R.id.dialog_confirm_city_tv_right);
		mTvContent = (TextView) findViewById(R.id.dialog_confirm_city_tv_content);
	}

	@Override
	public void setViewsValue() {
		mTvBottomLeft.setOnClickListener(this);
		mTvBottomRight.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The right button reports cancel and the left reports confirm. Dismissal happens first,
		// so it occurs even when no listener is set.
		if (v.equals(mTvBottomRight)) {
			dismiss();
			if (null != mOnDialogClickListener) {
				mOnDialogClickListener
						.onDialogClick(TDialogClickEvent.cancel );
			}
		} else if (v.equals(mTvBottomLeft)) {
			dismiss();
			if (null != mOnDialogClickListener) {
				mOnDialogClickListener
						.onDialogClick(TDialogClickEvent.confirm);
			}
		}
	}

	/**
	 * mTvContent is assigned only in findViews, so this call needs the views to be bound first, or
	 * it hits a null field.
	 */
	public void setTvContent(CharSequence content){
		mTvContent.setText(content);
	}
}
