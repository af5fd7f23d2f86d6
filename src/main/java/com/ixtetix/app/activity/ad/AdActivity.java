/*
 * Splash-ad screen built on BaseAdActivity. It supplies the layout, icon, default image and ad
 * cache folder, and decides where the user goes after the ad. Each exit path starts the next
 * screen and then finishes this one, so the ad screen does not stay on the back stack.
 */
package com.ixtetix.app.activity.ad;

import android.content.Intent;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;
import com.ixtetix.app.App;
import com.ixtetix.app.R;
import com.ixtetix.app.activity.MainActivity;
import com.ixtetix.app.activity.NewTipActivity;
import com.ixtetix.app.activity.user.LoginActivity;
import com.ixtetix.app.sp.SpConfig;
import com.ixtetix.app.utils.CacheUtil;

import lib.hd.activity.base.ad.BaseAdActivity;
import lib.self.LogMgr;

public class AdActivity extends BaseAdActivity {

	@Override
	public int getContentViewId() {
		return R.layout.activity_cc_ad;
	}

	@Override
	public int getIconResId() {
		return R.mipmap.ad_icon_logo;
	}

	@Override
	public String getAdCacheDir() {
		return CacheUtil.getAdCacheDir();
	}

	@Override
	protected void gotoAd() {
		// The ad's URL, the js_title flag and the current mShowNewTip value are all passed on to
		// the ad web page.
		Intent intent = new Intent(this, AdWebViewActivity.class);
		intent.putExtra("url", getUrl());
		intent.putExtra("js_title", true);
		intent.putExtra("showNewTip", mShowNewTip);
		startActivity(intent);
		finish();
	}

	@Override
	public int getDefaultImgResId() {
		return R.mipmap.ad_img_default;
	}

	@Override
	public void goToMain() {
		Intent intent = new Intent();
		// A user ends at MainActivity only when logged in, with "first_login_im" set to false and
		// group and conversation loading raising no exception. Every other path goes to
		// LoginActivity. The "first_login_im" flag counts as true when it is unset.
		if (App.isLogin()) {
			if (SpConfig.getInstance().getBoolean("first_login_im", true)) {
				intent.setClass(this, LoginActivity.class);
			} else {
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
	public void goToNewTip() {
		startActivity(NewTipActivity.class);
		finish();
	}

}
