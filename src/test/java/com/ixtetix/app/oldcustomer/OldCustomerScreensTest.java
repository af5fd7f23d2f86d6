/*
 * Robolectric tests drive the older customer screens and two background services against a
 * scripted test server whose per-user state the tests seed and then inspect. Each test first logs
 * in with a fresh number from newMobile, so server state keyed by that user starts empty. Helpers
 * then fill the user's store, start a service or bring up an activity, and assert on the server's
 * request log, the stored data or the views shown. Link handling is exercised by calling a WebView
 * client's shouldOverrideUrlLoading directly with chosen URLs. The review status changed by
 * setStatus lives in the app's static user, so restoreStatus puts it back after every test.
 */
package com.ixtetix.app.oldcustomer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixtetix.app.App;
import com.ixtetix.app.AppTestBase;
import com.ixtetix.app.R;
import com.ixtetix.app.activity.order.OrderConfigActivity;
import com.ixtetix.app.activity.order.OrderInfoAndUserFollowActivity;
import com.ixtetix.app.activity.order.OrderListGuideActivity;
import com.ixtetix.app.activity.order.SubmitOrderActivity;
import com.ixtetix.app.activity.user.review.UserReviewInfoActivity;
import com.ixtetix.app.activity.tao.TAOListActivity;
import com.ixtetix.app.activity.vip.RechargeVipActivity;
import com.ixtetix.app.bean.order.OrderAndTaoListItemData;
import com.ixtetix.app.fragment.customer.order.BaseOrderFragment;
import com.ixtetix.app.fragment.customer.order.OrderListAllFragment;
import com.ixtetix.app.fragment.customer.order.OrderListFilingFragment;
import com.ixtetix.app.fragment.customer.order.OrderMainFragment;
import com.ixtetix.app.fragment.customer.order.TAOListFragment;
import com.ixtetix.app.activity.webview.MyCommissionWebViewActivity;
import com.ixtetix.app.activity.webview.SubmitOrderWebViewAvtivity;
import com.ixtetix.app.bean.User;
import com.ixtetix.app.network.UrlUtil;
import com.ixtetix.app.bean.Extra;
import com.ixtetix.app.bean.UploadExtra;
import com.ixtetix.app.bean.XDMgrHomepageInfo;
import com.ixtetix.app.services.BgUploadService;
import com.ixtetix.app.services.DeleteOrderService;
import com.ixtetix.app.services.ToggleNotifier;
import com.ixtetix.app.sp.SpConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.State;

/**
 * Older customer screens and services against the server stand-in: the service that
 * deletes a purchase's unpaid order, the submit-order tabs and the page that leads to them.
 */
public class OldCustomerScreensTest extends AppTestBase {
    /**
     * Static, so the count carries across test instances and every login in one run gets a
     * different number.
     */
    private static int sSeq;
    /**
     * Set only by newMobile; user(), vipOrders and grab look the server's user up by it, so
     * newMobile must run first.
     */
    private String mMobile;

    /** After a purchase the unpaid order is deleted on the stand-in and the service stops. */
    @Test
    public void deleteOrderServiceRemovesTheUnpaidOrder() throws Exception {
        login(newMobile());
        List<Map<String, Object>> orders = vipOrders();
        // Two unpaid orders go straight into the server's list, but only O1 is named to the
        // service, so a surviving O2 shows that just the named order is removed.
        orders.add(State.obj("order_id", "O1", "status", "0"));
        orders.add(State.obj("order_id", "O2", "status", "0"));
        DeleteOrderService s = startDelete("O1");
        // isStoppedBySelf turns true once the service has called stopSelf, which is taken as the
        // end of its work.
        waitUntil(() -> shadowOf(s).isStoppedBySelf());
        // orders is the same list object the server holds, so the removal shows up here without
        // another request.
        assertEquals(1, orders.size());
        assertEquals("O2", orders.get(0).get("order_id"));
    }

    /** An order the stand-in does not know is asked for four times, then the service gives up. */
    @Test
    public void deleteOrderServiceGivesUpAfterFourTries() throws Exception {
        login(newMobile());
        // sends counts every "delCardOrder" line in the whole log, so only the difference across
        // this test means anything.
        int before = sends();
        DeleteOrderService s = startDelete("O9");
        waitUntil(() -> shadowOf(s).isStoppedBySelf());
        // O9 was never added to this user's orders; four requests in total are expected before the
        // service stops.
        assertEquals(4, sends() - before);
    }

    /** The submit-order page's /mylading link opens the native screen on its second tab and closes. */
    @Test
    public void submitOrderPageOpensTheOrderTabs() throws Exception {
        login(newMobile());
        Intent i = new Intent(app(), SubmitOrderWebViewAvtivity.class).putExtra("url", server().baseUrl() + "/lading");
        SubmitOrderWebViewAvtivity page = bringUp(SubmitOrderWebViewAvtivity.class, i);
        WebView wv = webView(page.getWindow().getDecorView());
        // The link uses mixed case ("/MyLading") while the check below expects the tab to load
        // "/mylading", so the test pins case-insensitive matching of the path.
        shadowOf(wv).getWebViewClient().shouldOverrideUrlLoading(wv, server().baseUrl() + "/MyLading");
        SubmitOrderActivity tabs = waitFor(SubmitOrderActivity.class);
        // The web page is expected to close itself once it has started the tab screen.
        assertTrue(page.isFinishing());
        WebView mine = visibleWebView(tabs);
        waitUntil(() -> String.valueOf(shadowOf(mine).getLastLoadedUrl()).endsWith("/mylading"));
        // isLeft false means the second (right) tab is the one selected.
        assertFalse(tabs.isLeft());
    }

    /** The empty my-orders page's /lading link turns the screen back to its first tab. */
    @Test
    public void emptyMyOrdersPageLeadsBackToTheProducts() throws Exception {
        login(newMobile());
        // "show_tab" 1 opens the second tab directly; the next assert confirms it loaded /mylading
        // before the link is followed.
        SubmitOrderActivity tabs = bringUp(SubmitOrderActivity.class, new Intent().putExtra("show_tab", 1));
        WebView mine = visibleWebView(tabs);
        assertTrue(String.valueOf(shadowOf(mine).getLastLoadedUrl()).endsWith("/mylading"));
        shadowOf(mine).getWebViewClient().shouldOverrideUrlLoading(mine, server().baseUrl() + "/lading");
        // The checks come only after step(), so a tab switch the link handler posts, rather than
        // makes at once, is still seen.
        step();
        assertTrue(tabs.isLeft());
        // visibleWebView is called again because the visible fragment has changed with the tab.
        assertTrue(String.valueOf(shadowOf(visibleWebView(tabs)).getLastLoadedUrl()).endsWith("/lading"));
        // Clicking the right title must select the second tab again, so the tabs still respond
        // after the link.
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
        // Of the three steps a new user sees, exactly two show "去完成".
        assertEquals(2, Collections.frequency(shown, "去完成"));
        int head = lv.getHeaderViewsCount();
        // ListView positions count header views, hence the offset. getChildAt indexes the rows on
        // screen, which matches the position only while the list sits at the top. The first and
        // third rows are clicked, skipping the middle one.
        lv.performItemClick(lv.getChildAt(head), head, 0);
        waitFor(UserReviewInfoActivity.class);
        lv.performItemClick(lv.getChildAt(head + 2), head + 2, 0);
        waitFor(RechargeVipActivity.class);
    }

    /**
     * The old customer tabs list the grabbed customers (the first load shows the list guide once);
     * filing one from the long-press menu moves it to the 归档 tab.
     */
    @Test
    public void customerTabsListAndFileCustomers() throws Exception {
        login(newMobile());
        grab("20002", "20003");
        OrderMainFragment tabs = host(new OrderMainFragment());
        OrderListAllFragment all = child(tabs, OrderListAllFragment.class);
        waitUntil(() -> oids(all).size() == 2);
        // grab added 20002 before 20003, and the list is expected to keep that order.
        assertEquals(List.of("20002", "20003"), oids(all));
        waitUntil(() -> opened(OrderListGuideActivity.class) != null);
        opened(OrderListGuideActivity.class).finish();
        // The guide comes up on the first load; once it is closed the "order_guide" flag must be
        // stored as true.
        assertTrue(SpConfig.getInstance().getBoolean("order_guide"));

        // Long-pressing the 20003 row and choosing "归档" should drop it from the all-customers
        // list.
        longPress(all, "20003", "归档");
        waitUntil(() -> oids(all).equals(List.of("20002")));
        // grab stored is_filing as 0, so 1 here means the server recorded the filing.
        assertEquals(1, ((Number) customer(user(), "20003").get("is_filing")).intValue());
        click(tabs.getView().findViewById(R.id.customer_common_filing));
        // The filing fragment is looked up only after the tab click.
        OrderListFilingFragment filed = child(tabs, OrderListFilingFragment.class);
        waitUntil(() -> oids(filed).equals(List.of("20003")));
        // Selection moves between the two tab titles: filing selected, all deselected.
        assertTrue(tabs.getView().findViewById(R.id.customer_common_filing).isSelected());
        assertFalse(tabs.getView().findViewById(R.id.customer_common_all).isSelected());
    }

    /** A row opens the customer's detail; an empty 淘单 tab offers the 淘单 list. */
    @Test
    public void customerRowOpensDetailAndEmptyTaoTabLeadsToTaoList() throws Exception {
        login(newMobile());
        // With the guide flag already stored, no list guide comes up over the detail screen in
        // this test.
        SpConfig.getInstance().save("order_guide", true);
        grab("20002");
        OrderMainFragment tabs = host(new OrderMainFragment());
        OrderListAllFragment all = child(tabs, OrderListAllFragment.class);
        waitUntil(() -> oids(all).size() == 1);
        ListView lv = all.getLv();
        int pos = lv.getHeaderViewsCount();
        // performItemClick needs a row view, so the adapter builds one at the header-offset
        // position; the same position is passed as the id.
        lv.performItemClick(lv.getAdapter().getView(pos, null, lv), pos, pos);
        OrderInfoAndUserFollowActivity detail = waitFor(OrderInfoAndUserFollowActivity.class);
        assertEquals("20002", detail.getIntent().getStringExtra("oid"));
        // The detail screen is told, through "from_order_list", that it was opened from this list.
        assertTrue(detail.getIntent().getBooleanExtra("from_order_list", false));

        click(tabs.getView().findViewById(R.id.customer_order_tao));
        TAOListFragment tao = child(tabs, TAOListFragment.class);
        // tao.getView() may still be null right after the tab click. The text "马上淘客户" on the empty
        // view means a new user's 淘单 list is empty.
        waitUntil(() -> tao.getView() != null && "马上淘客户".equals(String.valueOf(
                ((TextView) tao.getView().findViewById(R.id.list_empty_view_order_iv_get)).getText())));
        click(tao.getView().findViewById(R.id.list_empty_view_order_iv_get));
        waitFor(TAOListActivity.class);
    }

    /**
     * My commission: a certified user's 提现 opens the withdraw page (without its own 提现); the
     * page's /lading link opens the submit-order screen on its first tab.
     */
    @Test
    public void commissionPageOpensWithdrawAndSubmitOrder() throws Exception {
        login(newMobile());
        // Certified before the page opens, so 提现 goes straight to the withdraw page with no
        // dialog.
        setStatus(User.TCheckStatus.pass);
        MyCommissionWebViewActivity page = bringUp(MyCommissionWebViewActivity.class, new Intent()
                .putExtra("url", UrlUtil.getHttpUrl(UrlUtil.KMyCommission)));
        click(viewWithText(page, "提现"));
        MyCommissionWebViewActivity withdraw = waitFor(MyCommissionWebViewActivity.class);
        // A second instance of the same activity class, not the commission page itself.
        assertTrue(withdraw != page);
        assertEquals(UrlUtil.getHttpUrl(UrlUtil.KWithdraw), withdraw.getIntent().getStringExtra("url"));
        // null means no TextView on the withdraw page reads "提现".
        assertEquals(null, viewWithText(withdraw, "提现"));

        WebView wv = webView(page.getWindow().getDecorView());
        // The link goes to the first commission page, again in mixed case ("/Lading").
        shadowOf(wv).getWebViewClient().shouldOverrideUrlLoading(wv, server().baseUrl() + "/Lading");
        SubmitOrderActivity tabs = waitFor(SubmitOrderActivity.class);
        // isLeft true means the first tab is selected.
        assertTrue(tabs.isLeft());
    }

    /** 提现 before certification: the dialog for the review state; its confirm opens the review form. */
    @Test
    public void withdrawAsksForCertificationFirst() throws Exception {
        login(newMobile());
        MyCommissionWebViewActivity page = bringUp(MyCommissionWebViewActivity.class, new Intent()
                .putExtra("url", UrlUtil.getHttpUrl(UrlUtil.KMyCommission)));
        // The status is set after the page is open, so the check happens when 提现 is clicked, not
        // when the page is created.
        setStatus(User.TCheckStatus.wait);
        click(viewWithText(page, "提现"));
        assertEquals("实名认证审核中....", dialogText(R.id.global_dialog_tv_title));
        // Dismissing keeps dialogs from stacking before the next status is tried.
        ShadowDialog.getLatestDialog().dismiss();

        setStatus(User.TCheckStatus.failed);
        click(viewWithText(page, "提现"));
        assertEquals("实名认证未通过！", dialogText(R.id.global_dialog_tv_title));
        ShadowDialog.getLatestDialog().dismiss();

        setStatus(User.TCheckStatus.never);
        click(viewWithText(page, "提现"));
        assertEquals("尚未实名认证！", dialogText(R.id.global_dialog_tv_title));
        // Only the never-certified dialog is checked for its right button, and only that button is
        // clicked to reach the review form.
        assertEquals("实名认证", dialogText(R.id.global_dialog_tv_right));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.global_dialog_tv_right));
        waitFor(UserReviewInfoActivity.class);
    }

    /** A message setting switched in the background is stored by the stand-in and in the app's user. */
    @Test
    public void bgUploadStoresTheSystemNewsSwitch() throws Exception {
        login(newMobile());
        HashMap<String, Object> times = new HashMap<>();
        // -1 for both times, together with false below, asks for the system-news switch to be
        // turned off.
        times.put("msg_setup_start_time", -1);
        times.put("msg_setup_end_time", -1);
        startUpload(ToggleNotifier.TToggleNotifyType.system, false, times);
        // Waits until the server's profile holds 0 for "is_system_news".
        waitUntil(() -> Integer.valueOf(0).equals(user().profile.get("is_system_news")));
        // The default -1 can't be confused with the stored 0, so this waits until the app's user
        // has really saved the value.
        waitUntil(() -> App.getAppUser().getInt(User.TUser.is_system_news, -1) == 0);
        // Exactly one log line may mention "isNewsButton".
        assertEquals(1, sendsTo("isNewsButton"));
    }

    /** A setting the stand-in refuses turns the switch back and shows the server's message. */
    @Test
    public void bgUploadRevertsTheSwitchWhenRefused() throws Exception {
        login(newMobile());
        XDMgrHomepageInfo peer = new XDMgrHomepageInfo();
        // A uid the server doesn't know, so the no_disturb request is refused.
        peer.save(XDMgrHomepageInfo.TXDMgrHomepageInfo.uid, "no-such-peer");
        HashMap<String, Object> data = new HashMap<>();
        data.put("xd_mgr_homepage_info", peer);
        List<Object> published = new ArrayList<>();
        // Each publish is recorded as "type=state", e.g. "no_disturb=false".
        ToggleNotifier.OnToggleNotifier lsn = (what, on) -> published.add(what + "=" + on);
        ToggleNotifier.getInstance().subscribe(lsn);
        // ToggleNotifier is a singleton, so the finally block unsubscribes even if an assert
        // fails, and later tests don't feed this listener.
        try {
            startUpload(ToggleNotifier.TToggleNotifyType.no_disturb, true, data);
            waitUntil(() -> !published.isEmpty());
            // The switch was asked to go on; after the refusal the service must publish false,
            // once.
            assertEquals(List.of("no_disturb=false"), published);
            assertEquals("该用户不存在", lastToast());
        } finally {
            ToggleNotifier.getInstance().unSubscribe(lsn);
        }
    }

    // --- helpers ---

    /** Starts the service as the message settings did: the switch, its new state and its data. */
    private static BgUploadService startUpload(ToggleNotifier.TToggleNotifyType type, boolean on, HashMap<String, Object> data) {
        UploadExtra extra = new UploadExtra();
        extra.setType(type);
        extra.setToggleState(on);
        extra.setMapData(data);
        Intent i = new Intent(app(), BgUploadService.class).putExtra(Extra.KServiceData, extra);
        // create() then startCommand(0, 1) runs onCreate and onStartCommand with flags 0 and start
        // id 1; get() returns the service instance.
        return Robolectric.buildService(BgUploadService.class, i).create().startCommand(0, 1).get();
    }

    /**
     * Counts log lines containing path as a substring, so a longer path that contains it is
     * counted too.
     */
    private static int sendsTo(String path) {
        int n = 0;
        // The loop runs over an array taken from the log, so lines added while counting are not
        // seen.
        for (String l : server().log().toArray(new String[0])) {
            n += l.contains(path) ? 1 : 0;
        }
        return n;
    }

    /** The app keeps its user in a static: the review state a test sets is put back afterwards. */
    private Object mStatusBefore;

    /**
     * Only the first value seen in a test is kept, so several calls still restore the status the
     * test started with.
     */
    private void setStatus(User.TCheckStatus status) {
        if (mStatusBefore == null) {
            mStatusBefore = App.getAppUser().getInt(User.TUser.status);
        }
        App.getAppUser().save(User.TUser.status, status.ordinal());
    }

    /**
     * Runs after every test, failed ones included; each test runs on a new instance, so
     * mStatusBefore starts null.
     */
    @After
    public void restoreStatus() {
        if (mStatusBefore != null) {
            App.getAppUser().save(User.TUser.status, mStatusBefore);
        }
    }

    private static String dialogText(int id) {
        // Reads the latest dialog; if it has no view with this id, findViewById returns null and
        // this throws.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    private static android.view.View viewWithText(android.app.Activity a, String text) {
        return withText(a.getWindow().getDecorView(), text);
    }

    /**
     * Depth-first search in child order; returns the first TextView whose text equals text
     * exactly, or null.
     */
    private static android.view.View withText(android.view.View v, String text) {
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()))) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                android.view.View w = withText(g.getChildAt(i), text);
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }

    private String newMobile() {
        // sSeq is bumped before formatting, so the first number is "13613130001".
        mMobile = String.format("1361313%04d", ++sSeq);
        return mMobile;
    }

    private State.User user() {
        // Returns null if the server has no user under mMobile.
        return server().state().usersByMobile.get(mMobile);
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> vipOrders() {
        // Creates the list on first use and stores it in the user's store, so the test and the
        // server share one list object.
        return (List<Map<String, Object>>) user().store.computeIfAbsent("vip:orders",
                k -> Collections.synchronizedList(new ArrayList<Map<String, Object>>()));
    }

    /** Starts the service as ConfirmBuyVpkDialog does after a purchase. */
    private DeleteOrderService startDelete(String orderId) {
        // The order to delete travels in the "unfinished_order_id" extra.
        Intent i = new Intent(app(), DeleteOrderService.class).putExtra("unfinished_order_id", orderId);
        return Robolectric.buildService(DeleteOrderService.class, i).create().startCommand(0, 1).get();
    }

    /** An open activity of this class (the main screen's own popups may come up above it). */
    private android.app.Activity opened(Class<?> clz) {
        // Walks from the newest entry down, skipping finishing ones. A cleared reference gives
        // null, which isInstance rejects.
        for (int i = stack.size() - 1; i >= 0; i--) {
            android.app.Activity a = stack.get(i).get();
            if (clz.isInstance(a) && !a.isFinishing()) {
                return a;
            }
        }
        return null;
    }

    /** What a grab leaves on the stand-in: the orders (data/orders.json) as the user's customers. */
    @SuppressWarnings("unchecked")
    private void grab(String... oids) {
        // Customers are kept in the user's store under "customers", created on first use.
        List<Map<String, Object>> customers = (List<Map<String, Object>>) user().store.computeIfAbsent("customers",
                k -> Collections.synchronizedList(new ArrayList<Map<String, Object>>()));
        for (String oid : oids) {
            for (Object o : server().state().<List<Object>>data("orders.json")) {
                if (oid.equals(((Map<String, Object>) o).get("oid"))) {
                    // A copy, so adding is_filing leaves the shared orders.json data unchanged;
                    // LinkedHashMap keeps the key order.
                    Map<String, Object> c = new java.util.LinkedHashMap<>((Map<String, Object>) o);
                    c.put("is_filing", 0);
                    // Each matching entry adds a row; an oid not in orders.json adds nothing.
                    customers.add(c);
                }
            }
        }
    }

    /** Nothing in the app hosts the old tabs: they are shown in a plain activity. */
    private <F extends Fragment> F host(F f) throws Exception {
        FragmentActivity a = bringUp(FragmentActivity.class, new Intent());
        // commitNow attaches the fragment before returning, so its child fragments can be looked
        // up right after.
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        step();
        return f;
    }

    private static <F extends Fragment> F child(Fragment parent, Class<F> clz) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (clz.isInstance(f)) {
                return clz.cast(f);
            }
        }
        // Fails the test with the missing class name if no child of that class exists.
        throw new AssertionError("no " + clz.getSimpleName());
    }

    private static List<String> oids(BaseOrderFragment list) {
        List<String> out = new ArrayList<>();
        // Gives an empty list while no adapter is set, so size checks can be polled before the
        // first load.
        if (list.getAdapter() != null) {
            for (OrderAndTaoListItemData d : list.getData()) {
                out.add(d.getOid());
            }
        }
        return out;
    }

    private void longPress(BaseOrderFragment list, String oid, String entry) throws Exception {
        ListView lv = list.getLv();
        // The row's place in the data plus the header count gives its ListView position.
        int pos = oids(list).indexOf(oid) + lv.getHeaderViewsCount();
        // The long-click listener is called directly with a row view built by the adapter.
        lv.getOnItemLongClickListener().onItemLongClick(lv, lv.getAdapter().getView(pos, null, lv), pos, pos);
        step();
        Dialog d = ShadowDialog.getLatestDialog();
        LinearLayout part = d.findViewById(R.id.dialog_view_part);
        // Walks the menu rows in dialog_view_part and clicks the one whose text equals entry
        // exactly.
        for (int i = 0; i < part.getChildCount(); i++) {
            TextView tv = part.getChildAt(i).findViewById(R.id.dialog_tv);
            if (entry.equals(tv.getText().toString())) {
                click(tv);
                step();
                return;
            }
        }
        throw new AssertionError("no entry " + entry);
    }

    /**
     * Counts "delCardOrder" lines in the same way sendsTo does.
     */
    private static int sends() {
        int n = 0;
        for (String l : server().log().toArray(new String[0])) {
            n += l.contains("delCardOrder") ? 1 : 0;
        }
        return n;
    }

    private static WebView visibleWebView(SubmitOrderActivity a) {
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            // Takes the first fragment that is visible and has a view, which is the tab now shown.
            if (f.isVisible() && f.getView() != null) {
                return webView(f.getView());
            }
        }
        throw new AssertionError("no tab shown");
    }

    /**
     * Depth-first search; returns the first WebView found, or null if there is none.
     */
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
