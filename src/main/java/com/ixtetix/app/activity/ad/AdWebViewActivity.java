package com.ixtetix.app.activity.ad;

import com.ixtetix.app.App;
import com.ixtetix.app.Const;
import com.ixtetix.app.activity.MainActivity;
import com.ixtetix.app.activity.NewTipActivity;
import com.ixtetix.app.activity.user.LoginActivity;
import com.ixtetix.app.utils.ActivityUtil;

import lib.hd.activity.base.ad.BaseAdWebViewActivity;

/**
 * The page a splash ad links to (AdActivity opens it with url, js_title and showNewTip); back
 * leaves for the new-tip screen or, as after the ad, the main or login screen.
 */
public class AdWebViewActivity extends BaseAdWebViewActivity {

	@Override
	public String getUserAgent(String defUserAgent) {
		return defUserAgent + Const.KWBUserAgent;
	}

	@Override
	public void goToMain() {
		if (App.isLogin()) {
			ActivityUtil.getInstance().startMainActivity(this, MainActivity.class);
		} else {
			startActivity(LoginActivity.class);
		}
		finish();
	}

	@Override
	public void goToNewTip() {
		startActivity(NewTipActivity.class);
		finish();
	}
}
