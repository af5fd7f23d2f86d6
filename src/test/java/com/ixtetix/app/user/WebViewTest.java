package com.ixtetix.app.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixtetix.app.R;
import com.ixtetix.app.activity.SignInActivity;
import com.ixtetix.app.activity.setup.SetupActivity;
import com.ixtetix.app.activity.webview.WebViewActivity;
import com.ixtetix.app.network.UrlUtil;

import org.junit.Test;

/** A web page (settings, 用户协议): it loads its URL; an app scheme link on it opens the native screen. */
public class WebViewTest extends UserTestBase {

    @Test
    public void theAgreementLoadsAndAppLinksOpenScreens() throws Exception {
        loginNew();
        openMeEntry("设置");
        click(waitFor(SetupActivity.class), R.id.setup_layout_agreement);
        WebViewActivity web = waitFor(WebViewActivity.class);
        WebView wv = viewOf(web.getWindow().getDecorView(), WebView.class);
        waitUntil(() -> UrlUtil.agreement_url.equals(shadowOf(wv).getLastLoadedUrl()));
        assertTrue(UrlUtil.agreement_url.startsWith(server().baseUrl()));

        WebViewClient client = shadowOf(wv).getWebViewClient();
        // a plain link stays in the page; an app link is routed by ActivityUtil
        assertFalse(client.shouldOverrideUrlLoading(wv, server().baseUrl() + "/about/app/privacy.html"));
        assertTrue(client.shouldOverrideUrlLoading(wv, "ixtetix://www.app.example/SignIn"));
        assertEquals(SignInActivity.class, waitFor(SignInActivity.class).getClass());
    }
}
