package com.zenbevio.secure.service;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenbevio.secure.activity.PayActivity;
import com.zenbevio.secure.model.PayResult;

import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;

/**
 * Base of the bank channels that PayActivity loads by name (service.bank.&lt;Channel&gt;PayService):
 * the host screen, a web view for the bank's form page, and whether the bank's app took over.
 */
public abstract class BasePayService {
    protected PayActivity context;
    protected WebView webView;
    protected boolean payStarted;
    protected String payChannel;

    public BasePayService(Context context, String payChannel) {
        this.context = (PayActivity) context;
        this.payChannel = payChannel;
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
    }

    /**
     * headers: extra request headers for the bank page; url: the bank's address; params: the form
     * fields; type: "0" web form, "1" unsupported, "3" the bank's app when installed.
     */
    public void pay(JSONObject headers, String url, JSONObject params, String type) {
        payStarted = false;
    }

    /**
     * The form fields as an application/x-www-form-urlencoded body.
     */
    public String buildPostData(JSONObject params) {
        StringBuilder b = new StringBuilder();
        if (params == null) {
            return "";
        }
        Iterator<String> keys = params.keys();
        try {
            while (keys.hasNext()) {
                String k = keys.next();
                if (b.length() > 0) {
                    b.append('&');
                }
                b.append(URLEncoder.encode(k, "UTF-8")).append('=').append(URLEncoder.encode(params.optString(k), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return b.toString();
    }

    public boolean isAppInstalled() {
        return false;
    }

    /**
     * The outcome once the payment left this screen and came back; null while there is none.
     */
    public PayResult getPayResult() {
        return null;
    }

    public void release() {
        webView.destroy();
    }

    public boolean isSdkAvailable() {
        return true;
    }

    public String getPayUrl() {
        return null;
    }
}
