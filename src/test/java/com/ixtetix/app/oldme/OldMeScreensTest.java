/*
 * These Robolectric tests drive the app's older account screens (newcomer tasks, sign-in calendar
 * and medals, push repeat days, the 我的 grid, member-card recharge and payment, the message centre
 * and peer promotion messages) against an in-process test server. Each test signs in a fresh user
 * through signIn, brings a screen up, acts on its views, and then checks both what the screen
 * shows and what the server's state for that user now holds. user() reads that state live, so a
 * server write made by the app is visible at once. toCharge and pendingMemberCardOrder are shared
 * setup for the recharge tests, and toCharge leaves the recharge screen in mDetail.
 */
package com.ixtetix.app.oldme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtetix.app.App;
import com.ixtetix.app.AppTestBase;
import com.ixtetix.app.R;
import com.ixtetix.app.activity.MsgCenterActivity;
import com.ixtetix.app.activity.MsgDetailListActivity;
import com.ixtetix.app.activity.MsgSetupRepeatActivity;
import com.ixtetix.app.activity.RecommendDialogActivity;
import com.ixtetix.app.bean.RippleDataDetails;
import com.ixtetix.app.bean.RippleDataDetails.TRippleDataDetails;
import com.ixtetix.app.fragment.im.MsgCenterFragment;
import com.ixtetix.app.activity.SignInActivity;
import com.ixtetix.app.activity.action.AllMedalsActivity;
import com.ixtetix.app.activity.action.CheckInDateActivity;
import com.ixtetix.app.activity.action.NewcomerTaskActivity;
import com.ixtetix.app.activity.order.OrderNumberAtLocalActivity;
import com.ixtetix.app.adapter.action.CheckInCalendarAdapter;
import com.ixtetix.app.bean.User.TUser;
import com.ixtetix.app.bean.action.DayInfo.TDayInfo;

import java.time.LocalDate;
import com.ixtetix.app.activity.vip.RechargeActivity;
import com.ixtetix.app.activity.vip.RechargeDetailAcivity;
import com.ixtetix.app.activity.vip.RechargeMainActivity;
import com.ixtetix.app.bean.me.MeItem;
import com.ixtetix.app.bean.vip.RechargeCardInfo;
import com.ixtetix.app.dialog.ConfirmBuyVpkDialog;
import com.ixtetix.app.fragment.calc.tools.NewToolsActivity;
import com.ixtetix.app.fragment.me.MePageFragment;
import com.ixtetix.app.services.DeleteOrderService;
import com.pingplusplus.android.PaymentActivity;

import androidx.fragment.app.FragmentActivity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.robolectric.Robolectric;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.State;

/**
 * Older message, medal, check-in and newcomer-task screens against the stand-in.
 */
public class OldMeScreensTest extends AppTestBase {
    /**
     * Static so the counter keeps climbing across every test in the class; signIn and
     * peerPromoting both draw from it, so no two users made here share a mobile.
     */
    private static int sSeq;
    /**
     * Set by signIn; user() looks the server's user up by this value, so it must be called after
     * signIn.
     */
    private String mMobile;

    /**
     * The first call gives "13614140001"; %04d only pads, so past 9999 the number simply grows
     * longer.
     */
    private void signIn() throws Exception {
        mMobile = String.format("1361414%04d", ++sSeq);
        login(mMobile);
    }

    /**
     * Returns the server's own user object rather than a snapshot, so profile and store reflect
     * writes made after the call; null if no user has that mobile.
     */
    private State.User user() {
        return server().state().usersByMobile.get(mMobile);
    }

    /**
     * Depth-first, pre-order search over the view tree; returns the first TextView whose whole
     * text equals the given text exactly, or null when none matches.
     */
    private static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Searches the window's decor view and fails the test with every shown text in the message
     * when nothing matches, so callers never receive null.
     */
    private static View withText(Activity a, String text) {
        View v = withText(a.getWindow().getDecorView(), text);
        assertNotNull(text + " not shown in " + texts(a), v);
        return v;
    }

    /** Tasks follow the user; the intro shows once; importing contacts (request 2, OK) marks that task done. */
    @Test
    public void newcomerTasksFollowTheUser() throws Exception {
        signIn();
        NewcomerTaskActivity a = bringUp(NewcomerTaskActivity.class, new Intent(app(), NewcomerTaskActivity.class));
        step();
        // The intro dialog appears on the first visit only; the second bring-up below checks that
        // it does not appear again.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "我知道了"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(texts(a).contains("我要认证"));
        assertTrue(texts(a).contains("我要开微店"));

        click(withText(a, "我要导入通讯录"));
        // The import is started for a result, so the test takes the pending request and answers it
        // itself.
        Intent next = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(OrderNumberAtLocalActivity.class.getName(), next.getComponent().getClassName());
        // RESULT_OK with no data is what marks the contacts task done, both on screen and in the
        // cached app user.
        shadowOf(a).receiveResult(next, Activity.RESULT_OK, null);
        step();
        assertTrue(texts(a).contains("已导入通讯录"));
        assertTrue(App.getAppUser().getBoolean(TUser.task_mail_list));

        // Clears the remembered dialogs so the null check below can only see a dialog shown by the
        // second visit.
        ShadowDialog.reset();
        bringUp(NewcomerTaskActivity.class, new Intent(app(), NewcomerTaskActivity.class));
        step();
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** A day signed in on the sign-in page shows in the calendar (today's digit, streak) and in the medals still to get. */
    @Test
    public void signInDayShowsInCalendarAndMedals() throws Exception {
        signIn();
        bringUp(SignInActivity.class, new Intent(app(), SignInActivity.class));
        // Opening the sign-in page records the day by itself; the key uses LocalDate's ISO text,
        // so the test waits on exactly that key.
        waitUntil(() -> user().store.containsKey("signed:" + LocalDate.now()));
        // Read after sign-in so the expected shortfall follows whatever the sign-in awarded: with
        // 3 coins the medal row must read "还差7积分".
        int coins = ((Number) user().profile.get("hd_coin")).intValue();

        AllMedalsActivity medals = bringUp(AllMedalsActivity.class, new Intent(app(), AllMedalsActivity.class));
        waitUntil(() -> texts(medals).contains("初出茅庐"));
        assertTrue(texts(medals).contains("还差" + (10 - coins) + "积分"));
        ListView list = medals.getListView();
        // ListView only builds views for rows near the visible window, so the list is scrolled to
        // its last row before that row's texts are checked.
        list.setSelection(list.getCount() - 1);
        step();
        assertTrue(texts(medals).contains("坚持不懈"));
        assertTrue(texts(medals).contains("还差4积分"));

        CheckInDateActivity cal = bringUp(CheckInDateActivity.class, new Intent(app(), CheckInDateActivity.class));
        // Waits on the streak field, which reads "1" once the calendar has loaded the single
        // signed day.
        waitUntil(() -> "1".equals(((TextView) cal.findViewById(R.id.check_in_tv_conmon)).getText().toString()));
        assertEquals(String.valueOf(coins), ((TextView) cal.findViewById(R.id.check_in_tv_sum_coin)).getText().toString());
        CheckInCalendarAdapter days = (CheckInCalendarAdapter) ((GridView) cal.findViewById(R.id.check_in_gv_calendar)).getAdapter();
        assertEquals(42, days.getCount());
        // Keeps the last index flagged as today; if no cell is flagged, today stays -1 and the
        // getItem calls below fail the test.
        int today = -1;
        for (int i = 0; i < days.getCount(); i++) {
            if (days.getItem(i).getBoolean(TDayInfo.is_today)) {
                today = i;
            }
        }
        assertEquals("1", days.getItem(today).getString(TDayInfo.check_in));
        assertEquals(LocalDate.now().getDayOfMonth(), days.getItem(today).getInt(TDayInfo.day_number));
        assertEquals("0", days.getItem(0).getString(TDayInfo.check_in));
    }

    /** Custom days picked in the list are saved as "1,3,5"; a preset replaces them and hides the list. */
    @Test
    public void repeatDaysAreSaved() throws Exception {
        signIn();
        MsgSetupRepeatActivity a = bringUp(MsgSetupRepeatActivity.class, new Intent(app(), MsgSetupRepeatActivity.class));
        ListView days = a.findViewById(R.id.list_view);
        assertEquals(View.VISIBLE, days.getVisibility());
        // performItemClick positions count header rows, hence the offset. Clicks arrive in the
        // order 4, 0, 2, yet both the label and the saved value come out in list order, "1,3,5".
        for (int pos : new int[]{4, 0, 2}) {
            days.performItemClick(null, pos + days.getHeaderViewsCount(), pos);
        }
        assertEquals("周一 周三 周五", ((TextView) a.findViewById(R.id.msg_setup_repeat_tv_custom_time)).getText().toString());
        click(withText(a, "保存"));
        // Saving finishes the screen only after the server answers, so waiting for isFinishing
        // also waits for the request.
        waitUntil(a::isFinishing);
        // The choice is checked in three places: the server profile, the result Intent handed back
        // to the caller, and the app's cached user.
        assertEquals("1,3,5", user().profile.get("push_cycle"));
        assertEquals("周一 周三 周五", shadowOf(a).getResultIntent().getStringExtra("msg_setup_date"));
        assertEquals("1,3,5", App.getAppUser().getString(TUser.push_cycle));

        MsgSetupRepeatActivity b = bringUp(MsgSetupRepeatActivity.class, new Intent(app(), MsgSetupRepeatActivity.class));
        // Choosing the preset hides the custom list and replaces the earlier custom days instead
        // of merging with them.
        click(b.findViewById(R.id.msg_setup_repeat_layout_workday));
        assertEquals(View.GONE, b.findViewById(R.id.list_view).getVisibility());
        click(withText(b, "保存"));
        waitUntil(b::isFinishing);
        assertEquals("1,2,3,4,5", user().profile.get("push_cycle"));
    }

    /** 我的 page grid: the tools entry opens the calculators, the medals entry all medals. */
    @Test
    public void mePageToolsEntryOpensTheCalculators() throws Exception {
        signIn();
        ArrayList<MeItem> items = new ArrayList<>();
        // Grid positions follow list order, so position 0 is the item with id 6 and position 1 the
        // item with id 7.
        for (int id : new int[]{6, 7}) {
            MeItem item = new MeItem();
            item.save(MeItem.TMeItem.id, id);
            item.save(MeItem.TMeItem.name, id == 6 ? "工具" : "勋章");
            items.add(item);
        }
        FragmentActivity host = bringUp(FragmentActivity.class, new Intent(app(), FragmentActivity.class));
        MePageFragment page = MePageFragment.newInstance(items);
        // commitNow attaches the fragment and builds its view synchronously, so the visibility
        // hint below finds the view ready.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // shown as a tab host shows its page (the fragment loads lazily)
        page.setUserVisibleHint(true);
        step();
        GridView grid = host.findViewById(R.id.me_page_gv_content);
        // getNextStartedActivity takes the oldest queued start, so the second lookup sees only the
        // start caused by the second click.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertEquals(NewToolsActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        assertEquals(AllMedalsActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    /** An unpaid member-card order, as the VIP part's order step keeps it on the stand-in. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> pendingMemberCardOrder() {
        // Copies the first card of the first group under "member" into a new map, so the puts
        // below leave the loaded data untouched.
        Map<String, Object> d = server().state().data("vip_cards.json");
        Map<String, Object> order = new LinkedHashMap<>((Map<String, Object>) ((List<Object>) ((List<Object>) d.get("member")).get(0)).get(0));
        // nanoTime keeps order ids distinct between tests that share a user store.
        order.put("order_id", "O" + System.nanoTime());
        order.put("status", "0");
        order.put("paid", "0");
        // The order's price to pay is taken from the card's own price.
        order.put("order_price", order.get("price"));
        ((List<Map<String, Object>>) user().store.computeIfAbsent("vip:orders",
                k -> Collections.synchronizedList(new ArrayList<Map<String, Object>>()))).add(order);
        // The same map object sits in the user's store, so later checks on it, such as status or
        // the list's contains, see what the server holds.
        return order;
    }

    /** 充值 main → pending order → confirm (balance short: 立即充值) → recharge screen → WeChat charge. */
    private RechargeDetailAcivity mDetail;

    /**
     * Walks from the recharge main screen through the pending order and the confirm dialog to the
     * recharge screen, then presses pay. It returns the payment Intent and keeps the recharge
     * screen in mDetail, which callers read after the call.
     */
    private Intent toCharge(Map<String, Object> order) throws Exception {
        RechargeMainActivity main = bringUp(RechargeMainActivity.class, new Intent(app(), RechargeMainActivity.class));
        TextView remain = main.findViewById(R.id.recharge_header_tv_remain);
        // The balance text stays empty until the server's answer arrives, so the screen is loaded
        // once it has any text.
        waitUntil(() -> remain.getText().length() > 0);
        assertEquals("0.00", remain.getText().toString());
        View pending = main.findViewById(R.id.recharge_main_tv_unfinished_order);
        assertEquals(View.VISIBLE, pending.getVisibility());
        click(pending);
        ConfirmBuyVpkDialog confirm = waitFor(ConfirmBuyVpkDialog.class);
        assertTrue(texts(confirm).contains(String.valueOf(order.get("name"))));
        assertTrue(texts(confirm).contains("无法购买该会员卡，请先充值"));
        click(withText(confirm, "立即充值"));
        RechargeDetailAcivity detail = waitFor(RechargeDetailAcivity.class);
        mDetail = detail;
        assertEquals("300.00", ((TextView) detail.findViewById(R.id.recharge_detail_tv_need_recharge)).getText().toString());
        click(detail.findViewById(R.id.me_recharge_detail_bt_recharge));
        // A one-element array lets the lambda below hand the Intent out, since the lambda cannot
        // assign a local variable.
        Intent[] charge = new Intent[1];
        waitUntil(() -> {
            org.robolectric.shadows.ShadowActivity.IntentForResult r;
            // Each poll drains every queued start-for-result and keeps the one aimed at
            // PaymentActivity; other starts are discarded, and polling goes on until one has been
            // seen.
            while ((r = shadowOf(detail).getNextStartedActivityForResult()) != null) {
                if (r.intent.getComponent() != null && PaymentActivity.class.getName().equals(r.intent.getComponent().getClassName())) {
                    charge[0] = r.intent;
                }
            }
            return charge[0] != null;
        });
        return charge[0];
    }

    /** Billing answers unpaid: the recharge screen's failure dialog; the order stays unpaid, the balance 0. */
    @Test
    public void oldRechargeEndsUnpaid() throws Exception {
        signIn();
        Map<String, Object> order = pendingMemberCardOrder();
        Intent charge = toCharge(order);
        RechargeDetailAcivity detail = mDetail;
        // The payment screen runs on the charge Intent, and its own result is then handed back to
        // the recharge screen as the platform's answer.
        PaymentActivity pay = bringUp(PaymentActivity.class, charge);
        shadowOf(detail).receiveResult(charge, Activity.RESULT_OK, shadowOf(pay).getResultIntent());
        step();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The failure dialog is found by its "继续支付" button.
        assertNotNull(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "继续支付"));
        // Because the map is the server's own copy, "0" here means the server left the order
        // unpaid.
        assertEquals("0", order.get("status"));
        // getOrDefault yields 0 when the server never wrote a balance at all.
        assertEquals(0d, ((Number) user().store.getOrDefault("vip:balance", 0d)).doubleValue(), 0.001);
    }

    /** An empty amount is refused with a toast, and no loading dialog is left over the screen. */
    @Test
    public void emptyRechargeAmountLeavesNoLoadingDialog() throws Exception {
        // No sign-in is needed: the screen is opened straight from its extras, with a card priced
        // 300.
        RechargeCardInfo card = new RechargeCardInfo();
        card.save(RechargeCardInfo.TRechargeCardInfo.price, 300);
        RechargeDetailAcivity detail = bringUp(RechargeDetailAcivity.class,
                new Intent(app(), RechargeDetailAcivity.class).putExtra("recharge_card", card).putExtra("type", true));
        ((TextView) detail.findViewById(R.id.recharge_detail_et_money)).setText("");
        click(detail.findViewById(R.id.me_recharge_detail_bt_recharge));
        assertEquals("请输入充值金额", lastToast());
        // getShownDialogs also lists dismissed dialogs, so the check is that none of them is still
        // showing, not that none was ever shown.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(android.app.Dialog::isShowing));
    }

    /** A top-up the payment platform reports paid fills the balance: the confirm dialog buys, the card is granted, the order dropped. */
    @Test
    public void paidTopUpBuysTheCardAndDropsTheOrder() throws Exception {
        signIn();
        Map<String, Object> order = pendingMemberCardOrder();
        Intent charge = toCharge(order);
        RechargeDetailAcivity detail = mDetail;
        // The order number is read from the charge JSON the app sent to the payment screen, so the
        // webhook names the same order.
        String orderNo = new JSONObject(charge.getStringExtra("com.pingplusplus.android.PaymentActivity.CHARGE")).getString("order_no");
        // Calls the server's payment webhook before the app learns the result, so the balance is
        // already credited when the confirm dialog buys.
        HttpURLConnection c = (HttpURLConnection) new URL(server().baseUrl() + "/pingpp/webhook?order_no=" + orderNo).openConnection();
        assertEquals(200, c.getResponseCode());
        c.disconnect();
        // The app is told the payment succeeded; unreportedTopUpCannotBuy sends the same answer
        // without the webhook.
        shadowOf(detail).receiveResult(charge, Activity.RESULT_OK, new Intent().putExtra("pay_result", "success"));
        ConfirmBuyVpkDialog confirm = waitFor(ConfirmBuyVpkDialog.class);
        click(withText(confirm, "立即购买"));
        // The purchase completes only when a showing dialog carries "购买成功".
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "购买成功") != null);
        List<?> cards = (List<?>) user().store.get("vip:cards");
        assertEquals(1, cards.size());
        // The top-up is spent on the card, so the balance returns to 0 after the purchase.
        assertEquals(0d, ((Number) user().store.get("vip:balance")).doubleValue(), 0.001);

        Intent drop;
        // Skips other started services until the DeleteOrderService start; if none was queued,
        // getNextStartedService returns null and the loop throws.
        do {
            drop = shadowOf(app()).getNextStartedService();
        } while (!DeleteOrderService.class.getName().equals(drop.getComponent().getClassName()));
        assertEquals(order.get("order_id"), drop.getStringExtra("unfinished_order_id"));
        // Robolectric only records started services, so the service is built and run by hand with
        // the recorded Intent.
        Robolectric.buildService(DeleteOrderService.class, drop).create().startCommand(0, 1);
        // The list holds the same map object, so contains turns false only once the server removes
        // this order.
        waitUntil(() -> !((List<?>) user().store.get("vip:orders")).contains(order));
    }

    /**
     * Only rows with views are searched; the result is an adapter position (the first visible
     * position plus the child index), and an off-screen row fails the test.
     */
    private static int rowOf(ListView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), text) != null) {
                return list.getFirstVisiblePosition() + i;
            }
        }
        throw new AssertionError(text + " not in the list");
    }

    /** 消息中心: kinds with unread counts; a kind opens its messages, which the stand-in then counts read. */
    @Test
    public void msgCenterOpensAKindAndClearsItsUnread() throws Exception {
        signIn();
        MsgCenterActivity center = bringUp(MsgCenterActivity.class, new Intent(app(), MsgCenterActivity.class));
        waitUntil(() -> texts(center).contains("系统消息"));
        ListView list = center.getListView();
        // The adapter position is turned back into a child index to reach that row's view.
        View system = list.getChildAt(rowOf(list, "系统消息") - list.getFirstVisiblePosition());
        assertEquals("2", ((TextView) system.findViewById(R.id.msg_center_item_tv_unread)).getText().toString());
        list.performItemClick(system, rowOf(list, "系统消息"), 0);
        MsgDetailListActivity detail = waitFor(MsgDetailListActivity.class);
        // The kind reaches the detail screen as the "data" extra; for this row it is 10.
        assertEquals(10, detail.getIntent().getIntExtra("data", 0));
        waitUntil(() -> texts(detail).stream().anyMatch(t -> t.startsWith("实名认证提醒")));
        // Opening the kind makes the server record both of its messages as read.
        assertEquals(2, ((Number) user().store.get("msg_read:10")).intValue());

        // A fresh centre screen reloads the counts, and a kind with nothing unread hides its
        // badge.
        MsgCenterActivity again = bringUp(MsgCenterActivity.class, new Intent(app(), MsgCenterActivity.class));
        waitUntil(() -> texts(again).contains("系统消息"));
        ListView list2 = again.getListView();
        View row = list2.getChildAt(rowOf(list2, "系统消息") - list2.getFirstVisiblePosition());
        assertEquals(View.GONE, row.findViewById(R.id.msg_center_item_tv_unread).getVisibility());
    }

    /** The message tab's centre list (MsgCenterFragment) shows the same kinds and opens one. */
    @Test
    public void msgCenterFragmentOpensAKind() throws Exception {
        signIn();
        FragmentActivity host = bringUp(FragmentActivity.class, new Intent(app(), FragmentActivity.class));
        MsgCenterFragment page = new MsgCenterFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // As in the 我的 test, the fragment loads only once it is marked visible.
        page.setUserVisibleHint(true);
        waitUntil(() -> texts(host).contains("活动消息"));
        ListView list = page.getListView();
        // A null view is enough for this click; the kind's id, here 11, travels in the started
        // Intent.
        list.performItemClick(null, rowOf(list, "客户消息"), 0);
        assertEquals(11, shadowOf(app()).getNextStartedActivity().getIntExtra("data", 0));
    }

    /** 充值 (old): the cities, then the cards of the user's city; a card opens its buy confirmation (balance short). */
    @Test
    public void oldRechargeListsCityCardsAndConfirmsOne() throws Exception {
        signIn();
        RechargeActivity a = bringUp(RechargeActivity.class, new Intent(app(), RechargeActivity.class));
        waitUntil(() -> texts(a).contains("金牌月卡"));
        assertEquals("0.00", ((TextView) a.findViewById(R.id.recharge_header_tv_remain)).getText().toString());
        ListView list = a.getListView();
        list.performItemClick(null, rowOf(list, "金牌月卡"), 0);
        ConfirmBuyVpkDialog confirm = waitFor(ConfirmBuyVpkDialog.class);
        assertTrue(texts(confirm).contains("立即充值"));
        assertTrue(texts(confirm).contains("无法购买该订单包，请先充值"));
        // The dialog repeats the city shown on the list screen.
        assertTrue(texts(confirm).contains(((TextView) a.findViewById(R.id.recharge_tv_city)).getText().toString()));
    }

    /** A new peer whose city-wide promotion the stand-in keeps, as WholeCityPromotionActivity's post keeps it. */
    @SuppressWarnings("unchecked")
    private State.User peerPromoting(String content) {
        // Uses the same counter as signIn with a different prefix, so the peer never collides with
        // a test's own user.
        State.User peer = server().state().newUser(String.format("1361499%04d", ++sSeq));
        Map<String, Object> post = new LinkedHashMap<>();
        post.put("xid", peer.xid);
        post.put("content", content);
        post.put("zone_id", "110100");
        // The time is stored in epoch seconds.
        post.put("time", System.currentTimeMillis() / 1000);
        ((List<Map<String, Object>>) server().state().store.computeIfAbsent("promotions",
                k -> Collections.synchronizedList(new ArrayList<Map<String, Object>>()))).add(post);
        return peer;
    }

    /** 好友消息: a peer's city-wide promotion is a message (menu 301); opening it looks the peer up for the recommend dialog. */
    @Test
    public void peerPromotionMessageOpensTheRecommendDialog() throws Exception {
        signIn();
        State.User peer = peerPromoting("专做房贷");

        // The kind id 13 opens the message list directly, without going through the centre.
        MsgDetailListActivity d = bringUp(MsgDetailListActivity.class, new Intent(app(), MsgDetailListActivity.class).putExtra("data", 13));
        // The expected line is built from the name the server generated for the peer.
        String text = "同行" + peer.profile.get("name") + "发布了推广：专做房贷";
        waitUntil(() -> texts(d).contains(text));
        ListView list = d.getListView();
        list.performItemClick(null, rowOf(list, text), 0);
        RecommendDialogActivity dialog = waitFor(RecommendDialogActivity.class);
        // The dialog receives the peer's details as a serializable extra, so the lookup result can
        // be checked there.
        RippleDataDetails card = (RippleDataDetails) dialog.getIntent().getSerializableExtra("rippleDataDetails");
        assertEquals(peer.xid, card.getString(TRippleDataDetails.uid));
        assertEquals("专做房贷", card.getString(TRippleDataDetails.promotion_msg));
    }

    /** A promotion message whose peer is gone: the lookup is refused with the server's note, and a pull reloads the messages. */
    @Test
    public void refusedPeerLookupLeavesTheListReloadable() throws Exception {
        signIn();
        State.User peer = peerPromoting("专做车贷");

        MsgDetailListActivity d = bringUp(MsgDetailListActivity.class, new Intent(app(), MsgDetailListActivity.class).putExtra("data", 13));
        String text = "同行" + peer.profile.get("name") + "发布了推广：专做车贷";
        waitUntil(() -> texts(d).contains(text));
        // Removing the peer after the list has shown makes only the lookup fail, not the message
        // list.
        server().state().usersByXid.remove(peer.xid);
        ListView list = d.getListView();
        list.performItemClick(null, rowOf(list, text), 0);
        waitUntil(() -> "该用户不存在".equals(lastToast()));

        // Counts earlier list requests in the server log, so the wait below passes only on a new
        // one.
        long lists = server().log().stream().filter(l -> l.contains("Pushcenter/msg_list")).count();
        d.onRefresh();
        waitUntil(() -> server().log().stream().filter(l -> l.contains("Pushcenter/msg_list")).count() > lists);
    }

    /** A success the payment platform never reported (no webhook): the server's balance stays 0 and refuses the buy. */
    @Test
    public void unreportedTopUpCannotBuy() throws Exception {
        signIn();
        Intent charge = toCharge(pendingMemberCardOrder());
        // Reports success to the app without calling the webhook, so the server never credits a
        // balance.
        shadowOf(mDetail).receiveResult(charge, Activity.RESULT_OK, new Intent().putExtra("pay_result", "success"));
        ConfirmBuyVpkDialog confirm = waitFor(ConfirmBuyVpkDialog.class);
        click(withText(confirm, "立即购买"));
        waitUntil(() -> "余额不足，请先充值".equals(lastToast()));
        // No card list was ever written, so the store has no entry at all.
        assertNull(user().store.get("vip:cards"));
    }
}
