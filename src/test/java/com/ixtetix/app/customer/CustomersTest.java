/*
 * Drives the customer screens through Robolectric against the test server, checking both what the
 * screens show and what the server's state holds afterwards. Each test first calls
 * loginToCustomerTab (or toFreeCustomerEndingSoon), which signs in a fresh user by mobile and has
 * grab put chosen orders from orders.json into that user's "customers" store, just as grabbing
 * would. The helpers then find list fragments, rows and dialog entries by walking fragment and
 * view trees, and user() reads the server-side user back for assertions. mPinned must be set
 * before login because grab reads it to mark customers as pinned.
 */
package com.ixtetix.app.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixtetix.app.AppTestBase;
import com.ixtetix.app.R;
import com.ixtetix.app.activity.MainActivity;
import com.ixtetix.app.activity.microShop.MSCommentActivity;
import com.ixtetix.app.activity.order.OrderCallEndActivity;
import com.ixtetix.app.activity.order.OrderNumberAtLocalActivity;
import com.ixtetix.app.activity.order.OrderInfoAndUserFollowActivity;
import com.ixtetix.app.activity.popup.RedSharePopup;
import com.ixtetix.app.activity.popup.SetRemindPopup;
import com.ixtetix.app.fragment.customer.imported.ImportListAllFragment;
import com.ixtetix.app.fragment.customer.order.CustomerOrderListFragment;
import com.ixtetix.app.fragment.main.CustomerMainFragment;
import com.ixtetix.app.fragment.order.UserTrackFragment;
import com.ixtetix.app.model.OrderListModel.OrderModel;
import com.ixtetix.app.utils.AlarmReceiver;
import com.ixtetix.app.utils.Utils;
import com.ixtetix.app.views.MultiLineRadioGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import lib.hd.oauth.SpOauth;
import stubs.server.State;

/**
 * 客户 tab against the server stand-in: the five customer lists with pin / file, the
 * customer detail with its follow-ups, reminders and rating, and the imported / shop customers.
 * Customers are the orders the user grabbed; the tests put grabbed orders into the stand-in's
 * state as a grab would.
 */
public class CustomersTest extends AppTestBase {
    /**
     * Static, so it keeps counting across every test in the run and each login gets a new number,
     * which means each test starts with a user who has no customers, follow-ups or comments yet.
     */
    private static int sSeq;
    /**
     * The current test's login mobile. user() looks the server-side user up by it, so it is null
     * until a login helper has run.
     */
    private String mMobile;
    /** Customers already pinned when the tab opens. */
    private List<String> mPinned = List.of();

    /** The 全部 list shows the customers; a long press pins one, which moves to the top. */
    @Test
    public void listPinsACustomer() throws Exception {
        // The list shows the customers in orders.json order, not argument order, because grab
        // loops over the data file on the outside.
        MainActivity main = loginToCustomerTab("20002", "20003", "20006");
        CustomerOrderListFragment all = list(main, 0);
        assertEquals(List.of("20002", "20003", "20006"), oids(all));
        longPress(all, "20006", "置顶");
        waitUntil(() -> oids(all).get(0).equals("20006"));
        assertEquals(1, ((Number) customer(user(), "20006").get("is_zhiding")).intValue());
    }

    /** A sixth pin is refused: the app says five at most and the stand-in keeps five. */
    @Test
    public void sixthPinIsRefused() throws Exception {
        // Must be set before login, since grab reads it to give these five customers is_zhiding 1.
        // That fills the five-pin limit before the sixth is tried.
        mPinned = List.of("20001", "20002", "20003", "20005", "20006");
        MainActivity main = loginToCustomerTab("20001", "20002", "20003", "20005", "20006", "20007");
        CustomerOrderListFragment all = list(main, 0);
        longPress(all, "20007", "置顶");
        waitUntil(() -> "最多允许5个客户置顶操作".equals(lastToast()));
        assertEquals(0, ((Number) customer(user(), "20007").get("is_zhiding")).intValue());
        // The list is not re-sorted, so the last row must still be unpinned.
        assertFalse(all.getData().get(all.getCount() - 1).isTop());
    }

    /** Filing moves a customer to the 归档 list; unfiling there brings it back. */
    @Test
    public void fileAndUnfile() throws Exception {
        MainActivity main = loginToCustomerTab("20002", "20003");
        CustomerOrderListFragment all = list(main, 0);
        longPress(all, "20003", "归档");
        waitUntil(() -> !oids(all).contains("20003"));
        assertEquals(1, ((Number) customer(user(), "20003").get("is_filing")).intValue());
        click(main.findViewById(R.id.customer_common_filing));
        // Page 4 maps to list type 3 in list(). The wait there also proves the filed customer
        // arrived, since it blocks until the page has data.
        CustomerOrderListFragment filed = list(main, 4);
        assertEquals(List.of("20003"), oids(filed));
        longPress(filed, "20003", "取消归档");
        waitUntil(() -> ((Number) customer(user(), "20003").get("is_filing")).intValue() == 0);
    }

    /** A new user grabs customer 20014 as a free order with 2 seconds left to share it, and opens the customer tab. */
    private MainActivity toFreeCustomerEndingSoon() throws Exception {
        // sSeq is zero-padded to four digits after a fixed prefix, so the third login gets suffix
        // 0003.
        mMobile = String.format("1370000%04d", ++sSeq);
        MainActivity main = login(mMobile);
        grab("20014");
        Map<String, Object> free = customer(user(), "20014");
        free.put("is_use", 1);
        // 4320 minutes is 72 hours. (4320 * 60 - 2) * 1000 = 259,198,000 ms, so the grab looks 2
        // seconds short of that window and the countdown reaches zero almost at once.
        free.put("grab_time_ms", System.currentTimeMillis() - (4320 * 60 - 2) * 1000L);
        click(main.findViewById(R.id.main_ll_tab_customer));
        return main;
    }

    /** A free customer not shared in time shows expired once its countdown ends, and stays so when the list redraws. */
    @Test
    public void freeCustomerStaysExpiredWhenItsCountdownEnds() throws Exception {
        MainActivity main = toFreeCustomerEndingSoon();
        list(main, 0);
        // Nine seconds on the main looper is well past the 2 seconds left, so the countdown ticks
        // through zero. The step afterwards lets the list redraw before the text is read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(9));
        step();
        assertTrue(texts(main).toString(), texts(main).contains("倒计时结束 订单失效"));
    }

    /** A row that counted down for a free order and is rebound to a paid one stops counting and shows its time. */
    @Test
    public void reboundRowStopsTheFreeCountdown() throws Exception {
        MainActivity main = toFreeCustomerEndingSoon();
        ListView lv = list(main, 0).getLv();
        int pos = lv.getHeaderViewsCount();
        // Passing null makes the adapter inflate a new row, which starts the countdown because the
        // order is still free.
        View row = lv.getAdapter().getView(pos, null, lv);
        OrderModel order = (OrderModel) lv.getAdapter().getItem(pos);
        order.setIs_use(0);
        // Rebinding with the same row as convertView is what a scrolling ListView does. The
        // assertion below then shows that the old row's countdown no longer writes into it.
        lv.getAdapter().getView(pos, row, lv);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(9));
        assertEquals(order.getC_time(), ((TextView) row.findViewById(R.id.customer_order_tvCountDown)).getText().toString());
    }

    /** A row opens the customer detail: the order, with the number to call. */
    @Test
    public void rowOpensCustomerDetail() throws Exception {
        MainActivity main = loginToCustomerTab("20006");
        CustomerOrderListFragment all = list(main, 0);
        ListView lv = all.getLv();
        // Positions count header views first, so the first customer sits at getHeaderViewsCount();
        // the listener gets that same position.
        lv.performItemClick(lv.getAdapter().getView(lv.getHeaderViewsCount(), null, lv), lv.getHeaderViewsCount(), 0);
        OrderInfoAndUserFollowActivity detail = waitFor(OrderInfoAndUserFollowActivity.class);
        waitUntil(() -> texts(detail).contains("打电话"));
        assertTrue(texts(detail).toString(), texts(detail).contains("陈女士"));
        // The detail shows the number masked, so the expected text is built by the same
        // Utils.hideLastEightPhone call on the server's stored mobile.
        assertTrue(texts(detail).toString(), texts(detail).contains(Utils.hideLastEightPhone((String) customer(user(), "20006").get("mobile"))));
    }

    /** 添加跟进: status, reminder time, remark; an empty remark is refused; the reminder alarm notifies. */
    @Test
    public void addFollowUpWithReminder() throws Exception {
        loginToCustomerTab("20006");
        OrderCallEndActivity end = bringUp(OrderCallEndActivity.class,
                OrderCallEndActivity.getInstance(app(), "20006", null, OrderCallEndActivity.TActivateType.add_track));
        GridView status = end.findViewById(R.id.order_call_status);
        // Position 1 picks the second follow-up status in the grid. Some status must be chosen for
        // the form to reach the remark check.
        status.performItemClick(status.getAdapter().getView(1, null, status), 1, 1);
        click(end.findViewById(R.id.order_follow_setting_time));
        SetRemindPopup popup = waitFor(SetRemindPopup.class);
        click(popup.findViewById(R.id.set_remind_tv_complete));
        step();
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(end).getNextStartedActivityForResult();
        // The month extra is 0-based as in Calendar, which is why the expected alarm time below
        // also passes 0 to GregorianCalendar.
        Intent picked = new Intent().putExtra("year", 2030).putExtra("month", 0).putExtra("day", 2).putExtra("hour", 9).putExtra("minute", 30);
        // If the popup was not started for a result, a plain intent for SetRemindPopup still lets
        // receiveResult route the picked time back to the screen.
        shadowOf(end).receiveResult(asked == null ? new Intent(end, SetRemindPopup.class) : asked.intent, Activity.RESULT_OK, picked);
        assertEquals("2030.01.02 09:30", ((TextView) end.findViewById(R.id.order_day)).getText().toString());

        click(end.findViewById(R.id.order_submit_message));
        // With no remark the submit only toasts and the screen stays open. This is checked before
        // the remark is filled in.
        waitUntil(() -> "请填写跟进备注".equals(lastToast()));
        assertFalse(end.isFinishing());

        ((EditText) end.findViewById(R.id.order_call_remark)).setText("约了下周面谈");
        ((EditText) end.findViewById(R.id.order_remind_call)).setText("带上流水");
        click(end.findViewById(R.id.order_submit_message));
        waitUntil(end::isFinishing);
        // Index 0 is the only follow-up, since this user is new and the follows list starts empty.
        Map<String, Object> f = follows("20006").get(0);
        assertEquals("约了下周面谈", f.get("remark"));
        assertEquals("2030.01.02 09:30", f.get("remind_time"));

        AlarmManager am = (AlarmManager) app().getSystemService(Context.ALARM_SERVICE);
        org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(am).getNextScheduledAlarm();
        assertEquals(new java.util.GregorianCalendar(2030, 0, 2, 9, 30).getTimeInMillis(), alarm.getTriggerAtMs());
        // The test delivers the alarm's saved PendingIntent content to AlarmReceiver itself. The
        // receiver turns it into a notification whose title is the remark and whose text is the
        // reminder content.
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        new AlarmReceiver().onReceive(app(), fired);
        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("约了下周面谈", shadowOf(n).getContentTitle().toString());
        assertEquals("带上流水", shadowOf(n).getContentText().toString());
    }

    /** A follow-up saved after a call from the order list opens the customer detail on 客户跟踪. */
    @Test
    public void followUpAfterACallOpensTheTrackTab() throws Exception {
        loginToCustomerTab("20006");
        OrderCallEndActivity end = bringUp(OrderCallEndActivity.class,
                OrderCallEndActivity.getInstance(app(), "20006", null, OrderCallEndActivity.TActivateType.order_list));
        GridView status = end.findViewById(R.id.order_call_status);
        status.performItemClick(status.getAdapter().getView(1, null, status), 1, 1);
        Intent picked = new Intent().putExtra("year", 2030).putExtra("month", 0).putExtra("day", 2).putExtra("hour", 9).putExtra("minute", 30);
        click(end.findViewById(R.id.order_follow_setting_time));
        // Here the picker is expected to be started for a result. Unlike the test above, a null
        // result would fail at this line.
        shadowOf(end).receiveResult(shadowOf(end).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
        ((EditText) end.findViewById(R.id.order_call_remark)).setText("已接通，约了面谈");
        click(end.findViewById(R.id.order_submit_message));
        OrderInfoAndUserFollowActivity detail = waitFor(OrderInfoAndUserFollowActivity.class);
        assertTrue(detail.mTvTabRight.isSelected());
    }

    /** 客户跟踪 lists the follow-ups newest first, after the purchase record of the grab. */
    @Test
    public void trackTabListsFollowUps() throws Exception {
        loginToCustomerTab("20006");
        // Added to the user's follows list before the detail opens, so the track tab loads it
        // together with the purchase record the grab produced.
        follows("20006").add(new java.util.HashMap<>(State.obj("id", 7, "oid", "20006", "type", 0,
                "status", State.obj("id", "3", "val", "审核通过"), "remark", "资料已齐", "remind_time", "", "remind_content", "",
                "c_time", "2026-12-16 15:00")));
        OrderInfoAndUserFollowActivity detail = bringUp(OrderInfoAndUserFollowActivity.class,
                OrderInfoAndUserFollowActivity.getInstance(app(), "20006"));
        click(detail.mTvTabRight);
        UserTrackFragment[] track = new UserTrackFragment[1];
        // The loop keeps the last UserTrackFragment that has data. The wait ends only when it
        // holds two items: this follow-up plus the purchase record.
        waitUntil(() -> {
            for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
                if (f instanceof UserTrackFragment && ((UserTrackFragment) f).getData() != null) {
                    track[0] = (UserTrackFragment) f;
                }
            }
            return track[0] != null && track[0].getCount() == 2;
        });
        // Item 0 is the added follow-up and item 1 the purchase record, so the newest comes first.
        assertEquals("资料已齐", track[0].getItem(0).getRemark());
        assertEquals("审核通过", track[0].getItem(0).getStatus().getVal());
        assertEquals("购买订单", track[0].getItem(1).getStatus().getVal());
        assertTrue(texts(detail).toString(), texts(detail).contains("陈女士"));
    }

    /** 客户评价: a rating needs a label and a text; the stand-in keeps level, labels and text. */
    @Test
    public void rateCustomer() throws Exception {
        loginToCustomerTab("20006");
        MSCommentActivity rate = bringUp(MSCommentActivity.class, new Intent(app(), MSCommentActivity.class).putExtra("oid", "20006"));
        MultiLineRadioGroup labels = rate.findViewById(R.id.customer_identity);
        // The rating labels come from the server, so the test waits for all three views before
        // using them.
        waitUntil(() -> labels.getViewList() != null && labels.getViewList().size() == 3);
        ((EditText) rate.findViewById(R.id.ms_comment_et_content)).setText("客户资质很好");
        click(rate.findViewById(R.id.ms_comment_tv_submit));
        // The text alone is not enough: with no label picked, submit only toasts, checked right
        // after the click without waiting.
        assertEquals("请选择标签", lastToast());
        // Picking the second label is what leads the server to store label "52"; level "5" is
        // stored without the test touching any level control.
        click(labels.getViewList().get(1));
        click(rate.findViewById(R.id.ms_comment_tv_submit));
        waitUntil(rate::isFinishing);
        // The server saves each rating under "comment:" plus the oid in the user's store.
        Map<?, ?> saved = (Map<?, ?>) user().store.get("comment:20006");
        assertEquals("5", saved.get("level"));
        assertEquals("52", saved.get("label"));
        assertEquals("客户资质很好", saved.get("content"));
    }

    @SuppressWarnings("unchecked")
    /** The red bag on the detail, once shared, earns one gold grab coupon. */
    @Test
    public void sharedRedBagEarnsCoupon() throws Exception {
        loginToCustomerTab("20006");
        OrderInfoAndUserFollowActivity detail = bringUp(OrderInfoAndUserFollowActivity.class,
                OrderInfoAndUserFollowActivity.getInstance(app(), "20006"));
        View share = detail.findViewById(R.id.img_share_packet);
        waitUntil(() -> share.getVisibility() == View.VISIBLE);
        click(share);
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(RedSharePopup.class.getName(), asked.intent.getComponent().getClassName());
        assertTrue(asked.intent.getStringExtra("url").endsWith("/h5/red_bag?oid=20006"));
        // Setting share_success before delivering the result makes the detail read the share as
        // done when it handles onActivityResult. Without it no coupon dialog would appear.
        SpOauth.getInstance().save("share_success", true);
        shadowOf(detail).receiveResult(asked.intent, Activity.RESULT_OK, null);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(texts(detail).toString(), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.global_dialog_tv_title))
                .getText().toString().contains("金牌抢单券"));
        // The share entry is hidden after the coupon is given, so it cannot be used twice.
        assertEquals(View.GONE, share.getVisibility());
        assertEquals("金牌抢单券", ((List<Map<?, ?>>) user().store.get("customer_coupons")).get(0).get("name"));
    }

    // --- helpers ---

    /**
     * The shop and imported customers, CustomerMainFragment's other pages (the app hosts that
     * fragment nowhere, so a plain screen does here): a shop visitor's application is listed; two
     * phone-book contacts are imported through OrderNumberAtLocalActivity and one is deleted.
     */
    @Test
    public void shopAndImportedCustomers() throws Exception {
        loginToCustomerTab();
        // Opening the shop's apply URL over HTTP makes the server record a visitor application for
        // this user's shop, which the shop page then lists.
        String apply = server().baseUrl() + "/home/home_page/apply?u=" + user().xid + "&mobile=13900001234&name="
                + java.net.URLEncoder.encode("王五", "utf-8");
        try (java.io.InputStream in = new java.net.URL(apply).openStream()) {
            in.readAllBytes();
        }
        android.database.MatrixCursor book = new android.database.MatrixCursor(new String[]{"display_name", "data1", "photo_id", "contact_id"});
        book.addRow(new Object[]{"赵六", "13911112222", 0, 1});
        book.addRow(new Object[]{"钱七", "13933334444", 0, 2});
        // Robolectric registers the provider under the contacts authority. Its rows field is set
        // after create, so queries made later by the contact picker return these two rows.
        org.robolectric.Robolectric.buildContentProvider(PhoneBook.class).create("com.android.contacts").get().rows = book;
        shadowOf(app()).grantPermissions(android.Manifest.permission.READ_CONTACTS);

        // A bare FragmentActivity hosts CustomerMainFragment, and commitNow attaches it at once so
        // its views can be found right away.
        FragmentActivity host = bringUp(FragmentActivity.class, new Intent());
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CustomerMainFragment()).commitNow();
        step();
        View title = host.findViewById(R.id.customer_title_layout);
        click(title);
        // The title opens a PopupWindow rather than a dialog, so its entries are looked up through
        // Robolectric's latest popup.
        click(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.customer_ms_client));
        waitUntil(() -> texts(host).contains("王五"));

        click(title);
        click(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.customer_in_client));
        click(host.findViewById(R.id.customer_import_tv_add));
        OrderNumberAtLocalActivity contacts = waitFor(OrderNumberAtLocalActivity.class);
        ListView lv = contacts.getLv();
        // Tapping the first two data rows (offset by headers) selects both contacts, so importing
        // must store exactly two.
        for (int i = 0; i < 2; i++) {
            int pos = i + lv.getHeaderViewsCount();
            lv.performItemClick(lv.getAdapter().getView(pos, null, lv), pos, pos);
        }
        click(viewWithText(contacts.getWindow().getDecorView(), contacts.getString(R.string.titlebar_to_lead)));
        waitUntil(contacts::isFinishing);
        // The list is fetched once here. The later wait for size 1 reads this same object, so it
        // relies on deletion changing the list in place.
        List<?> imported = (List<?>) user().store.get("imported");
        assertEquals(2, imported.size());

        ImportListAllFragment all = findFragment(host.getSupportFragmentManager().getFragments(), ImportListAllFragment.class);
        waitUntil(() -> all.getCount() == 2);
        ListView rows = all.getLv();
        int first = rows.getHeaderViewsCount();
        // The long-click listener is called directly, as in longPress, and step() then lets the
        // options dialog show.
        rows.getOnItemLongClickListener().onItemLongClick(rows, rows.getAdapter().getView(first, null, rows), first, first);
        step();
        LinearLayout part = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_view_part);
        click(viewWithText(part, "删除"));
        waitUntil(() -> imported.size() == 1);
    }

    /** Deleting an imported customer takes its row out and closes the loading dialog. */
    @Test
    @SuppressWarnings("unchecked")
    public void deletingAnImportedCustomerClosesTheLoadingDialog() throws Exception {
        loginToCustomerTab();
        // Seeds one imported customer directly in the user's store, creating the synchronized list
        // if it is missing, so the import flow is skipped.
        List<Map<String, Object>> imported = (List<Map<String, Object>>) user().store.computeIfAbsent("imported",
                k -> java.util.Collections.synchronizedList(new ArrayList<Map<String, Object>>()));
        imported.add(State.obj("id", "i1", "oid", "i1", "username", "赵六", "mobile", "13911112222", "letter", "Z",
                "is_zhiding", 0, "is_filing", 0, "is_use", 0, "c_time", "2026-12-16 12:00"));
        FragmentActivity host = bringUp(FragmentActivity.class, new Intent());
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CustomerMainFragment()).commitNow();
        step();
        click(host.findViewById(R.id.customer_title_layout));
        click(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.customer_in_client));
        ImportListAllFragment[] all = new ImportListAllFragment[1];
        // The lambda assigns into the array cell so that the fragment found during the wait is
        // kept for use after it.
        waitUntil(() -> (all[0] = findFragment(host.getSupportFragmentManager().getFragments(), ImportListAllFragment.class)) != null
                && all[0].getCount() == 1);
        ListView rows = all[0].getLv();
        int first = rows.getHeaderViewsCount();
        rows.getOnItemLongClickListener().onItemLongClick(rows, rows.getAdapter().getView(first, null, rows), first, first);
        step();
        click(viewWithText(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_view_part), "删除"));
        // Taken right after the delete click, the latest dialog is the loading dialog that delete
        // opens, not the options dialog.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitUntil(() -> imported.isEmpty() && all[0].getCount() == 0);
        // Gives the main looper one more pass so that a dismiss posted after the list update has
        // run before isShowing is checked.
        step();
        assertFalse(loading.isShowing());
    }

    /** The phone book a device holds (ContactsContract's phone rows). */
    public static class PhoneBook extends android.content.ContentProvider {
        /**
         * Assigned by the test after create. It stays null until then, so a query before that
         * returns null.
         */
        android.database.Cursor rows;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] p, String s, String[] a, String o) {
            // Only URIs whose path contains "phones" get the rows; any other path returns null,
            // which is treated as having no rows.
            return uri.getPath().contains("phones") ? rows : null;
        }

        @Override
        public String getType(android.net.Uri uri) {
            return null;
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues v) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    /**
     * Depth-first search that returns the first TextView, in child order, whose trimmed text
     * equals the given text. Returns null when nothing matches, which makes a later click fail.
     */
    private static View viewWithText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View f = viewWithText(((android.view.ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /**
     * Depth-first over nested fragments, returning the first instance of clz. It only descends
     * into fragments that are added, because a fragment that is not added cannot be asked for its
     * children.
     */
    private static <F extends Fragment> F findFragment(List<Fragment> fs, Class<F> clz) {
        for (Fragment f : fs) {
            if (clz.isInstance(f)) {
                return clz.cast(f);
            }
            F in = f.isAdded() ? findFragment(f.getChildFragmentManager().getFragments(), clz) : null;
            if (in != null) {
                return in;
            }
        }
        return null;
    }

    private State.User user() {
        return server().state().usersByMobile.get(mMobile);
    }

    /** Logs a new user in (SMS code) with these orders grabbed, and opens the 客户 tab. */
    private MainActivity loginToCustomerTab(String... grabbed) throws Exception {
        // A new mobile each call, so no earlier test's customers or follow-ups show up. Calling
        // with no oids still creates an empty customers list.
        mMobile = String.format("1370000%04d", ++sSeq);
        MainActivity main = login(mMobile);
        grab(grabbed);
        click(main.findViewById(R.id.main_ll_tab_customer));
        return main;
    }

    /** What a grab leaves on the stand-in: the orders (from data/orders.json) as the user's customers. */
    @SuppressWarnings("unchecked")
    private void grab(String... oids) {
        // computeIfAbsent creates the list only once per user, so repeated grab calls append to
        // it. An oid that appears twice in the arguments is added twice.
        List<Map<String, Object>> customers = (List<Map<String, Object>>) user().store.computeIfAbsent("customers",
                k -> java.util.Collections.synchronizedList(new ArrayList<Map<String, Object>>()));
        for (Object o : server().state().<List<Object>>data("orders.json")) {
            Map<String, Object> order = (Map<String, Object>) o;
            for (String oid : oids) {
                if (oid.equals(order.get("oid"))) {
                    order.put("is_filing", 0);
                    // mPinned decides is_zhiding, and every other grabbed customer is reset to 0
                    // and unfiled.
                    order.put("is_zhiding", mPinned.contains(oid) ? 1 : 0);
                    order.put("grab_time", "2026-12-16 12:00");
                    customers.add(order);
                    // Marks the order as taken by this user's xid, as a real grab would record it.
                    server().state().store.put("taken:" + oid, user().xid);
                }
            }
        }
    }

    /** The customer list of a page (0 全部 .. 4 归档) once its first page is in. */
    private CustomerOrderListFragment list(FragmentActivity a, int page) throws Exception {
        CustomerOrderListFragment[] found = new CustomerOrderListFragment[1];
        waitUntil(() -> {
            List<CustomerOrderListFragment> lists = new ArrayList<>();
            collect(a.getSupportFragmentManager().getFragments(), lists);
            for (CustomerOrderListFragment f : lists) {
                // Maps the page index to the list's type argument: page 0 → 0, 1 → 1, 2 → 7, 3 →
                // 2, 4 → 3. A fragment counts only once its view exists.
                if (f.getArguments().getInt("type", -1) == new int[]{0, 1, 7, 2, 3}[page] && f.getView() != null) {
                    found[0] = f;
                }
            }
            // Waits for a non-empty first page, so asking for a page that has no customers never
            // returns.
            return found[0] != null && found[0].getData() != null && !found[0].getData().isEmpty();
        });
        return found[0];
    }

    private static void collect(List<Fragment> fs, List<CustomerOrderListFragment> out) {
        for (Fragment f : fs) {
            if (f instanceof CustomerOrderListFragment) {
                out.add((CustomerOrderListFragment) f);
            }
            // Child managers are only searched on added fragments, which picks up lists nested
            // inside pager or tab fragments.
            if (f.isAdded()) {
                collect(f.getChildFragmentManager().getFragments(), out);
            }
        }
    }

    /** Long-presses the customer's row and picks the entry of the dialog with this text. */
    private void longPress(CustomerOrderListFragment list, String oid, String entry) throws Exception {
        ListView lv = list.getLv();
        // The oid must be in the list's data. Its index is shifted by the header views to get the
        // ListView position the adapter and listener expect.
        int pos = oids(list).indexOf(oid) + lv.getHeaderViewsCount();
        View row = lv.getAdapter().getView(pos, null, lv);
        lv.getOnItemLongClickListener().onItemLongClick(lv, row, pos, pos);
        // Lets the long-press dialog show before it is read; the step after the click lets the
        // action's request and list refresh run.
        step();
        Dialog d = ShadowDialog.getLatestDialog();
        LinearLayout part = d.findViewById(R.id.dialog_view_part);
        for (int i = 0; i < part.getChildCount(); i++) {
            View tv = part.getChildAt(i).findViewById(R.id.dialog_tv);
            if (entry.equals(((TextView) tv).getText().toString())) {
                click(tv);
                step();
                return;
            }
        }
        // Fails the test when no entry has exactly this text, for example when the dialog offers
        // 取消归档 instead of 归档.
        throw new AssertionError("no entry " + entry);
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> follows(String oid) {
        // Creates the list once per oid, so tests can add follow-ups before the app reads them and
        // can read back what the app saved.
        return (List<Map<String, Object>>) user().store.computeIfAbsent("follows:" + oid,
                k -> java.util.Collections.synchronizedList(new ArrayList<Map<String, Object>>()));
    }

    private static List<String> oids(CustomerOrderListFragment list) {
        // Order ids in adapter data order, which is also display order apart from the header
        // views.
        return list.getData().stream().map(OrderModel::getOid).collect(Collectors.toList());
    }
}
