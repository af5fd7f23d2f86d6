/*
 * Shows the dialog_coin_use layout with only its confirm text wired to a click handler, and that
 * handler dismisses the dialog whatever view was clicked.
 */
package com.ixtetix.app.dialog;

import android.content.Context;
import android.view.View;

import com.ixtetix.app.R;
import com.ixtetix.app.dialog.base.BaseDialog;

public class CoinUseDialog extends BaseDialog {

	public CoinUseDialog(Context context) {
		super(context);
	}

	@Override
	public int getContentViewId() {
		return R.layout.dialog_coin_use;
	}

	@Override
	public void initData() {
		
	}

	@Override
	public void findViews() {
	
	}

	@Override
	public void setViewsValue() {
		setOnClickListener(R.id.coin_use_tv_confirm);
	}
	
	@Override
	public void onClick(View v) {
		dismiss();
	}
	
}
