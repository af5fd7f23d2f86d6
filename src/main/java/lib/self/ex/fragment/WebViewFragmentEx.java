/*
 * Hosts a web page in a WebView with a progress bar, for subclasses to fill. setViewsValue needs
 * findViews to have run first: it reads the WebView settings, applies them from overridable hooks
 * and installs both clients. The chrome client sends load progress and the page title to fragment
 * methods, and sends page file requests to an image picker. The picked result comes back through
 * onResultData, which hands it to the stored callback and then clears it.
 */
package lib.self.ex.fragment;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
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

/**
 * 显示网页的fragment
 */
public abstract class WebViewFragmentEx extends FragmentEx {
    //加载视图相关
    private WebView mWebView;
    private WebSettings mSettings;
    private ProgressBar mProgressBar;

    /**
     * Pending single-file callback from the older openFileChooser path; set by updateFile and
     * cleared once onResultData answers it.
     */
    protected ValueCallback<Uri> mUploadMessage;
    /**
     * Pending multi-file callback from onShowFileChooser; set by updateFileForLollipop and cleared
     * in onResultData.
     */
    protected ValueCallback<Uri[]> mUploadMsgs;
    /**
     * Request code passed to startActivityForResult by updateFile; onResultData tells the two
     * chooser paths apart by it.
     */
    private final int KH5UploadFile = 0x01;
    private final int KH5UploadFiles = 0x02;
    
    @Override
    public int getContentViewId() {
        return R.layout.fragment_webview_ex;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initTitleBar() {
        // The page has no title bar of its own; subclasses can still receive the page title
        // through setH5Title.
        goneView(getTitleBar());
    }

    @Override
    public void findViews() {
        // Both views must exist before setViewsValue runs, and before loadUrl or the navigation
        // helpers are called, since those dereference the fields without null checks.
        mWebView = (WebView) findViewById(R.id.webview_ex_wv);
        mProgressBar = (ProgressBar) findViewById(R.id.webview_ex_progress_bar);
    }

    @Override
    public void setViewsValue() {
        //代码实现进度条，自定义进度条样式
        Drawable drawable = getProgressBarDrawable();
        if (drawable != null) {
            // ClipDrawable shows a part of the drawable in proportion to its level, starting from
            // the left; with the default max of 100, progress 50 reveals half its width.
            ClipDrawable clipDrawable = new ClipDrawable(drawable, Gravity.LEFT, ClipDrawable.HORIZONTAL);
            mProgressBar.setProgressDrawable(clipDrawable);
        }
        // Kept so that subclasses can change more settings later through getSettings; it is null
        // until this method runs.
        mSettings = mWebView.getSettings();

        //设置缓存模式。缓存模式有:LOAD_CACHE_ELSE_NETWORK(优先使用缓存,否则使用网络) 、LOAD_CACHE_ONLY（仅使用缓存，不侵占流量）、
        // LOAD_NO_CACHE(不使用缓存) 、LOAD_DEFAULT(根据cache-control决定是否从网络上取数据)
        mSettings.setCacheMode(getCacheMode());

        //支持javascript
        mSettings.setJavaScriptEnabled(enableJs());
        // 设置出现缩放工具
        mSettings.setBuiltInZoomControls(enableBuiltInZoomControls());

        //扩大比例的缩放
        mSettings.setUseWideViewPort(enableScale());

        //开启DOM storage功能
        mSettings.setDomStorageEnabled(enableDomStorage());

        //允许访问文件
        mSettings.setAllowFileAccess(true);
        //关闭密码保存的提示
        mSettings.setSavePassword(false);

        mWebView.setScrollBarStyle(getScrollBarStyle());

        mWebView.setWebViewClient(getWebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Goes through the fragment's public method so that subclasses can override how
                // progress is shown.
                WebViewFragmentEx.this.onProgressChanged(view, newProgress);
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // setH5Title is empty here; a subclass overrides it to show the page's title.
                setH5Title(title);
            }

            /**
             * Android 5.0以下获取文件
             */
            @JavascriptInterface
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                updateFile(uploadMsg);
            }

            /**
             * Android 5.0以下获取文件
             */
            @JavascriptInterface
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                updateFile(uploadMsg);
            }

            /**
             * Android 5.0以下获取文件
             */
            @JavascriptInterface
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                updateFile(uploadMsg);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                updateFileForLollipop(filePathCallback);
                // Returning true tells the WebView that the app will answer filePathCallback
                // itself.
                return true;
            }
        });
    }

    //android 5.0以下获取文件：获取选择文件
    @JavascriptInterface
    protected void updateFile(ValueCallback<Uri> uploadMsg) {
        mUploadMessage = uploadMsg;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        // The chooser starts from the host activity with request code KH5UploadFile, which
        // onResultData checks.
        getActivity().startActivityForResult(Intent.createChooser(i, "选择要使用的应用"), KH5UploadFile);
    }

    //android 5.0及以上获取文件：为5.0以上增加选择文件
    @JavascriptInterface
    protected void updateFileForLollipop(ValueCallback<Uri[]> uploadMsg) {
        mUploadMsgs = uploadMsg;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        // Same image picker as updateFile, but with KH5UploadFiles so that the result goes to the
        // array callback.
        getActivity().startActivityForResult(Intent.createChooser(i, "选择要使用的应用"), KH5UploadFiles);
    }

    @Override
    protected void onResultData(int requestCode, int resultCode, Intent data) {
        if (requestCode == KH5UploadFile) {
            if (mUploadMessage != null) {
                Uri result = null;
                if (data != null) {
                    try {
                        // The content Uri is first turned into a file path; if the path is null,
                        // the File constructor throws and the exception is only logged, so null is
                        // delivered.
                        String path = decodePicUri(data.getData());
                        result = Uri.fromFile(new File(path));
                    } catch (Exception e) {
                        LogMgr.d(TAG, e);
                    }
                }
                // The callback is answered even with null, so the page's pending file request
                // ends; clearing it makes a later result with this code do nothing.
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
            }
        } else if (requestCode == KH5UploadFiles) {
            if (mUploadMsgs != null) {
                Uri results[] = null;
                if (data != null) {
                    try {
                        // Unlike the single-file path, the returned data string is parsed as it
                        // is, with no lookup of a file path.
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

    /**
     * Looks up the MediaStore DATA column for the Uri and falls back to the Uri's own path. It
     * returns null only when the query gives no path and selectedImage is null.
     */
    public static String decodePicUri(Uri selectedImage) {
        String res = null;
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        Cursor cursor = AppEx.getExContentResolver().query(selectedImage, filePathColumn, null, null, null);
        if (cursor != null) {
            try {
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                // moveToFirst is false for an empty cursor, and getColumnIndex gives -1 when the
                // column is missing; in both cases res stays null.
                if (cursor.moveToFirst() && columnIndex >= 0) {
                    res = cursor.getString(columnIndex);
                }
            } finally {
                // Closing in finally frees the cursor even if getString throws.
                cursor.close();
            }
        }
        if (res == null && selectedImage != null) {
            System.gc();
            res = selectedImage.getPath();
        }
        return res;
    }

    public void setH5Title(String mH5Title) {
    }

    //WebViewClient主要帮助WebView处理各种通知、请求事件
    protected WebViewClient getWebViewClient() {
        return new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //不使用自带浏览器
                view.loadUrl(url);
                // Returning true after loading the link here keeps navigation inside this WebView
                // instead of handing it to another app.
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
        return WebView.SCROLLBARS_INSIDE_OVERLAY;
    }

    /**
     * 缓存模式
     */
    protected int getCacheMode() {
        // LOAD_DEFAULT lets cache-control headers decide whether a page comes from the cache or
        // the network.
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
        // Null keeps the progress drawable from the layout; any drawable returned is wrapped in a
        // ClipDrawable by setViewsValue.
        return null;
    }

    protected WebView getWebView() {
        return mWebView;
    }

    protected WebSettings getSettings() {
        return mSettings;
    }

    public void onProgressChanged(WebView webView, int newProgress) {
        // At 100 the bar is hidden; any other value, such as 40, shows it with that progress.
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
