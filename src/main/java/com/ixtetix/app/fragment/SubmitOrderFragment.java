package com.ixtetix.app.fragment;

import android.os.Bundle;
import android.webkit.WebView;

import com.ixtetix.app.network.UrlUtil;

import java.net.MalformedURLException;
import java.net.URL;

import lib.hd.notify.GlobalNotifier;
import lib.hd.notify.GlobalNotifier.TNotifyType;
import lib.self.LogMgr;

/**
 * One tab of SubmitOrderActivity, a web page: index 0 the organization products to submit an order
 * to (/lading), 1 the user's submitted orders (/mylading). A link to /lading (the empty order
 * page's) turns the screen back to its first tab.
 */
public class SubmitOrderFragment extends BaseWebViewFragment {
    private static final String KIndex = "index";
    private static final String KOrganization = "/lading";
    private static final String KMySubmitOrder = "/mylading";

    public static SubmitOrderFragment newInstance(int index) {
        SubmitOrderFragment f = new SubmitOrderFragment();
        Bundle b = new Bundle();
        b.putInt(KIndex, index);
        f.setArguments(b);
        return f;
    }

    @Override
    public void initTitleBar() {
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        int index = getArguments() == null ? 0 : getArguments().getInt(KIndex);
        loadUrl(UrlUtil.getHttpUrl((index == 0 ? KOrganization : KMySubmitOrder).substring(1)));
    }

    @Override
    protected boolean shouldOverrideUrlLoading(WebView view, String url) {
        try {
            if (new URL(url).getPath().toLowerCase().equals(KOrganization)) {
                GlobalNotifier.getInstance().publish(TNotifyType.submit_order_empty_page);
                return true;
            }
        } catch (MalformedURLException e) {
            LogMgr.d(TAG, e);
        }
        return false;
    }
}
