/*
 * Generic WebView fragment: findViews binds the WebView and the progress bar, and setViewsValue
 * then configures the settings from overridable hooks and installs the page clients. Progress
 * below 100 shows and updates the bar, page titles go to setH5Title, and every link load passes
 * through shouldOverrideUrlLoading so subclasses can intercept it. The WebView, its settings and
 * the navigation helpers are exposed to subclasses, and getSettings returns null until
 * setViewsValue has run.
 */
package com.ixtetix.app.fragment;

import android.annotation.SuppressLint;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.ixtetix.app.R;

import lib.self.ex.fragment.FragmentEx;
import lib.self.util.view.ViewUtil;

@SuppressLint("SetJavaScriptEnabled")
public abstract class WebViewFragmentEx extends FragmentEx {

    private WebView mWebView;
    private ProgressBar mProgressBar;
    private WebSettings mSettings;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_webview;
    }

    @Override
    public void findViews() {
        mWebView = (WebView) findViewById(R.id.webview_ex_wv);
        mProgressBar = (ProgressBar) findViewById(R.id.webview_ex_progress_bar);
    }

    @Override
    public void setViewsValue() {
        final Drawable drawable = getProgressBarDrawable();
        if (drawable != null) {
            // The drawable is wrapped to clip horizontally from the left, so the bar reveals it
            // from left to right as progress rises.
            ClipDrawable d = new ClipDrawable(drawable, Gravity.LEFT, ClipDrawable.HORIZONTAL);
            mProgressBar.setProgressDrawable(d);
        }

        mSettings = mWebView.getSettings();
        mSettings.setCacheMode(getCacheMode());
        mSettings.setJavaScriptEnabled(enableJs());
        mSettings.setUseWideViewPort(enableScale());
        mSettings.setBuiltInZoomControls(enableBuiltInZoomControls());
        mSettings.setDomStorageEnabled(enableDomStorage());
        // File access is always on and password saving always off, whatever the hooks return.
        mSettings.setAllowFileAccess(true);
        mSettings.setSavePassword(false);
        mWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);//取消边框
        mWebView.setWebViewClient(getWebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden. Any lower value shows it and sets that progress, so 40
                // shows it at 40.
                if (newProgress == 100) {
                    ViewUtil.goneView(mProgressBar);
                } else {
                    ViewUtil.showView(mProgressBar);
                    mProgressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }


            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                setH5Title(title);
            }
        });
    }

    /**
     * Empty hook that receives each page title.
     */
    public void setH5Title(String h5Title) {
    }

    protected WebViewClient getWebViewClient() {
        return new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // If the hook does not handle the url, it is loaded in this same WebView. True is
                // returned in both cases, so the WebView never loads the url a second time on its
                // own.
                boolean handled = WebViewFragmentEx.this.shouldOverrideUrlLoading(view, url);
                if (!handled) {
                    view.loadUrl(url);
                }
                return true;
            }

        };
    }

    /**
     * Defaults to false, so every link loads in place. Overrides return true once the url has been
     * handled elsewhere.
     */
    protected boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    protected boolean enableJs() {
        return true;
    }

    protected boolean enableScale() {
        return true;
    }

    protected boolean enableBuiltInZoomControls() {
        return true;
    }

    protected boolean enableDomStorage() {
        return true;
    }

    protected int getCacheMode() {
        return WebSettings.LOAD_DEFAULT;
    }

    /**
     * These helpers use the WebView bound in findViews, so they must not be called before it.
     */
    protected void loadUrl(String url) {
        mWebView.loadUrl(url);
    }

    protected boolean canGoBack() {
        return mWebView.canGoBack();
    }

    protected boolean canGoForward() {
        return mWebView.canGoForward();
    }

    protected void goBack() {
        mWebView.goBack();
    }

    protected void goForward() {
        mWebView.goForward();
    }

    protected Drawable getProgressBarDrawable() {
        return null;
    }

    /**
     * Null before findViews has run.
     */
    protected WebView getWebView() {
        return mWebView;
    }

    protected WebSettings getSettings() {
        return mSettings;
    }
}
