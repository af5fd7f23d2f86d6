/*
 * Hosts the cloud-order web page in a layout that swaps between the web view and a failure panel
 * depending on network availability. checkNetwork does the swap. It runs at setup, before each
 * link is followed, and when the failure text is tapped, which reloads the verified form of mUrl.
 * Links the base handler does not handle are loaded in place, except the close URL, which finishes
 * the activity.
 */
package com.ixtetix.app.activity.webview;

import android.view.View;
import android.webkit.WebView;

import com.ixtetix.app.R;
import com.ixtetix.app.utils.ActivityUtil;
import com.ixtetix.app.utils.AppUtils;

import lib.self.utils.NetworkUtil;

public class CloudOrderWebViewActivity extends WebViewActivity{

    /**
     * Link that closes the screen instead of being loaded.
     */
    private final String closeUrl = "ixtetix://yundan/close";
    private View webviewLayout;
    private View failedLayout;

    @Override
    public int getContentViewId() {
        return R.layout.cloud_order_failed;
    }

    @Override
    public void findViews() {
        super.findViews();
        webviewLayout = findViewById(R.id.cloud_order_layout_webview);
        failedLayout = findViewById(R.id.cloud_order_layout_failed);
    }

    @Override
    public void initTitleBar() {
        // Hides the title bar entirely, because the layout has its own close view,
        // cloud_order_iv_close.
        getTitleBar().gone();
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();

        setOnClickListener(R.id.cloud_order_iv_close);
        setOnClickListener(R.id.cloud_order_tv_failed);
        checkNetwork();
    }

    @Override
    protected boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Always returns true, so the WebView never loads a link itself. Without a network nothing
        // is loaded and the failure panel is shown.
        if (!super.shouldOverrideUrlLoading(view, url)) {
            if (checkNetwork()) {
                if (url.equals(closeUrl)) {
                    finish();
                } else {
                    loadUrl(url);
                }
            }
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cloud_order_iv_close:
                finish();
                break;
            case R.id.cloud_order_tv_failed:
                if(checkNetwork()) {
                    loadUrl(ActivityUtil.getInstance().getUrlNeedVerify(mUrl));
                }
                break;
        }
    }

    // Shows the web view when the network is available, otherwise the failure layout
    private boolean checkNetwork(){
        boolean enable = true;
        if (!NetworkUtil.isAvailable()) {
            enable = false;
            // Stops any load already in progress so the page does not keep loading behind the
            // failure panel.
            getWebView().stopLoading();
            showView(failedLayout);
            goneView(webviewLayout);
        } else {
            showView(webviewLayout);
            goneView(failedLayout);
        }

        return enable;
    }

}
