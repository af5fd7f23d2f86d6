package com.ixtetix.app.oldorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;


import com.ixtetix.app.App;
import com.ixtetix.app.AppTestBase;
import com.ixtetix.app.R;
import com.ixtetix.app.activity.customer.FindCustomersDetialActivity;
import com.ixtetix.app.activity.customer.FindCustomersListActivity;
import com.ixtetix.app.activity.order.OrderInTimeDetailActivity;
import com.ixtetix.app.activity.order.OrderInTimeDetialActivity;
import com.ixtetix.app.activity.order.OrderInTimeFilterActivity;
import com.ixtetix.app.activity.order.OrderInTimeListActivity;
import com.ixtetix.app.activity.order.OrderInTimeListTabActivity;
import com.ixtetix.app.activity.tao.TAODetailActivity;
import com.ixtetix.app.activity.tao.TAOListActivity;
import com.ixtetix.app.activity.user.review.UserReviewInfoActivity;
import com.ixtetix.app.bean.Extra;
import com.ixtetix.app.bean.order.OrderFilterData;
import com.ixtetix.app.bean.order.OrderInTimeData;
import com.ixtetix.app.services.FindCustomersFilterService;
import com.ixtetix.app.sp.SpConfig;
import com.ixtetix.app.bean.User;
import com.ixtetix.app.bean.order.OrderAndTaoListItemData;
import com.ixtetix.app.bean.order.OrderAndTaoListItemData.TOrderAndTaoListData;
import com.ixtetix.app.fragment.order.OrderIntimeListFragment;
import com.ixtetix.app.fragment.order.OrderTakeListFragment;

import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import lib.hd.activity.base.BaseSRListActivity;
import lib.hd.bean.Unit;
import lib.self.ex.fragment.list.ListFragmentEx;
import stubs.server.State;

/**
 * The old order lists and 淘单 screens: started as the customer tabs and the message
 * centre start them, answered by the stand-in's shared order pool and 淘单 orders.
 */
public class OldOrderTaoTest extends AppTestBase {
    private static int sSeq;
    private String mMobile;
    private boolean mHadStatus;
    private Object mOldStatus;

    /** 实时抢单 lists the pool's open live orders; a row's grab takes the order into the user's customers. */
    @Test
    public void liveListGrabsAnOrder() throws Exception {
        login(certified(100));
        OrderIntimeListFragment live = liveList();
        List<String> oids = oids(live);
        assertTrue(oids.toString(), oids.contains("20002"));
        grab(live, "20002");
        assertDialog("抢单成功");
        assertEquals(user().xid, server().state().store.get("taken:20002"));
        assertEquals(85, ((Number) user().profile.get("hd_coin")).intValue());
    }

    /** The type menu's 金牌订单 reloads the list with the pool's gold orders only. */
    @Test
    public void typeMenuShowsGoldOrders() throws Exception {
        login(p -> p.put("status", 2));
        OrderInTimeListTabActivity tab = bringUp(OrderInTimeListTabActivity.class, new Intent());
        OrderIntimeListFragment live = loadedList(tab, OrderIntimeListFragment.class);
        assertTrue(oids(live).contains("20002"));
        click(tab.findViewById(R.id.order_in_time_type_layout));
        View gold = shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.order_type_gold);
        click(gold);
        waitUntil(() -> !oids(live).isEmpty() && !oids(live).contains("20002"));
        assertEquals(List.of("20001", "20007", "20010"), oids(live));
        assertEquals("金牌订单", ((TextView) tab.findViewById(R.id.order_in_time_type_textview)).getText().toString());
    }

    /** 推送抢单 (the right tab) lists the pushed orders once the user has push on. */
    @Test
    public void pushedTabListsPushedOrders() throws Exception {
        login(p -> p.put("status", 2));
        user().store.put("screen:2", new java.util.HashMap<>(Map.of("is_push", "1")));
        OrderInTimeListTabActivity tab = bringUp(OrderInTimeListTabActivity.class,
                new Intent().putExtra(Extra.KShowRightFragment, true));
        OrderTakeListFragment pushed = loadedList(tab, OrderTakeListFragment.class);
        assertEquals(List.of("20004", "20008", "20012", "20016"), oids(pushed));
    }

    /**
     * A grab the server refuses shows its reason: not certified (7005) offers the certification
     * form; an order someone else took (7006) is reported and stays with the other user.
     */
    @Test
    public void refusedGrabsShowTheServersReason() throws Exception {
        login(p -> p.put("hd_coin", 100));
        OrderIntimeListFragment live = liveList();
        grab(live, "20002");
        confirm(assertDialog("完成实名认证后才能抢单"));
        assertEquals(UserReviewInfoActivity.class.getName(), nextStarted());
        server().state().store.put("taken:20003", "someone-else");
        user().profile.put("status", 2);
        grab(live, "20003");
        assertDialog("手慢了");
        assertEquals("someone-else", server().state().store.get("taken:20003"));
        assertEquals(100, ((Number) user().profile.get("hd_coin")).intValue());
    }

    /** A row opens the order's detail; its grab button takes the order (a paid one after the prompt). */
    @Test
    public void detailShowsAndGrabsTheOrder() throws Exception {
        login(certified(100));
        OrderIntimeListFragment live = liveList();
        OrderInTimeDetailActivity detail = open(live.getLv(), oids(live).indexOf("20005"), OrderInTimeDetailActivity.class);
        assertTrue(texts(detail).toString(), texts(detail).contains("立即抢单"));
        click(detail.findViewById(R.id.order_common_submit_btn));
        confirm(assertDialog("抢单将消耗10金币"));
        assertDialog("抢单成功");
        assertEquals(user().xid, server().state().store.get("taken:20005"));
        assertEquals(90, ((Number) user().profile.get("hd_coin")).intValue());
    }

    /** 找客户 lists the 淘单 orders; a certified user's grab pays its coins and keeps the customer. */
    @Test
    public void taoListGrabsAnOrder() throws Exception {
        login(certified(20));
        TAOListActivity tao = shown(TAOListActivity.class);
        assertEquals(List.of("T3001", "T3002", "T3003"), taoOids(tao));
        tapGrab(tao.getLv(), taoOids(tao).indexOf("T3002"));
        assertDialog("抢单成功");
        assertEquals(12, ((Number) user().profile.get("hd_coin")).intValue());
        assertTrue(customerOids().contains("T3002"));
    }

    /** Before a 淘单 grab, an uncertified user is offered the certification form and nothing is sent. */
    @Test
    public void taoGrabAsksForCertification() throws Exception {
        login(p -> p.put("hd_coin", 20));
        TAOListActivity tao = shown(TAOListActivity.class);
        tapGrab(tao.getLv(), 0);
        Dialog d = assertDialog("实名认证并通过审核后");
        confirm(d);
        assertEquals(UserReviewInfoActivity.class.getName(), nextStarted());
        assertEquals(20, ((Number) user().profile.get("hd_coin")).intValue());
    }

    /** A 淘单 row opens its detail, which shows the customer and grabs from its button. */
    @Test
    public void taoDetailGrabs() throws Exception {
        login(certified(20));
        TAOListActivity tao = shown(TAOListActivity.class);
        TAODetailActivity detail = open(tao.getLv(), taoOids(tao).indexOf("T3001"), TAODetailActivity.class);
        assertTrue(texts(detail).toString(), texts(detail).contains("刘女士"));
        click(detail.findViewById(R.id.order_common_submit_btn));
        assertDialog("抢单成功");
        assertEquals(user().xid, server().state().store.get("taken:T3001"));
    }

    /**
     * The 淘单 filter chosen on the filter screen is stored by the server and narrows the list to
     * its city; FindCustomersFilterService reads it back into the local 找客户 filter.
     */
    @Test
    public void taoFilterIsStoredAndReadBack() throws Exception {
        login(p -> p.put("status", 2));
        TAOListActivity tao = bringUp(TAOListActivity.class, new Intent());
        waitUntil(() -> tao.getData() != null && taoOids(tao).size() == 3);
        click(tao.findViewById(R.id.order_in_time_custom_filter_layout));
        Intent asked = shadowOf(tao).getNextStartedActivityForResult().intent;
        String json = "{\"type\":{\"id\":\"1\",\"val\":\"个人贷款\"},\"zone_id\":{\"id\":\"310100\",\"val\":\"上海\"}}";
        shadowOf(tao).receiveResult(asked, 1, new Intent().putExtra("person_json", json));
        waitUntil(() -> taoOids(tao).equals(List.of("T3003")));
        assertEquals("310100", ((Map<?, ?>) user().store.get("tao:filter")).get("zone_id"));

        Robolectric.buildService(FindCustomersFilterService.class, new Intent()).create().startCommand(0, 1);
        waitUntil(() -> SpConfig.getInstance().getInt("find_customer_filter_type") == 1);
        OrderFilterData f = SpConfig.getInstance().getEnumsValue("person_filter_from_customers", OrderFilterData.class);
        assertEquals("310100", f.getUnit(OrderFilterData.TOrderFilter.zone_id).getString(Unit.TUnit.id));
    }

    /** The push page's title switch (opened by the live lists' settings icon) turns push one way, then back. */
    @Test
    public void pushPageSwitchTurnsBothWays() throws Exception {
        login(p -> p.put("status", 2));
        boolean had = App.getAppUser().contains(User.TUser.is_push);
        Object old = App.getAppUser().getObject(User.TUser.is_push);
        try {
            OrderInTimeListTabActivity tab = bringUp(OrderInTimeListTabActivity.class, new Intent());
            click(tab.getTitleBar().getLayoutRight().getChildAt(0));
            OrderInTimeFilterActivity push = waitFor(OrderInTimeFilterActivity.class);
            TextView toggle = (TextView) push.getTitleBar().getLayoutRight().getChildAt(0);
            String first = toggle.getText().toString();
            click(toggle);
            waitUntil(() -> !first.equals(toggle.getText().toString()));
            int sent = ((Number) user().profile.get("is_push")).intValue();
            click(toggle);
            waitUntil(() -> first.equals(toggle.getText().toString()));
            assertEquals(1 - sent, ((Number) user().profile.get("is_push")).intValue());
        } finally {
            if (had) {
                App.getAppUser().save(User.TUser.is_push, old);
            } else {
                App.getAppUser().remove(User.TUser.is_push);
            }
        }
    }

    /** The older 实时抢单 screen: a row's grab asks first, then takes the order for the user. */
    @Test
    public void olderLiveListGrabsAfterThePrompt() throws Exception {
        login(certified(100));
        OrderInTimeListActivity list = shown(OrderInTimeListActivity.class);
        List<String> oids = oldOids(list);
        tapGrab(list.getLv(), oids.indexOf("20006"));
        confirm(assertDialog("确定抢这个订单吗"));
        assertDialog("抢单成功");
        assertEquals(user().xid, server().state().store.get("taken:20006"));
        assertEquals(85, ((Number) user().profile.get("hd_coin")).intValue());
    }

    /** The older 找客户 screen lists the same 淘单 orders and grabs one for a certified user. */
    @Test
    public void olderFindCustomersGrabs() throws Exception {
        login(certified(20));
        FindCustomersListActivity list = shown(FindCustomersListActivity.class);
        List<String> oids = oldOids(list);
        assertEquals(List.of("T3001", "T3002", "T3003"), oids);
        tapGrab(list.getLv(), oids.indexOf("T3003"));
        assertDialog("抢单成功");
        assertEquals(17, ((Number) user().profile.get("hd_coin")).intValue());
        assertTrue(customerOids().contains("T3003"));
    }

    /** A row of the older list opens the older detail, which shows the order and grabs it. */
    @Test
    public void olderDetailShowsAndGrabs() throws Exception {
        login(certified(100));
        OrderInTimeListActivity list = shown(OrderInTimeListActivity.class);
        List<String> oids = oldOids(list);
        OrderInTimeDetialActivity detail = open(list.getLv(), oids.indexOf("20009"), OrderInTimeDetialActivity.class);
        List<String> shown = texts(detail);
        String name = "周先生";
        assertTrue(shown.toString(), shown.contains(name) && shown.contains("立即抢单"));
        click(detail.findViewById(R.id.order_common_submit_btn));
        confirm(assertDialog("扣除1次获客机会"));
        assertDialog("抢单成功");
        assertEquals(user().xid, server().state().store.get("taken:20009"));
    }

    /** A row of the older 找客户 list opens the older 淘单 detail, which grabs the order. */
    @Test
    public void olderFindCustomersDetailGrabs() throws Exception {
        login(certified(20));
        FindCustomersListActivity list = shown(FindCustomersListActivity.class);
        FindCustomersDetialActivity detail = open(list.getLv(), 1, FindCustomersDetialActivity.class);
        assertTrue(texts(detail).toString(), texts(detail).contains("陈先生"));
        click(detail.findViewById(R.id.order_common_submit_btn));
        assertDialog("抢单成功");
        assertEquals(user().xid, server().state().store.get("taken:T3002"));
        assertEquals(12, ((Number) user().profile.get("hd_coin")).intValue());
    }

    // ---- helpers ----

    /** The app's user is cached in a static: later tests see it as it was before this one. */
    @After
    public void restoreAppUserStatus() {
        if (mHadStatus) {
            App.getAppUser().save(User.TUser.status, mOldStatus);
        } else {
            App.getAppUser().remove(User.TUser.status);
        }
    }

    private State.User user() {
        return server().state().usersByMobile.get(mMobile);
    }

    private void login(Consumer<Map<String, Object>> profile) throws Exception {
        mMobile = String.format("1350000%04d", ++sSeq);
        Map<String, Object> p = server().state().newUser(mMobile).profile;
        profile.accept(p);
        server().state().store.keySet().removeIf(k -> k.startsWith("taken:"));
        login(mMobile);
        // The old screens check the certification kept in the app's (old API) user, which the old
        // login filled from the same status; the current login leaves it unset.
        mHadStatus = App.getAppUser().contains(User.TUser.status);
        mOldStatus = App.getAppUser().getObject(User.TUser.status);
        App.getAppUser().save(User.TUser.status, p.get("status"));
    }

    private static Consumer<Map<String, Object>> certified(int coins) {
        return p -> {
            p.put("status", 2);
            p.put("hd_coin", coins);
        };
    }

    /** Brings up the list screen and waits for its first rows. */
    private <A extends BaseSRListActivity<?>> A shown(Class<A> clz) throws Exception {
        A a = bringUp(clz, new Intent());
        waitUntil(() -> a.getData() != null && !a.getData().isEmpty());
        return a;
    }

    /** The 实时抢单 tab's live list, loaded. */
    private OrderIntimeListFragment liveList() throws Exception {
        return loadedList(bringUp(OrderInTimeListTabActivity.class, new Intent()), OrderIntimeListFragment.class);
    }

    /** Taps the grab button of the row at index (after the headers). */
    private void tapGrab(ListView lv, int index) throws Exception {
        int pos = index + lv.getHeaderViewsCount();
        click(lv.getAdapter().getView(pos, null, lv).findViewById(R.id.order_view_submit));
    }

    /** Opens the row at index (after the headers) and waits for the detail's grab button. */
    private <A extends Activity> A open(ListView lv, int index, Class<A> clz) throws Exception {
        int pos = index + lv.getHeaderViewsCount();
        lv.performItemClick(lv.getAdapter().getView(pos, null, lv), pos, pos);
        A detail = waitFor(clz);
        waitUntil(() -> detail.findViewById(R.id.order_common_submit_btn) != null);
        return detail;
    }

    private static List<String> oldOids(BaseSRListActivity<OrderInTimeData> l) {
        return l.getData().stream().map(o -> o.getString(OrderInTimeData.TOrderInTimeData.oid)).collect(Collectors.toList());
    }

    private static List<String> taoOids(TAOListActivity l) {
        return l.getData().stream().map(o -> o.getString(TOrderAndTaoListData.oid)).collect(Collectors.toList());
    }

    private static List<String> oids(ListFragmentEx<OrderAndTaoListItemData> l) {
        return l.getData().stream().map(o -> o.getString(TOrderAndTaoListData.oid)).collect(Collectors.toList());
    }

    /** Taps the grab button of the order's row. */
    private void grab(ListFragmentEx<OrderAndTaoListItemData> l, String oid) throws Exception {
        tapGrab(l.getLv(), oids(l).indexOf(oid));
        step();
    }

    @SuppressWarnings("unchecked")
    private List<Object> customerOids() {
        return ((List<Map<String, Object>>) user().store.get("customers")).stream().map(c -> c.get("oid"))
                .collect(Collectors.toList());
    }
}
