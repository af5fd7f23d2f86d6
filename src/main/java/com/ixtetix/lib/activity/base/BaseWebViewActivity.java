/*
 * Web page screen base that reads the page address, title and two behaviour flags from Intent
 * extras in initData, shows the title in the title bar, and loads the page in setViewsValue. The
 * back icon walks the web view's history when allowed, and setH5Title replaces the title with a
 * page-supplied one only when "js_title" is set. It is registered with EventManager between
 * onCreate and onDestroy.
 */
package com.ixtetix.lib.activity.base;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ex.lib.ex.activity.WebViewActivityEx;
import com.ixtetix.lib.AppConstants;
import com.ixtetix.lib.event.EventManager;

public abstract class BaseWebViewActivity extends WebViewActivityEx implements EventManager.GlobalListener {

    private String mUrl;
    private boolean mIsLoadJSTitle;
    public TextView mTvTitlebarMid;
    public String mTitle;
    /**
     * Starts as true, and initData overwrites it with the "is_can_goback" extra, which also
     * defaults to true.
     */
    boolean mIsCanGoBack = true;

    @Override
    public void initData() {
        // initTitleBar and setViewsValue read these fields, so they depend on initData having run
        // first.
        mTitle = getIntent().getStringExtra("title");
        mUrl = getIntent().getStringExtra("url");
        mIsLoadJSTitle = getIntent().getBooleanExtra("js_title", false);
        mIsCanGoBack = getIntent().getBooleanExtra("is_can_goback", true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventManager.getInstance().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventManager.getInstance().unregister(this);
    }

    @Override
    public void onGlobalNotify(EventManager.EventType eventType, Object param) {

    }

    @Override
    public void initTitleBar() {
        getTitlebar().setLeftIcon(AppConstants.drawable.titlebar_icon_back_selector, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When going back is allowed, the icon steps back through the web view's history
                // and closes the screen only when no history is left; otherwise it always closes
                // the screen.
                if (mIsCanGoBack) {
                    if (getWebView().canGoBack())
                        getWebView().goBack();
                    else
                        finish();
                } else {
                    finish();
                }
            }
        });
        mTvTitlebarMid = getTitlebar().addMidText(mTitle, -1, 8);
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        // The URL comes from the "url" extra read in initData, and it loads after the superclass
        // setup has run.
        loadUrl(mUrl);
    }

    @Override
    public void setH5Title(String title) {
        if (mIsLoadJSTitle) {
            // Updates the middle text created in initTitleBar, or adds one if the title bar has
            // none yet.
            if (mTvTitlebarMid != null) {
                mTvTitlebarMid.setText(title);
            } else {
                mTvTitlebarMid = getTitlebar().addMidText(title, -1, 8);
            }
        }
    }
}
