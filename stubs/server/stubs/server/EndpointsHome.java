package stubs.server;

import static stubs.server.StandInServer.Kind.NEW;
import static stubs.server.StandInServer.Kind.NEW_LOGIN;
import static stubs.server.StandInServer.Kind.OLD_LOGIN;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in server (see StandInServer): what the four tabs' first screens call. Home
 * page, its popups and version check, red bags, the orders to grab (data/orders.json, shared by
 * all users; a grabbed order leaves the list and joins the user's customers), the customer lists
 * and the "me" page.
 */
final class EndpointsHome {
    /** ErrorCode values the app reacts to after a grab. */
    static final int GRABBED = 40072;
    static final int GO_AUTH = 40053;
    static final int BALANCE = 81005;
    /** UserModel.status of a certified user. */
    static final int CERTIFIED = 2;

    private EndpointsHome() {
    }

    static void register(StandInServer s) {
        s.route("/xdq/homepage/index", NEW, (st, rq) -> {
            Map<String, Object> home = st.data("home.json");
            for (Object o : (List<?>) home.get("list")) {
                @SuppressWarnings("unchecked")
                Map<String, Object> sec = (Map<String, Object>) o;
                if (((Number) sec.get("type")).intValue() == 3) {
                    ((Map<String, Object>) (Map<?, ?>) sec.get("content")).put("orderList", State.page(openOrders(st, rq.user, 1), 0, 5));
                }
            }
            @SuppressWarnings("unchecked")
            Map<String, Object> msg = (Map<String, Object>) home.get("msg");
            msg.put("is_sign", rq.user != null && rq.user.store.containsKey("signed:" + today()) ? 1 : 0);
            msg.put("msg_num", State.obj("msg_unread_num", unread(rq.user), "order_unread_num", 0));
            msg.put("share_info", EndpointsShop.shareInfo(st, rq.user));
            return Envelope.newOk(home);
        });
        // Popups: those for this load ("type" 1 first load, 2 later) the user has not closed.
        s.route("/xdq/homepage/popup", NEW, (st, rq) -> {
            List<Object> out = new ArrayList<>();
            for (Object o : st.<List<Object>>data("popups.json")) {
                @SuppressWarnings("unchecked")
                Map<String, Object> p = (Map<String, Object>) o;
                boolean closed = rq.session.user != null
                        ? rq.user.store.containsKey("popup:" + p.get("id"))
                        : st.store.containsKey("popup:" + rq.session.token + ":" + p.get("id"));
                if (!closed && String.valueOf(p.get("show_on")).equals(rq.p("type"))) {
                    out.add(p);
                }
            }
            return Envelope.newOk(State.obj("list", out));
        });
        s.route("/xdq/homepage/close_popup", NEW, (st, rq) -> {
            if (rq.user != null) {
                rq.user.store.put("popup:" + rq.p("id"), Boolean.TRUE);
            } else {
                st.store.put("popup:" + rq.session.token + ":" + rq.p("id"), Boolean.TRUE);
            }
            return Envelope.newOk(null);
        });
        // Version check against the version the request is signed with (X-OAuth-Version).
        s.route("/xdq/common/get_version", NEW, (st, rq) -> {
            Map<String, Object> v = st.data("version.json");
            int mine = parseInt(rq.header("X-OAuth-Version"));
            boolean update = mine < ((Number) v.get("version_code")).intValue();
            v.put("update_status", update);
            v.put("is_force", update && mine < ((Number) v.get("min_version_code")).intValue());
            return Envelope.newOk(v);
        });
        s.route("/xdq/redbag/bag_info", NEW, (st, rq) -> Envelope.newOk(st.data("redbag.json")));
        // Orders to grab: category 1 live, 2 pushed, by the stored conditions, after the auto order
        // took its share; "offset" is the page number (from 1).
        s.route("/xdq/order/order_list", NEW_LOGIN, (st, rq) -> {
            EndpointsOrders.autoGrab(st, rq.user);
            List<Map<String, Object>> open = EndpointsOrders.filtered(st, rq.user, rq.i("category", 1));
            Map<String, Object> d = State.obj("list", EndpointsOrders.byPage(open, rq));
            int status = ((Number) rq.user.profile.get("status")).intValue();
            d.put("condition", State.obj("is_show", status == CERTIFIED ? 0 : 1,
                    "show_text", status == CERTIFIED ? "" : "完成实名认证后即可抢单"));
            d.put("tips", State.obj("alert_title", "确认抢单", "alert_msg", "确定抢这个订单吗？", "alert_type", 1,
                    "alert_left", "取消", "alert_right", "确定", "grab_type", 0));
            return Envelope.newOk(d);
        });
        s.route("/xdq/order/grab_order", NEW_LOGIN, EndpointsHome::grab);
        // The user's customers: 0 all, 1 gold-card orders, 3 archived (filed); others by card.
        s.route("/xdq/customer/order_list", NEW_LOGIN, (st, rq) -> {
            int type = rq.i("type", 0);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : customers(rq.user)) {
                boolean filed = Integer.valueOf(1).equals(c.get("is_filing"));
                boolean take = type == 3 ? filed : !filed && (type == 0 || Integer.valueOf(type).equals(c.get("card_type")));
                if (take) {
                    out.add(c);
                }
            }
            out.sort((a, b) -> Integer.compare(((Number) b.get("is_zhiding")).intValue(),
                    ((Number) a.get("is_zhiding")).intValue()));
            return Envelope.newOk(State.obj("list", State.page(out, rq.i("offset", 0), rq.i("limit", 20))));
        });
        // "我的" page (old API): header from the user, menu items from data/mycenter.json.
        s.route("Mycenter/index", OLD_LOGIN, (st, rq) -> {
            Map<String, Object> m = st.data("mycenter.json");
            @SuppressWarnings("unchecked")
            Map<String, Object> h = (Map<String, Object>) m.get("header");
            Map<String, Object> p = rq.user.profile;
            h.put("avatar_img", p.get("avatar_img"));
            h.put("name", p.get("name"));
            h.put("status", p.get("status"));
            h.put("mobile", rq.user.mobile);
            h.put("haodaibi", p.get("hd_coin"));
            h.put("msg_unread_num", unread(rq.user));
            return Envelope.oldOk(m);
        });
    }

    /**
     * A grab, decided from the state: an order someone already took is closed; certified users
     * only; a gold order (order_type 1) needs a gold card and a pay-type order (grab_type 1) a
     * member card (cards come only from purchases); a free order (free_minutes) costs nothing and
     * must be shared before is_overdue minutes run out; others are paid in coins. The order
     * leaves the pool and becomes the user's customer.
     */
    static Object grab(State st, Req rq) {
        State.User u = rq.user;
        String oid = rq.p("oid");
        Map<String, Object> order = null;
        for (Map<String, Object> o : orders(st)) {
            if (oid.equals(o.get("oid"))) {
                order = o;
            }
        }
        if (order == null) {
            return Envelope.newErr(Envelope.NEW_FAIL, "订单不存在");
        }
        return take(st, u, order);
    }

    /** The decision and charge of a grab (see grab), for the user's own grab and the auto order. */
    static Map<String, Object> take(State st, State.User u, Map<String, Object> order) {
        String oid = String.valueOf(order.get("oid"));
        synchronized (st) {
            Object taker = st.store.get("taken:" + oid);
            if (taker != null) {
                return Envelope.newErr(GRABBED, u.xid.equals(taker) ? "您已抢过该订单" : "手慢了，该订单已被抢");
            }
            if (((Number) u.profile.get("status")).intValue() != CERTIFIED) {
                return Envelope.newErr(GO_AUTH, "完成实名认证后才能抢单");
            }
            if (num(order, "order_type") == 1 && !EndpointsOrders.hasCard(u, EndpointsOrders.CARD_GOLD)) {
                return Envelope.newErr(EndpointsOrders.BUY_GOLD, "抢金牌订单需要金牌卡，请先购买");
            }
            if (num(order, "grab_type") == 1 && !EndpointsOrders.hasCard(u, EndpointsOrders.CARD_MEMBER)) {
                return Envelope.newErr(EndpointsOrders.BUY_MEMBER, "该订单需使用会员卡抢单，请先购买会员卡");
            }
            int free = num(order, "free_minutes");
            int price = free > 0 ? 0 : num(order, "price");
            int coins = ((Number) u.profile.get("hd_coin")).intValue();
            if (coins < price) {
                return Envelope.newErr(BALANCE, "金币余额不足，请先充值");
            }
            u.profile.put("hd_coin", coins - price);
            st.store.put("taken:" + oid, u.xid);
            Map<String, Object> c = Json.copy(order);
            c.put("is_filing", 0);
            c.put("is_use", free > 0 ? 1 : 0);
            c.put("is_overdue", free);
            c.put("card_type", num(order, "order_type") == 1 ? 1 : 0);
            customers(u).add(0, c);
            return Envelope.newOk("抢单成功，请尽快联系客户", State.obj("oid", oid, "customer_id", oid,
                    "username", order.get("username"), "mobile", order.get("mobile"), "is_overdue", free,
                    "msg", "抢单成功，请尽快联系客户", "hd_coin", u.profile.get("hd_coin")));
        }
    }

    static int num(Map<String, Object> m, String key) {
        Object v = m.get(key);
        return v instanceof Number ? ((Number) v).intValue() : 0;
    }

    /** The shared order pool, loaded once from data/orders.json. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> orders(State st) {
        return (List<Map<String, Object>>) st.store.computeIfAbsent("orders", k -> st.data("orders.json"));
    }

    /** Orders of a category nobody has grabbed. */
    static List<Map<String, Object>> openOrders(State st, State.User u, int category) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : orders(st)) {
            if (((Number) o.get("category")).intValue() != category) {
                continue;
            }
            if (!st.store.containsKey("taken:" + o.get("oid"))) {
                out.add(o);
            }
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> customers(State.User u) {
        return (List<Map<String, Object>>) u.store.computeIfAbsent("customers",
                k -> java.util.Collections.synchronizedList(new ArrayList<Map<String, Object>>()));
    }

    static int unread(State.User u) {
        if (u == null) {
            return 0;
        }
        return ((Number) u.profile.get("is_system_news")).intValue() + ((Number) u.profile.get("is_activity_news")).intValue();
    }

    static String today() {
        return java.time.LocalDate.now().toString();
    }

    static int parseInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
