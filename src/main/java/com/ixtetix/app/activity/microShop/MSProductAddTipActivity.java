/*
 * Shows a confirmation after a product is added, with a share button and a complete button. The
 * share button opens the share popup only when the cached ms_share map marks sharing as allowed.
 * The button's text is refreshed when that popup returns. Each call to finish goes through the
 * override, which announces the finished product and opens the shop screen.
 */
package com.ixtetix.app.activity.microShop;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixtetix.app.R;
import com.ixtetix.app.activity.popup.MSShareCommontPopup;
import com.ixtetix.app.bean.Homepage;
import com.ixtetix.app.sp.SpConfig;
import com.ixtetix.app.utils.ActivityUtil;
import com.ixtetix.app.utils.DialogUtil;

import java.util.HashMap;

import lib.hd.activity.base.BaseActivity;
import lib.hd.notify.GlobalNotifier;

public class MSProductAddTipActivity extends BaseActivity {
	private TextView mTvShare;
	/**
	 * Request code 0 identifies the share popup. KCanShare is the is_card value that permits
	 * sharing.
	 */
	private final int KMSShare = 0,KCanShare = 1;
	
	@Override
	public int getContentViewId() {
		return R.layout.activity_ms_product_add_tip;
	}

	@Override
	public void initData() {
	}

	@Override
	public void initTitleBar() {
		getTitleBar().addTextViewMid(R.string.titlebar_add_product_succeed);
		getTitleBar().addTextViewRight(R.string.titlebar_complete, new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				finish();
			}
		});
	}

	@Override
	public void findViews() {
		this.mTvShare = (TextView) findViewById(R.id.ms_product_add_tip_tv_share);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void setViewsValue() {
		this.mTvShare.setOnClickListener(this);
		this.mTvShare.setText(ActivityUtil.getInstance().getMSShareText());
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ms_product_add_tip_tv_share:
			HashMap<String, Object> msMap = (HashMap<String, Object>) SpConfig.getInstance().getSerializable("ms_share");
			// If no ms_share map is cached, the click does nothing.
			if(msMap != null) {
				// is_card is unboxed and compared with 1. Any other value shows a single-button
				// notice instead.
				if((Integer)msMap.get(Homepage.THomepage.is_card) == KCanShare){
					startActivityForResult(MSShareCommontPopup.class, KMSShare);
				}else{
					DialogUtil.getSingleBtnDialog(this,"微店正在升级中，敬请期待！","知道了");
				}
			}
			break;

		default:
			break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(requestCode == KMSShare){
			this.mTvShare.setText(ActivityUtil.getInstance().getMSShareText());
		}
	}


	@Override
	public void finish() {
		// The notification is published and MSMyShopActivity is started before the base finish. So
		// the complete button, and any other call to finish, lands on the shop screen.
		GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.ms_finish_product);
		startActivity(MSMyShopActivity.class);
		super.finish();
	}
}
