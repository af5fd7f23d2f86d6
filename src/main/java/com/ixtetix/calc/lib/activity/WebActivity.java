/*
 * Shows a web page in a WebView, with a clip-drawable progress bar visible while a page loads. It
 * loads the URL from the web_url extra or a built-in home page. initData picks the URL and
 * findViews binds the view and drawable. setViewsValue installs the callbacks before loading, so
 * it needs both earlier steps done.
 */
package com.ixtetix.calc.lib.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.ClipDrawable;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixtetix.calc.lib.R;
import com.ixtetix.calc.lib.activity.base.BaseActivity;

import lib.self.LogMgr;

/**
 * Suppresses the lint warning raised by enabling JavaScript in setViewsValue.
 */
@SuppressLint("SetJavaScriptEnabled")
public class WebActivity extends BaseActivity {

    private static final String KHomePageUrl = "http://m.calcsite.example";

    private WebView mWvWeb;

    private View mViewClipProgress;
    private ClipDrawable mDrawableClipProgress;

    private String mLoadUrl;

    @Override
    public int getContentViewId() {
        return R.layout.activity_web;
    }

    @Override
    public void initData() {

        // Falls back to the home page when there are no extras or no web_url key. A key present
        // with a null value gives a null URL.
        final Bundle bn = getIntent().getExtras();
        if (bn != null && bn.containsKey("web_url")) {
            mLoadUrl = bn.getString("web_url");
        } else {
            mLoadUrl = KHomePageUrl;
        }
        LogMgr.i("===", "====mLoadUrl==" + mLoadUrl);
    }

    @Override
    public void findViews() {

        mWvWeb = (WebView) findViewById(R.id.wv_web);

        mViewClipProgress = findViewById(R.id.view_clip_progress);
        // The view's background must be a ClipDrawable, or this cast throws ClassCastException.
        mDrawableClipProgress = (ClipDrawable) mViewClipProgress.getBackground();
    }

    @Override
    public void setViewsValue() {

        mWvWeb.getSettings().setJavaScriptEnabled(true);

        mWvWeb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress runs from 0 to 100 and ClipDrawable levels from 0 to 10000, so a
                // progress of 45 becomes level 4500 and shows 45% of the bar.
                mDrawableClipProgress.setLevel(newProgress * 100);
            }
        });

        mWvWeb.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                mViewClipProgress.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Hides the bar 100 ms after the page finishes, so its final state stays visible
                // briefly.
                mViewClipProgress.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mViewClipProgress.setVisibility(View.INVISIBLE);
                    }
                }, 100);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书无效时不加载页面
                handler.cancel();
            }
        });

        // Loaded last, so the first page's start, progress and finish events reach the clients set
        // above.
        mWvWeb.loadUrl(mLoadUrl);
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid("申请贷款");
    }
}
