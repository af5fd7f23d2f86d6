/*
 * The base web screen for the app. Every URL the page tries to open is passed to
 * ActivityUtil.jumpStart, and the app's marker is appended to the user agent. When the device has
 * no network, a load shows a bundled error page instead.
 */
package com.ixtetix.app.activity.webview;

import android.webkit.WebView;

import com.ixtetix.app.Const;
import com.ixtetix.app.utils.ActivityUtil;

import lib.hd.activity.base.BaseWebViewActivity;
import lib.self.utils.DeviceUtil;

/**
 * 类描述：基本WebViewActivity
 * package: com.ixtetix.app.activity.webview 
 */

public class WebViewActivity extends BaseWebViewActivity {

    private final String KErrorUrl = "file:///android_asset/web_error.html";
    private final String KErrorNotitleUrl = "file:///android_asset/web_error_no_title.html";

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    protected boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The return value of jumpStart decides whether the WebView skips the URL.
        return ActivityUtil.getInstance().jumpStart( this, url );
    }

    @Override
    public String getUserAgent(String userAgent) {
        return userAgent + Const.KWBUserAgent;
    }

    @Override
    protected void loadUrl(String url) {
        // Checked on every load that goes through this method, including javascript: calls from
        // subclasses.
        if (!DeviceUtil.isNetworkEnable()) {
            loadErrorHtml();
        } else {
            super.loadUrl(url);
        }
    }

    @Override
    public boolean mIsUseError() {
        // Always enables error-page handling, which the subclass back button checks.
        return true;
    }

    @Override
    public void loadErrorHtml() {
        super.loadErrorHtml();
        if( this.mIsGoneTitle )
            super.loadUrl(KErrorUrl);
        else
            super.loadUrl(KErrorNotitleUrl);
    }
}
