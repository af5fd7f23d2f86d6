/*
 * Robolectric tests that log in, open a web screen, wait until the WebView's shadow records the
 * expected loaded URL, and then call the screen's WebViewClient.shouldOverrideUrlLoading directly
 * to check which links stay in the page and which open native screens. Routing is checked through
 * the activity that waitFor finds afterwards or through the WebView's last loaded URL.
 */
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
import com.ixtetix.app.activity.MainActivity;
import com.ixtetix.app.activity.popup.CardSharePopup;
import com.ixtetix.app.activity.webview.ActionWebViewActivity;
import com.ixtetix.app.activity.webview.WebViewActivity;
import com.ixtetix.app.fragment.calc.tools.NewToolsActivity;
import com.ixtetix.app.utils.ActivityUtil;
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
        // The shadow only records loadUrl calls, so this wait shows that the page was requested,
        // not that it rendered.
        waitUntil(() -> UrlUtil.agreement_url.equals(shadowOf(wv).getLastLoadedUrl()));
        // The agreement URL must sit under the test server's base URL, so the page is served
        // locally.
        assertTrue(UrlUtil.agreement_url.startsWith(server().baseUrl()));

        WebViewClient client = shadowOf(wv).getWebViewClient();
        // a plain link stays in the page; an app link is routed by ActivityUtil
        assertFalse(client.shouldOverrideUrlLoading(wv, server().baseUrl() + "/about/app/privacy.html"));
        // A true return means the client consumed the link. The scheme link must then bring up
        // SignInActivity.
        assertTrue(client.shouldOverrideUrlLoading(wv, "ixtetix://www.app.example/SignIn"));
        assertEquals(SignInActivity.class, waitFor(SignInActivity.class).getClass());
    }

    /** A page link (banner, push) opens in ActionWebViewActivity; its app, share-card and web links go where ActivityUtil routes them. */
    @Test
    public void actionPageLinksAreRouted() throws Exception {
        loginNew();
        MainActivity main = waitFor(MainActivity.class);
        String page = server().baseUrl() + "/agreement";
        ActivityUtil.getInstance().startActivityByUrl(main, page);
        ActionWebViewActivity web = waitFor(ActionWebViewActivity.class);
        WebView wv = viewOf(web.getWindow().getDecorView(), WebView.class);
        // Pages opened through startActivityByUrl get an "?h5_zl=" query appended, so only the
        // prefix is matched. String.valueOf turns a null URL from before the first load into
        // "null", which keeps the wait from failing with a NullPointerException.
        waitUntil(() -> String.valueOf(shadowOf(wv).getLastLoadedUrl()).startsWith(page + "?h5_zl="));
        WebViewClient client = shadowOf(wv).getWebViewClient();

        assertTrue(client.shouldOverrideUrlLoading(wv, "ixtetix://www.app.example/Calculator"));
        assertEquals(NewToolsActivity.class, waitFor(NewToolsActivity.class).getClass());
        waitFor(NewToolsActivity.class).finish();
        // Waiting here checks that the page is back on top before the next link is tried.
        waitFor(ActionWebViewActivity.class);

        String card = server().baseUrl() + "/img/card.png";
        // The share link carries URL-encoded JSON after "?". The popup must receive the JSON's url
        // as its "url" extra.
        assertTrue(client.shouldOverrideUrlLoading(wv, "ixtetix://www.sharepopup.example?"
                + java.net.URLEncoder.encode("{\"url\":\"" + card + "\"}", "utf-8")));
        assertEquals(card, waitFor(CardSharePopup.class).getIntent().getStringExtra("url"));
        waitFor(CardSharePopup.class).finish();

        String next = server().baseUrl() + "/about/app/privacy.html";
        client.shouldOverrideUrlLoading(wv, next);
        assertEquals(next, shadowOf(wv).getLastLoadedUrl());

        // an H5View link opens its page; only a page on the app's host gets the sign-in parameters
        for (String to : new String[]{next, "https://pages.other.example/page"}) {
            client.shouldOverrideUrlLoading(wv, "ixtetix://www.app.example/H5View?"
                    + java.net.URLEncoder.encode("{\"url\":\"" + to + "\"}", "utf-8"));
            String opened = waitFor(ActionWebViewActivity.class).getIntent().getStringExtra("url");
            // `to == next` compares references. This works because `to` is taken from the array
            // holding that same reference. For the app's host the opened URL is next plus the
            // h5_zl query; for the other host it is `to` unchanged.
            assertEquals(to == next, opened.startsWith(next + "?h5_zl="));
            assertEquals(to != next, opened.equals(to));
        }
    }
}
