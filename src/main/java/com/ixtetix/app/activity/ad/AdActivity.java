package com.ixtetix.app.activity.ad;

import android.content.Intent;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;
import com.ixtetix.app.App;
import com.ixtetix.app.R;
import com.ixtetix.app.activity.MainActivity;
import com.ixtetix.app.activity.NewTipActivity;
import com.ixtetix.app.activity.user.LoginActivity;
import com.ixtetix.app.pref.AppPreferences;
import com.ixtetix.app.utils.AppInfoUtils;

import lib.hd.activity.base.ad.BaseAdActivity;
import lib.self.LogMgr;

public class AdActivity extends BaseAdActivity {

	@Override
	public int getContentViewId() {
		return R.layout.activity_cc_ad;
	}

	@Override
	public int getLogoResId() {
		return R.mipmap.ad_icon_logo;
	}

	@Override
	public String getAdUrl() {
		return AppInfoUtils.getAdParam();
	}

	@Override
	protected void openAdPage() {
		Intent intent = new Intent(this, AdWebViewActivity.class);
		intent.putExtra("url", getAdLink());
		intent.putExtra("js_title", true);
		intent.putExtra("showNewTip", showNewTip);
		startActivity(intent);
		// Finishing here keeps the back button from returning to the ad page once the web view is
		// open.
		finish();
	}

	@Override
	public int getDefaultImageResId() {
		return R.mipmap.ad_img_default;
	}

	@Override
	public void openMainOrLogin() {
		Intent intent = new Intent();
		if (App.isLogin()) {
			// The flag defaults to true, so a logged-in user with no saved value still goes to
			// login first.
			if (AppPreferences.getInstance().getBoolean("first_login_im", true)) {
				intent.setClass(this, LoginActivity.class);
			} else {
				// If loading groups or conversations throws, the user is sent to login instead of
				// the main page.
				try {
					EMGroupManager.getInstance().loadAllGroups();
					EMChatManager.getInstance().loadAllConversations();
					intent.setClass(this, MainActivity.class);
				} catch (Exception e) {
					LogMgr.e(TAG, e);
					intent.setClass(this, LoginActivity.class);
				}
			}
		} else {
			intent.setClass(this, LoginActivity.class);
		}
		startActivity(intent);
		finish();
	}

	@Override
	public void openNewTip() {
		startActivity(NewTipActivity.class);
		finish();
	}

}
