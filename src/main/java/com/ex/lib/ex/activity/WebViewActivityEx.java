/*
 * Hosts a WebView configured by overridable hooks and passes H5 file uploads to a system content
 * picker. setViewsValue applies the settings and installs a chrome client that drives the progress
 * bar, passes page titles to setH5Title, and routes every file chooser request to updataFile or
 * updataFileForLollipop. Those methods store the page's callback and start a picker with request
 * code 1 or 2. onActivityResult matches the code, converts the picked Uri, delivers it or null,
 * and clears the stored callback.
 */
package com.ex.lib.ex.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.ex.lib.AppEx;
import com.ex.lib.R;
import lib.self.utils.TextUtil;
import lib.self.util.view.ViewUtil;

import java.io.File;

/**
 * webview的扩展类<br>
 * 给出了一些基本的设置，但是还是可以通过 getWebView()来获取网页控件，然后进行一些额外的操作.
 * <p>
 * 支持H5上传文件
 */
@SuppressLint("SetJavaScriptEnabled")
public abstract class WebViewActivityEx extends ActivityEx {

    /**
     * Hidden when loading reaches 100 and shown with the current progress otherwise.
     */
    ProgressBar mProgressBar;

    private WebView mWebView;

    @Override
    public int getContentViewId() {
        return R.layout.activity_webview_ex;
    }

    @Override
    public void findViews() {
        mWebView = (WebView) findViewById(R.id.webview_ex_wv);
        mProgressBar = (ProgressBar) findViewById(R.id.webview_ex_progress_bar);
    }

    @Override
    public void setViewsValue() {
        // A non-null drawable is wrapped in a ClipDrawable clipped horizontally from the left, so
        // the progress fills from left to right.
        Drawable webViewPbDrawble = getProgressBarDrawable();
        if (webViewPbDrawble != null) {
            ClipDrawable drawable = new ClipDrawable(webViewPbDrawble,
                    Gravity.LEFT, ClipDrawable.HORIZONTAL);
            mProgressBar.setProgressDrawable(drawable);
        }

        WebSettings webSetting = mWebView.getSettings();
        // Each setting comes from an overridable hook; the defaults enable JavaScript, wide
        // viewport, zoom controls and DOM storage, while file access is always on.
        webSetting.setCacheMode(getCacheMode());
        webSetting.setJavaScriptEnabled(enableJs());
        webSetting.setUseWideViewPort(enableScale()); // 关键点
        webSetting.setBuiltInZoomControls(enableBuiltInZoomControls());// 手动显示缩放按钮
        webSetting.setDomStorageEnabled(enableDomStorage());
        webSetting.setAllowFileAccess(true);

        mWebView.setScrollBarStyle(getScrollBarStyle());
        mWebView.setWebViewClient(getWebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // 100 marks the end of the page load.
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

            // These overloads are not overrides; all three take the single-Uri callback and hand
            // it to updataFile.
            @JavascriptInterface
            public void openFileChooser(ValueCallback<Uri> valueCallback,
                                        String acceptType, String capture) {
                updataFile(valueCallback);
            }

            @JavascriptInterface
            public void openFileChooser(ValueCallback<Uri> valueCallback,
                                        String acceptType) {
                updataFile(valueCallback);
            }

            @JavascriptInterface
            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                updataFile(valueCallback);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                updataFileForLollipop(filePathCallback);
                // Returning true means the result is delivered later through filePathCallback in
                // onActivityResult.
                return true;
            }

        });
    }

    // H5文件上传处理
    protected ValueCallback<Uri> mUploadMessage;

    @JavascriptInterface
    protected void updataFile(ValueCallback<Uri> valueCallback) {
        // Kept so onActivityResult can answer the page; a new request replaces any pending
        // callback.
        mUploadMessage = valueCallback;

        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        // Request code 1 marks the single-Uri callback path in onActivityResult.
        startActivityForResult(Intent.createChooser(i, "选择要使用的应用"), 1);
    }

    protected ValueCallback<Uri[]> mUploadMsgs;

    @JavascriptInterface
    protected void updataFileForLollipop(ValueCallback<Uri[]> valueCallback) {
        mUploadMsgs = valueCallback;

        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        // Request code 2 marks the Uri-array callback path in onActivityResult.
        startActivityForResult(Intent.createChooser(i, "选择要使用的应用"), 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent intent) {
        if (requestCode == 1) {
            // Ignores the result when no single-Uri upload is pending.
            if (null == mUploadMessage) {
                return;
            }
            Uri result = null;
            // On cancel or missing data, null is delivered, telling the page that nothing was
            // chosen.
            if (intent != null && resultCode == Activity.RESULT_OK) {
                String path = decodePicUri(intent.getData());
                // Prefers a file Uri built from the media store path and falls back to the
                // returned content Uri.
                result = path != null ? Uri.fromFile(new File(path)) : intent.getData();
            }
            mUploadMessage.onReceiveValue(result);
            // Cleared so that each callback is answered once.
            mUploadMessage = null;

        } else if (requestCode == 2) {

            if (null != mUploadMsgs) {
                Uri[] results = null;
                // 取消选择时intent为null
                String path = intent != null ? intent.getDataString() : null;
                // An empty or missing data string leaves results null.
                if (!TextUtil.isEmpty((CharSequence) path)) {
                    Uri result = Uri.parse(path);
                    results = new Uri[]{result};
                }
                mUploadMsgs.onReceiveValue(results);
                mUploadMsgs = null;
            }

        }
    }

    /**
     * Reads the media DATA column for the Uri and returns null when the cursor is empty or lacks
     * that column; if the query gives no cursor, it falls back to the Uri's own path.
     */
    public static String decodePicUri(Uri selectedImage) {
        String res = null;
        String[] proj = {MediaStore.Images.Media.DATA};
        android.content.ContentResolver resolver = AppEx.getExContentResolver();
        Cursor cursor = resolver.query(selectedImage, proj, null, null, null);
        if (cursor != null) {
            try {
                int column_index = cursor.getColumnIndex(proj[0]);
                if (cursor.moveToFirst() && column_index >= 0) {
                    res = cursor.getString(column_index);
                }
            } finally {
                cursor.close();
            }
        } else if (selectedImage != null) {
            System.gc();
            res = selectedImage.getPath();
        }
        return res;
    }

    /**
     * Hook for page titles; does nothing by default.
     */
    public void setH5Title(String title) {
    }

    protected WebViewClient getWebViewClient() {
        // The default client loads every link inside this WebView and returns true, so links never
        // leave to another app.
        return new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        };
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

    protected int getScrollBarStyle() {
        return View.SCROLLBARS_INSIDE_OVERLAY;
    }

    protected int getCacheMode() {
        return WebSettings.LOAD_DEFAULT;
    }

    protected Drawable getProgressBarDrawable() {
        return null;
    }

    public void loadUrl(String url) {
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

    public WebView getWebView() {
        return mWebView;
    }

}
