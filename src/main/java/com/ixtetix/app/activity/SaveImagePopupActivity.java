/*
 * Popup with cancel and save options; save publishes a save_img notice through GlobalNotifier, and
 * either choice closes the popup.
 */
package com.ixtetix.app.activity;

import android.view.View;

import com.ixtetix.app.R;

import lib.hd.activity.base.BasePopupActivity;
import lib.hd.notify.GlobalNotifier;

//保存图片页面
public class SaveImagePopupActivity extends BasePopupActivity {

	private String base64Image;
	@Override
	public void initData() {
		base64Image = getIntent().getStringExtra("base64");
	}

	@Override
	public int getContentViewId() {
		return R.layout.popup_save_img;
	}

	@Override
	public void findViews() {

	}

	@Override
	public void setViewsValue() {
		setOnClickListener(R.id.popup_tv_cancel);
		setOnClickListener(R.id.popup_tv_saveimg);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.popup_tv_cancel:
				break;
			case R.id.popup_tv_saveimg:
				GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.save_img);
				break;
		}
		// Runs after the switch, so every click closes the popup, including clicks on ids that are
		// not listed.
		finish();
	}
}
