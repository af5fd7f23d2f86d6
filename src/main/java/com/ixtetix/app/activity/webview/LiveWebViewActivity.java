/*
 * Live-page web view. Links that start with the app's own scheme prefix go to
 * AppUtils.openSchemeUrl instead of being loaded, and the page reloads each time the activity
 * pauses.
 */
package com.ixtetix.app.activity.webview;

import android.webkit.WebView;

import com.ixtetix.app.utils.AppUtils;

import lib.self.LogMgr;

import org.json.JSONException;

public class LiveWebViewActivity extends ActionWebViewActivity{

    @Override
    protected boolean shouldOverrideUrlLoading(WebView view, String url) {
        boolean result;
        if (url.startsWith("ixtetix://www.xindaiquan.com/")) {
            try {
                AppUtils.openSchemeUrl(this, url);
            } catch (JSONException e) {
                LogMgr.debug(TAG, e);
            } finally {
                // Set in finally, so the link counts as handled even when openSchemeUrl throws.
                result = true;
            }
        } else {
            result = super.shouldOverrideUrlLoading(view, url);
        }
        return result;
    }

    @Override
    public void onPause() {
        super.onPause();
        getWebView().reload();
    }
}
