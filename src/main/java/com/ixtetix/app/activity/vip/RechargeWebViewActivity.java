/*
 * Hosts a payment web page and turns result URLs into an activity result. When a page starting
 * with the success or failure result address begins loading, "pay_result" is set and the screen
 * closes at once. On any other close, the current URL is checked for an external payment-result
 * prefix with a success code before finishing.
 */
package com.ixtetix.app.activity.vip;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.ixtetix.app.Const;
import com.ixtetix.app.network.UrlUtil;

import lib.hd.activity.base.BaseWebViewActivity;

public class RechargeWebViewActivity extends BaseWebViewActivity {

    /**
     * Set once a result page has matched, so finish() does not override that result.
     */
    private boolean mIsSetResult;

    @Override
    protected void onPageStarted(WebView view, String url) {
        // 拦截支付结果地址
        if (url.startsWith(UrlUtil.getHttpUrl("home/Pingxx/success.html"))) {
            mIsSetResult = true;
            Intent intent = new Intent();
            intent.putExtra("pay_result", "success");
            setResult(Activity.RESULT_OK, intent);

            finish();
        } else if (url.startsWith(UrlUtil.getHttpUrl("home/Pingxx/failed.html"))) {
            mIsSetResult = true;
            Intent intent = new Intent();
            intent.putExtra("pay_result", "fail");
            setResult(Activity.RESULT_OK, intent);

            finish();
        }
    }

    @Override
    public void finish() {
        if (!mIsSetResult) {
            String url = getWebView().getUrl();

            // Only this prefix combined with code=100000 adds a success result; any other URL
            // finishes without setting a result here.
            if (url != null && url.startsWith("https://h5pay.jd.com/jdpay/payResult")) {
                if (url.contains("code=100000")) {
                    Intent intent = new Intent();
                    intent.putExtra("pay_result", "success");
                    setResult(Activity.RESULT_OK, intent);
                }
            }
        }

        ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
        decorView.removeAllViews();

        super.finish();
    }

    @Override
    public String getUserAgent(String baseUserAgent) {
        // Appends the app's Const.KWBUserAgent marker to the WebView's default user agent.
        return baseUserAgent + Const.KWBUserAgent;
    }
}
