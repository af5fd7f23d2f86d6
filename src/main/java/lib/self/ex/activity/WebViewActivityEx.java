/*
 * Base activity that shows web content in a WebView built in code, with a progress bar that
 * follows page loading. setViewsValue applies settings taken from overridable hooks (JavaScript,
 * wide viewport, zoom, DOM storage, cache mode) and installs a WebViewClient and a chrome client.
 * The chrome client forwards progress and titles, and turns page file-upload requests into an
 * image picker started with startActivityForResult. onActivityResult then resolves the picked
 * image and hands it back to the stored callback. findViews must run before setViewsValue, because
 * setViewsValue uses the WebView and progress bar that findViews sets.
 */
package lib.self.ex.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import java.io.File;

import lib.self.AppEx;
import lib.self.LogMgr;
import lib.self.R;
import lib.self.util.view.ViewUtil;

@SuppressLint("SetJavaScriptEnabled")
public abstract class WebViewActivityEx extends ActivityEx {
    private WebView mWebView;
    private ProgressBar mProgressBar;
    private WebSettings mSettings;

    @Override
    public int getContentViewId() {
        return R.layout.activity_webview_ex;
    }

    @Override
    public void findViews() {
        ViewGroup viewGroup = (ViewGroup) findViewById(R.id.webView_rootView);
        // The WebView is created with the application context instead of being inflated, and index
        // 0 places it before any children already in the root container.
        mWebView = new WebView(AppEx.ct());
        viewGroup.addView(mWebView, 0);
        mProgressBar = (ProgressBar) findViewById(R.id.webview_ex_progress_bar);
    }

    @Override
    public void setViewsValue() {
        Drawable pd = getProgressBarDrawable();
        if (null != pd) {
            // Wrapping the drawable in a ClipDrawable anchored left and clipped horizontally makes
            // the bar draw only the part that matches the progress; for example, progress 40 of
            // 100 shows the left 40 percent.
            ClipDrawable d = new ClipDrawable(pd, Gravity.LEFT, ClipDrawable.HORIZONTAL);
            mProgressBar.setProgressDrawable(d);
        }

        mSettings = mWebView.getSettings();
        mSettings.setCacheMode(getCacheMode());
        mSettings.setJavaScriptEnabled(enableJs());
        mSettings.setUseWideViewPort(enableScale());
        mSettings.setBuiltInZoomControls(enableBuiltInZoomControls());
        mSettings.setDomStorageEnabled(enableDomStorage());
        mSettings.setAllowFileAccess(true);
        mSettings.setSavePassword(false);
        mWebView.setScrollBarStyle(getScrollBarStyle());
        mWebView.setWebViewClient(getWebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The activity's hook runs first, then the default chrome behaviour.
                WebViewActivityEx.this.onProgressChanged(view, newProgress);
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                setH5Title(title);
                // The title is kept so onResume can compare it when deciding whether to reload.
                mTitle = title;
            }

            // 旧版 WebView 的文件选择回调
            @JavascriptInterface
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                // The acceptType and capture hints are ignored; every one of these requests opens
                // an image-only picker.
                updateFile(uploadMsg);
            }

            @JavascriptInterface
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                updateFile(uploadMsg);
            }

            @JavascriptInterface
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                updateFile(uploadMsg);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                updateFileForLollipop(filePathCallback);
                // Returning true tells the WebView that the callback will be answered later, from
                // onActivityResult.
                return true;
            }
        });
    }

    /**
     * 选择单个图片, 结果回传给 mUploadMessage
     *
     * @param uploadMsg
     */
    @JavascriptInterface
    protected void updateFile(ValueCallback<Uri> uploadMsg) {
        // The callback is stored so onActivityResult, matched by KH5UploadFile, can deliver the
        // result; a second call before that result arrives replaces the earlier callback.
        mUploadMessage = uploadMsg;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "选择要使用的应用"), KH5UploadFile);
    }

    /**
     * h5上传文件, 结果回传给 mUploadMsgs
     *
     * @param uploadMsg
     */
    @JavascriptInterface
    protected void updateFileForLollipop(ValueCallback<Uri[]> uploadMsg) {
        // Same flow as updateFile, but the callback takes an array and is matched by
        // KH5UploadFiles.
        mUploadMsgs = uploadMsg;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "选择要使用的应用"), KH5UploadFiles);
    }

    /**
     * Request codes that tell the two picker flows apart in onActivityResult.
     */
    private final int KH5UploadFile = 1;
    private final int KH5UploadFiles = 2;
    protected ValueCallback<Uri> mUploadMessage;
    protected ValueCallback<Uri[]> mUploadMsgs;

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // resultCode is not checked. A cancelled pick returns no data and delivers null, which
        // still answers the page's request.
        if (requestCode == KH5UploadFile) {
            if (null != mUploadMessage) {
                Uri result = null;
                if (null == data) {
                    result = null;
                } else {
                    try {
                        // The content URI is resolved to a file path and then to a file URI; if
                        // that throws, the exception is logged and null is delivered.
                        result = Uri.fromFile(new File(decodePicUri(data.getData())));
                    } catch (Exception e) {
                        LogMgr.d(TAG, e);
                    }
                }
                mUploadMessage.onReceiveValue(result);
                // The callback is cleared after delivery, so each one is answered once.
                mUploadMessage = null;
            }
        } else if (requestCode == KH5UploadFiles) {
            if (null != mUploadMsgs) {
                Uri[] results = null;
                if (null == data) {
                    results = null;
                } else {
                    try {
                        // Unlike the single-file flow, the returned URI string is passed through
                        // unchanged as a one-element array.
                        results = new Uri[]{Uri.parse(data.getDataString())};
                    } catch (Exception e) {
                        LogMgr.d(TAG, e);
                    }
                }
                mUploadMsgs.onReceiveValue(results);
                mUploadMsgs = null;
            }
        }
    }

    private boolean isReload;

    @Override
    public void onResume() {
        super.onResume();
        // The first resume follows creation and is skipped. Later resumes, such as returning from
        // the picker, reload only when the last received title equals the fixed string below.
        if (!isReload) {
            isReload = true;
        } else {
            if ("充值大酬宾".equals(mTitle)) {
                mWebView.reload();
            }
        }
    }

    /**
     * Reads the MediaStore data column for the URI and returns the first row's value. When the
     * provider gives no cursor, no rows or no such column, it falls back to the URI's own path, so
     * a file URI yields its path directly.
     */
    public static String decodePicUri(Uri uri) {
        String picPath = null;
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        Cursor cursor = AppEx.getExContentResolver().query(uri, filePathColumn, null, null, null);
        if (null != cursor) {
            try {
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                if (cursor.moveToFirst() && columnIndex >= 0) {
                    picPath = cursor.getString(columnIndex);
                }
            } finally {
                // Closing in finally releases the cursor even if reading from it throws.
                cursor.close();
            }
        }
        if (picPath == null && null != uri) {
            System.gc();
            picPath = uri.getPath();
        }
        return picPath;
    }

    private String mTitle;

    /**
     * Empty hook that receives each page title; subclasses override it to display the title.
     */
    public void setH5Title(String mH5Title) {

    }
    protected WebViewClient getWebViewClient() {
        return new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link the page navigates to is loaded in this same WebView instead of being
                // handed to another app.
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

    protected WebView getWebView() {
        return mWebView;
    }

    protected WebSettings getSettings() {
        return mSettings;
    }

    public void onProgressChanged(WebView webView, int newProgress) {
        // At 100 the load is complete and the bar is hidden; any lower value shows the bar and
        // sets its level.
        if (newProgress == 100) {
            ViewUtil.goneView(mProgressBar);
        } else {
            ViewUtil.showView(mProgressBar);
            mProgressBar.setProgress(newProgress);
        }
    }

    public ProgressBar getProgressBar() {
        return mProgressBar;
    }

}
