/*
 * Hosts an order-submission web page whose links are intercepted: two special paths hand off to
 * the native order screen on a given tab, and everything else is reloaded inside this same
 * WebView. Handing off publishes a global submit_order_finish notification and closes this screen.
 */
package com.ixtetix.app.activity.webview;

import android.content.Intent;
import android.webkit.WebView;

import lib.self.LogMgr;
import com.ixtetix.app.activity.order.SubmitOrderActivity;
import lib.hd.activity.base.BaseWebViewActivity;
import lib.hd.notify.GlobalNotifier;

import java.net.MalformedURLException;
import java.net.URL;

public class SubmitOrderWebViewAvtivity extends BaseWebViewActivity {
	private final String KOrganization = "/lading";
	private final String KMySubmitOrder = "/mylading";

	@Override
	public void initData() {
		super.initData();
	}
	
	@Override
	public void setViewsValue() {
		super.setViewsValue();
		// Runs after the base setup, so the named JavaScript bridge is removed from the already
		// configured WebView.
		getWebView().removeJavascriptInterface("searchBoxJavaBridge_");
	}

	@Override
	public String getUserAgent(String defUserAgent) {
		return defUserAgent;
	}

	@Override
	protected boolean shouldOverrideUrlLoading(WebView view, String url) {
				// A URL string that java.net.URL cannot parse is only logged, and true is still
				// returned, so the WebView loads nothing.
				try {
					URL mUrl = new URL(url);
					// Paths are compared lower-cased: /lading opens tab 0 and /mylading opens tab
					// 1.
					if (mUrl.getPath().toLowerCase().equals(KOrganization)) {
                        startSubmiOrderAct(0);
					}else if (mUrl.getPath().toLowerCase().equals(KMySubmitOrder)) {
                        startSubmiOrderAct(1);
					}else{
						// Other links are loaded into this same WebView by hand, since returning
						// true stops the default load.
						loadUrl(url);
					}
				} catch (MalformedURLException e) {
					LogMgr.debug(TAG, e);
				}
				return true;
	}

	/**
	 * Starts the order screen on the given tab, notifies listeners that submission finished, then
	 * closes this screen so it is not left behind the new one.
	 */
	final void startSubmiOrderAct(int showTab) {
		Intent intent = new Intent(SubmitOrderWebViewAvtivity.this, SubmitOrderActivity.class);
		intent.putExtra("show_tab", showTab);
		startActivity(intent);
		GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.submit_order_finish);
		finish();
	}
}
