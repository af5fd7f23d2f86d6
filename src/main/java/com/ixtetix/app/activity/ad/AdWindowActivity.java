/*
 * Pop-up ad window that supplies its placeholder, its close icon and its image folder, and sends a
 * tap on the ad either into the app or to a web page.
 */
package com.ixtetix.app.activity.ad;

import android.content.Intent;

import com.ixtetix.app.R;
import com.ixtetix.app.activity.webview.ActionWebViewActivity;
import com.ixtetix.app.utils.AppUtils;
import com.ixtetix.app.utils.CacheUtil;

import lib.hd.activity.base.ad.BaseAdWindowActivity;
import lib.self.LogMgr;

import org.json.JSONException;

public class AdWindowActivity extends BaseAdWindowActivity {

	@Override
	public int getPlaceholderRes() {
		return R.mipmap.ad_img_lib_default;
	}

	@Override
	public int getCloseIconRes() {
		return R.mipmap.adwindow_icon_close;
	}

	@Override
	public String getImageBaseUrl() {
		return CacheUtil.getAdCacheDir();
	}

	@Override
	protected void onAdClicked() {
		// URLs with the app's own scheme prefix go to openSchemeUrl, where a JSON parse failure is
		// only logged. Any other URL opens in ActionWebViewActivity with js_title set, and this
		// window stays open.
		if (adUrl.startsWith("appscheme://www.app.example/")) {
			try {
				AppUtils.openSchemeUrl(this, adUrl);
			} catch (JSONException e) {
				LogMgr.e(TAG, e);
			}
		} else {
			Intent intent = new Intent(this, ActionWebViewActivity.class);
			intent.putExtra("js_title", true);
			intent.putExtra("url", adUrl);
			startActivity(intent);
		}
	}

}
