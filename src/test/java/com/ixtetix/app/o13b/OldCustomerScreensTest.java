package com.ixtetix.app.o13b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;

import com.ixtetix.app.AppTestBase;
import com.ixtetix.app.R;
import com.ixtetix.app.activity.order.OrderConfigActivity;
import com.ixtetix.app.activity.order.SubmitOrderActivity;
import com.ixtetix.app.activity.user.review.UserReviewInfoActivity;
import com.ixtetix.app.activity.vip.RechargeVipActivity;
import com.ixtetix.app.activity.webview.SubmitOrderWebViewAvtivity;
import com.ixtetix.app.services.DeleteOrderService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubs.server.State;

/**
 * Older screens and services of issue 13 (part o13b) against the server stand-in: the service that
 * deletes a purchase's unpaid order, the submit-order tabs and the page that leads to them.
 */
public class OldCustomerScreensTest extends AppTestBase {
    private static int sSeq;
    private String mMobile;

    /** After a purchase the unpaid order is deleted on the stand-in and the service stops. */
    @Test
    public void deleteOrderServiceRemovesTheUnpaidOrder() throws Exception {
        login(newMobile());
        List<Map<String, Object>> orders = vipOrders();
        orders.add(State.obj("order_id", "O1", "status", "0"));
        orders.add(State.obj("order_id", "O2", "status", "0"));
        DeleteOrderService s = startDelete("O1");
        waitUntil(() -> shadowOf(s).isStoppedBySelf());
        assertEquals(1, orders.size());
        assertEquals("O2", orders.get(0).get("order_id"));
    }

    /** An order the stand-in does not know is asked for four times, then the service gives up. */
    @Test
    public void deleteOrderServiceGivesUpAfterFourTries() throws Exception {
        login(newMobile());
        int before = sends();
        DeleteOrderService s = startDelete("O9");
        waitUntil(() -> shadowOf(s).isStoppedBySelf());
        assertEquals(4, sends() - before);
    }

    /** The submit-order page's /mylading link opens the native screen on its second tab and closes. */
    @Test
    public void submitOrderPageOpensTheOrderTabs() throws Exception {
        login(newMobile());
        Intent i = new Intent(app(), SubmitOrderWebViewAvtivity.class).putExtra("url", server().baseUrl() + "/lading");
        SubmitOrderWebViewAvtivity page = bringUp(SubmitOrderWebViewAvtivity.class, i);
        WebView wv = webView(page.getWindow().getDecorView());
        shadowOf(wv).getWebViewClient().shouldOverrideUrlLoading(wv, server().baseUrl() + "/MyLading");
        SubmitOrderActivity tabs = waitFor(SubmitOrderActivity.class);
        assertTrue(page.isFinishing());
        WebView mine = visibleWebView(tabs);
        waitUntil(() -> String.valueOf(shadowOf(mine).getLastLoadedUrl()).endsWith("/mylading"));
        assertFalse(tabs.isLeft());
    }

    /** The empty my-orders page's /lading link turns the screen back to its first tab. */
    @Test
    public void emptyMyOrdersPageLeadsBackToTheProducts() throws Exception {
        login(newMobile());
        SubmitOrderActivity tabs = bringUp(SubmitOrderActivity.class, new Intent().putExtra("show_tab", 1));
        WebView mine = visibleWebView(tabs);
        assertTrue(String.valueOf(shadowOf(mine).getLastLoadedUrl()).endsWith("/mylading"));
        shadowOf(mine).getWebViewClient().shouldOverrideUrlLoading(mine, server().baseUrl() + "/lading");
        step();
        assertTrue(tabs.isLeft());
        assertTrue(String.valueOf(shadowOf(visibleWebView(tabs)).getLastLoadedUrl()).endsWith("/lading"));
        click(tabs.findViewById(R.id.tab_view_pager_title_mid_tv_right));
        assertFalse(tabs.isLeft());
    }

    /** The setup steps show what a new user still has to do; each open step leads to its screen. */
    @Test
    public void orderConfigLeadsToTheOpenSteps() throws Exception {
        login(newMobile());
        OrderConfigActivity a = bringUp(OrderConfigActivity.class, new Intent());
        ListView lv = a.findViewById(R.id.list_view);
        step();
        List<String> shown = texts(a);
        assertTrue(shown.toString(), shown.containsAll(List.of("实名认证", "开通微店", "充值")));
        assertEquals(2, Collections.frequency(shown, "去完成"));
        int head = lv.getHeaderViewsCount();
        lv.performItemClick(lv.getChildAt(head), head, 0);
        waitFor(UserReviewInfoActivity.class);
        lv.performItemClick(lv.getChildAt(head + 2), head + 2, 0);
        waitFor(RechargeVipActivity.class);
    }

    // --- helpers ---

    private String newMobile() {
        mMobile = String.format("1361313%04d", ++sSeq + (int) (System.nanoTime() % 5000));
        return mMobile;
    }

    private State.User user() {
        return server().state().usersByMobile.get(mMobile);
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> vipOrders() {
        return (List<Map<String, Object>>) user().store.computeIfAbsent("vip:orders",
                k -> Collections.synchronizedList(new ArrayList<Map<String, Object>>()));
    }

    /** Starts the service as ConfirmBuyVpkDialog does after a purchase. */
    private DeleteOrderService startDelete(String orderId) {
        Intent i = new Intent(app(), DeleteOrderService.class).putExtra("unfinished_order_id", orderId);
        return Robolectric.buildService(DeleteOrderService.class, i).create().startCommand(0, 1).get();
    }

    private static int sends() {
        int n = 0;
        for (String l : server().log().toArray(new String[0])) {
            n += l.contains("delCardOrder") ? 1 : 0;
        }
        return n;
    }

    private static WebView visibleWebView(SubmitOrderActivity a) {
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.isVisible() && f.getView() != null) {
                return webView(f.getView());
            }
        }
        throw new AssertionError("no tab shown");
    }

    private static WebView webView(android.view.View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                WebView w = webView(g.getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }
}
