package com.ixtetix.app.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;


import com.ixtetix.app.AppTestBase;
import com.ixtetix.app.R;
import com.ixtetix.app.activity.MainActivity;
import com.ixtetix.app.activity.order.AutoOrderActivity;
import com.ixtetix.app.activity.order.AutoOrderFilterActivity;
import com.ixtetix.app.activity.order.AutoOrderSetupActivity;
import com.ixtetix.app.activity.order.FreeOrderDialogActivity;
import com.ixtetix.app.activity.order.OrderDetailActivity;
import com.ixtetix.app.activity.order.OrderFilterActivity;
import com.ixtetix.app.activity.order.YearOrderActivity;
import com.ixtetix.app.activity.popup.RedSharePopup;
import com.ixtetix.app.activity.popup.WheelPopupDouble;
import com.ixtetix.app.activity.popup.YearOrderSharePopup;
import com.ixtetix.app.bean.TPathTag;
import com.ixtetix.app.fragment.order.OrderListFragment;
import com.ixtetix.app.model.AutoOrderFilterModel;
import com.ixtetix.app.fragment.order.PushOrderListFragment;
import com.ixtetix.app.model.OrderListModel.OrderModel;
import com.ixtetix.app.utils.ActivityUtil;

import java.util.List;
import java.util.Map;

import org.junit.Test;

import lib.self.ex.fragment.list.ListFragmentEx;
import stubs.server.State;

/**
 * The 抢单 tab against the server stand-in: the live and pushed lists, filter and push
 * conditions, the order detail, grabbing with each result OrderMgr.afterGrabOrder handles, year
 * orders with share-to-unlock, and the auto-order setup for a user without a gold card.
 */
public class GrabOrderTest extends AppTestBase {
    private static int sSeq;

    /** The live list shows the open orders and, for an uncertified user, the certification banner. */
    @Test
    public void liveListShowsOpenOrders() throws Exception {
        MainActivity main = loginToGrabTab(profile -> { });
        OrderListFragment live = loadedList(main, OrderListFragment.class);
        assertTrue(rowNames(live).contains("张先生"));
        assertFalse("pushed orders stay off the live list", oids(live).contains("20004"));
        assertTrue(texts(main).contains("完成实名认证后即可抢单"));
    }

    /** Grab results: 40053, 81013 (gold), 81001 (member), 81005 (coins), 0, 0 with a deadline, 40072. */
    @Test
    public void grabResultsFollowTheStandInsDecision() throws Exception {
        MainActivity main = loginToGrabTab(profile -> { });
        State.User[] me = {user()};
        OrderListFragment live = loadedList(main, OrderListFragment.class);

        grab(main, live, "20002");
        assertDialog("完成实名认证后才能抢单");

        me[0].profile.put("status", 2);
        grab(main, live, "20001");
        confirm(assertDialog("抢金牌订单需要金牌卡，请先购买"));
        assertEquals(TPathTag.GoldCard.getClz().getName(), nextStarted());

        grab(main, live, "20013");
        confirm(assertDialog("该订单需使用会员卡抢单，请先购买会员卡"));
        assertEquals(TPathTag.MembersCard.getClz().getName(), nextStarted());

        grab(main, live, "20002");
        confirm(assertDialog("金币余额不足，请先充值"));
        assertEquals(TPathTag.BuyCardCenter.getClz().getName(), nextStarted());

        me[0].profile.put("hd_coin", 100);
        grab(main, live, "20002");
        assertDialog("抢单成功，请尽快联系客户");
        assertEquals(85, ((Number) me[0].profile.get("hd_coin")).intValue());
        assertEquals("20002", customerOids(me[0]).get(0));

        grab(main, live, "20014");
        FreeOrderDialogActivity free = waitFor(FreeOrderDialogActivity.class);
        assertTrue(((TextView) free.findViewById(R.id.free_order_dialog_tv_msg)).getText().toString().contains("蒋女士"));
        assertEquals(1, customer(me[0], "20014").get("is_use"));
        // shared in time: the share status keeps the order (no more countdown)
        click(free.findViewById(R.id.free_order_dialog_tv_share));
        RedSharePopup share = waitFor(RedSharePopup.class);
        share.shareSuccess();
        shadowOf(free).receiveResult(shadowOf(free).getNextStartedActivityForResult().intent,
                shadowOf(share).getResultCode(), shadowOf(share).getResultIntent());
        waitUntil(free::isFinishing);
        assertEquals(0, customer(me[0], "20014").get("is_use"));

        // an order someone else takes while it is still on this user's list
        String oid = "20003";
        assertTrue(oids(live).contains(oid));
        server().state().store.put("taken:" + oid, "someone-else");
        grab(main, live, oid);
        assertDialog("手慢了，该订单已被抢");
    }

    /** A row opens the order detail: header, data groups and the footer that grabs. */
    @Test
    public void rowOpensDetailThatGrabs() throws Exception {
        MainActivity main = loginToGrabTab(profile -> profile.put("status", 2));
        user().profile.put("hd_coin", 100);
        OrderListFragment live = loadedList(main, OrderListFragment.class);
        ListView lv = live.getLv();
        int pos = position(live, "20006") + lv.getHeaderViewsCount();
        lv.performItemClick(lv.getAdapter().getView(pos, null, lv), pos, pos);
        OrderDetailActivity detail = waitFor(OrderDetailActivity.class);
        waitUntil(() -> texts(detail).contains("立即抢单"));
        List<String> shown = texts(detail);
        assertTrue(shown.toString(), shown.contains("陈女士") && shown.contains("个体户 · 经营3年"));
        click(detail.findViewById(R.id.order_common_submit_btn));
        confirm(assertDialog("抢单将消耗15金币，确定抢单吗？"));
        assertDialog("抢单成功，请尽快联系客户");
        assertEquals(user().xid, server().state().store.get("taken:20006"));
    }

    /** Filter conditions (category 1): saved on the stand-in, the live list shows only matching orders. */
    @Test
    public void filterLimitsTheLiveList() throws Exception {
        MainActivity main = loginToGrabTab(profile -> { });
        OrderFilterActivity filter = openConditions(main);
        pickCity(filter, "310100", "上海");
        click(filter.findViewById(R.id.order_list_filter_tvFooterSubmit));
        waitUntil(() -> filter.isFinishing());
        assertEquals("310100", ((Map<?, ?>) user().store.get("screen:1")).get("zone_id"));
        OrderListFragment live = loadedList(main, OrderListFragment.class);
        waitUntil(() -> oids(live).equals(List.of("20015")));
    }

    /** Push conditions (category 2): with push on, the pushed list shows the matching pushed orders. */
    @Test
    public void pushConditionsFillThePushedList() throws Exception {
        MainActivity main = loginToGrabTab(profile -> { });
        click(main.findViewById(R.id.tab_view_pager_title_mid_tv_right));
        OrderFilterActivity push = openConditions(main);
        click(push.findViewById(R.id.order_list_filter_switch));
        pickCity(push, "310100", "上海");
        click(push.findViewById(R.id.order_list_filter_tvFooterSubmit));
        waitUntil(() -> push.isFinishing());
        assertEquals(1, user().profile.get("isset_where"));
        PushOrderListFragment pushed = loadedList(main, PushOrderListFragment.class);
        waitUntil(() -> oids(pushed).equals(List.of("20016")));
    }

    /** Year orders (活动会场 link): a share unlocks this week's orders, then the grab goes through. */
    @Test
    public void yearOrdersUnlockByShare() throws Exception {
        MainActivity main = loginToGrabTab(profile -> profile.put("status", 2));
        ActivityUtil.getInstance().startActivityByParam(main, "ActivityVenue", "{\"type\":1}");
        YearOrderActivity year = waitFor(YearOrderActivity.class);
        waitUntil(() -> year.getData() != null && !year.getData().isEmpty());
        assertEquals("冯先生", year.getData().get(0).getUsername());
        clickRow(year.getLv(), year.getLv().getHeaderViewsCount());
        confirm(assertDialog("分享后即可抢本周专享订单"));
        YearOrderSharePopup share = waitFor(YearOrderSharePopup.class);
        share.shareSuccess();
        // the popup's answer goes back to the year list that asked for it
        shadowOf(year).receiveResult(shadowOf(year).getNextStartedActivityForResult().intent,
                shadowOf(share).getResultCode(), shadowOf(share).getResultIntent());
        waitUntil(() -> user().store.keySet().stream().anyMatch(k -> k.startsWith("year_shared:")));
        waitUntil(() -> "分享成功".equals(lastToast()));
    }

    /** Auto order needs a gold card: the setup answers 9999 and the toggle stays off. */
    @Test
    public void autoOrderWithoutGoldCard() throws Exception {
        MainActivity main = loginToGrabTab(profile -> profile.put("is_auto_grab", 1));
        click(main.findViewById(R.id.auto_order_iv_btn));
        waitFor(AutoOrderSetupActivity.class);
        waitUntil(() -> "您还没有开通金牌会员".equals(lastToast()));
    }

    /** With a gold card: auto order on, its match conditions (AutoOrderFilterActivity) saved on the stand-in. */
    @Test
    public void autoOrderConditionsAreSaved() throws Exception {
        MainActivity main = loginToGrabTab(profile -> profile.put("is_auto_grab", 1));
        user().store.put("cards", new java.util.ArrayList<>(List.of(State.obj("type", "gold", "zone_id", "310100", "count", 5))));
        click(main.findViewById(R.id.auto_order_iv_btn));
        AutoOrderSetupActivity setup = waitFor(AutoOrderSetupActivity.class);
        waitUntil(() -> "上海".equals(((TextView) setup.findViewById(R.id.auto_order_tv_cities)).getText().toString()));
        click(setup.findViewById(R.id.auto_order_tb_start));
        click(setup.findViewById(R.id.auto_order_layout_matched_condition));
        AutoOrderFilterActivity conditions = waitFor(AutoOrderFilterActivity.class);
        ListView lv = conditions.findViewById(R.id.auto_order_fiter_listView);
        // the 贷款期限 row's wheel answers 12 to 36 months
        int term = 0;
        while (!"贷款期限".equals(((AutoOrderFilterModel) lv.getAdapter().getItem(term)).getTitle())) {
            term++;
        }
        clickRow(lv, term);
        Intent asked = shadowOf(conditions).getNextStartedActivityForResult().intent;
        assertEquals(WheelPopupDouble.class.getName(), asked.getComponent().getClassName());
        shadowOf(conditions).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra("left_value", "12")
                .putExtra("right_value", "36").putExtra("desc_value", "12～36个月"));
        click(conditions.findViewById(R.id.auto_order_tv_save));
        waitUntil(conditions::isFinishing);
        Map<?, ?> saved = (Map<?, ?>) user().store.get("auto_order");
        assertEquals("12", saved.get("min_time"));
        assertEquals("36", saved.get("max_time"));
        assertEquals("1", saved.get("order_switch"));
    }

    /**
     * Two gold cards: picking a city takes that card's count; saved with auto order on, the open
     * orders of that city meeting the conditions are grabbed (and paid) up to the count, and
     * listed under 我的自动抢单.
     */
    @Test
    public void autoOrderGrabsUpToTheCitysCount() throws Exception {
        MainActivity main = loginToGrabTab(profile -> {
            profile.put("is_auto_grab", 1);
            profile.put("status", 2);
            profile.put("hd_coin", 100);
        });
        user().store.put("cards", new java.util.ArrayList<>(List.of(State.obj("type", "gold", "zone_id", "310100", "count", 5),
                State.obj("type", "gold", "zone_id", "110100", "count", 2))));
        click(main.findViewById(R.id.auto_order_iv_btn));
        AutoOrderSetupActivity setup = waitFor(AutoOrderSetupActivity.class);
        waitUntil(() -> "上海".equals(((TextView) setup.findViewById(R.id.auto_order_tv_cities)).getText().toString()));
        click(setup.findViewById(R.id.auto_order_tb_start));
        click(setup.findViewById(R.id.auto_order_layout_cities));
        Intent asked = shadowOf(setup).getNextStartedActivityForResult().intent;
        shadowOf(setup).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra("auto_order_city", "北京"));
        assertEquals("2单", ((TextView) setup.findViewById(R.id.auto_order_tv_numbers)).getText().toString());
        click(setup.findViewById(R.id.auto_order_tv_save));
        waitUntil(setup::isFinishing);
        click(main.findViewById(R.id.auto_order_iv_btn));
        AutoOrderSetupActivity again = waitFor(AutoOrderSetupActivity.class);
        click(again.findViewById(R.id.auto_order_layout_check));
        AutoOrderActivity auto = waitFor(AutoOrderActivity.class);
        waitUntil(() -> auto.getData() != null && auto.getData().size() == 2);
        assertEquals(List.of("20002", "20001"), auto.getData().stream().map(OrderModel::getOid).collect(java.util.stream.Collectors.toList()));
        assertEquals(75, ((Number) user().profile.get("hd_coin")).intValue());
    }

    // ---- how a user gets there ----

    private String mMobile;

    private State.User user() {
        return server().state().usersByMobile.get(mMobile);
    }

    /** Logs a new account in through the guide and SMS login, then opens the 抢单 tab. */
    private MainActivity loginToGrabTab(java.util.function.Consumer<Map<String, Object>> profile) throws Exception {
        mMobile = String.format("1391000%04d", ++sSeq);
        // an account the stand-in already holds, in the state the test needs
        profile.accept(server().state().newUser(mMobile).profile);
        // orders another test took on the shared stand-in are open again for this one
        server().state().store.keySet().removeIf(k -> k.startsWith("taken:"));
        MainActivity main = login(mMobile);
        click(main.findViewById(R.id.main_ll_tab_robbing));
        return main;
    }

    private OrderFilterActivity openConditions(MainActivity main) throws Exception {
        View right = main.findViewById(R.id.order_title_text);
        click((View) right.getParent());
        OrderFilterActivity filter = waitFor(OrderFilterActivity.class);
        waitUntil(() -> filter.findViewById(R.id.order_fiter_listView) != null
                && ((ListView) filter.findViewById(R.id.order_fiter_listView)).getAdapter() != null
                && ((ListView) filter.findViewById(R.id.order_fiter_listView)).getAdapter().getCount() > 2);
        return filter;
    }

    /** Taps the city row and answers as the city picker does when the user picks one city. */
    private void pickCity(OrderFilterActivity filter, String zoneId, String name) throws Exception {
        ListView lv = filter.findViewById(R.id.order_fiter_listView);
        clickRow(lv, lv.getHeaderViewsCount());
        Intent asked = shadowOf(filter).getNextStartedActivityForResult().intent;
        Intent answer = new Intent().putExtra("zone_ids", zoneId).putExtra("zone_names", name);
        shadowOf(filter).receiveResult(asked, Activity.RESULT_OK, answer);
        step();
    }

    private void clickRow(ListView lv, int pos) throws Exception {
        lv.performItemClick(lv.getAdapter().getView(pos, null, lv), pos, pos);
        step();
    }

    /** Taps the row's grab button and confirms the server's grab prompt. */
    private void grab(MainActivity main, OrderListFragment live, String oid) throws Exception {
        ListView lv = live.getLv();
        int pos = position(live, oid) + lv.getHeaderViewsCount();
        View row = lv.getAdapter().getView(pos, null, lv);
        click(row.findViewById(R.id.order_view_submit));
        confirm(shownGlobalDialog());
        step();
    }

    private static int position(ListFragmentEx<OrderModel> list, String oid) {
        List<String> oids = oids(list);
        assertTrue(oid + " in " + oids, oids.contains(oid));
        return oids.indexOf(oid);
    }

    private static List<String> oids(ListFragmentEx<OrderModel> list) {
        return list.getData().stream().map(OrderModel::getOid).collect(java.util.stream.Collectors.toList());
    }

    private static List<String> rowNames(ListFragmentEx<OrderModel> list) {
        return list.getData().stream().map(OrderModel::getUsername).collect(java.util.stream.Collectors.toList());
    }

    @SuppressWarnings("unchecked")
    private static List<String> customerOids(State.User u) {
        return ((List<Map<String, Object>>) u.store.get("customers")).stream().map(c -> (String) c.get("oid"))
                .collect(java.util.stream.Collectors.toList());
    }
}
