package stubs.server;

import static stubs.server.StandInServer.Kind.OLD_LOGIN;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in server (see StandInServer): the old order and 淘单 screens,
 * old envelope. The live and pushed lists are the shared order pool (EndpointsHome / EndpointsOrders,
 * same filters and grabs as the current screens); 淘单 (找客户) orders come from data/tao_orders.json,
 * shared by all users: a grabbed one leaves the list and joins the user's customers.
 */
final class EndpointsOldOrders {
    /** Old grab answers read by OrderMgr.getOrderAfter / afterGetTAO. */
    static final int OLD_RECHARGE = 7002;
    static final int OLD_BUY_CARD = 7001;
    static final int OLD_AUTH = 7005;
    static final int OLD_CLOSED = 7006;
    static final int OLD_FAILED = 7010;

    private EndpointsOldOrders() {
    }

    static void register(StandInServer s) {
        // 实时抢单 (sift_status 1 all, 2 gold, 3 member card, 4 those the user can pay for), paged after "p" (last oid).
        s.route("bapi/OrderInfo/getOrderList_v42000", OLD_LOGIN, (st, rq) -> {
            int sift = rq.i("sift_status", 1);
            int coins = EndpointsHome.num(rq.user.profile, "hd_coin");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> o : EndpointsOrders.filtered(st, rq.user, 1)) {
                boolean take = sift == 2 ? EndpointsHome.num(o, "order_type") == 1
                        : sift == 3 ? EndpointsHome.num(o, "grab_type") == 1
                        : sift != 4 || EndpointsHome.num(o, "free_minutes") > 0 || EndpointsHome.num(o, "price") <= coins;
                if (take) {
                    out.add(o);
                }
            }
            Map<String, Object> page = afterPin(out, rq);
            // the old list's guide: shown while the user has set no order conditions
            @SuppressWarnings("unchecked")
            Map<String, Object> d = (Map<String, Object>) page.get("details");
            d.put("need_guide", EndpointsOrders.filter(rq.user, 1) == null ? 1 : 0);
            return page;
        });
        // 推送抢单: the pushed orders that pass the user's push conditions (none while push is off).
        s.route("bapi/OrderInfo/getPushOrderList_v42000", OLD_LOGIN,
                (st, rq) -> afterPin(EndpointsOrders.filtered(st, rq.user, 2), rq));
        s.route("bapi/OrderInfo/getOrderInfo_v42000", OLD_LOGIN, (st, rq) -> {
            Map<String, Object> o = EndpointsOrders.find(st, rq.p("oid"));
            if (o == null) {
                return Envelope.oldErr(Envelope.OLD_FAIL, "订单不存在");
            }
            Map<String, Object> d = EndpointsOrders.detail(st, rq.user, o);
            @SuppressWarnings("unchecked")
            Map<String, Object> footer = (Map<String, Object>) d.get("footer");
            footer.put("is_free", EndpointsHome.num(o, "free_minutes") > 0 ? 1 : 0);
            footer.put("free_ticket", 0);
            flatDetail(d, o, st.store.get("taken:" + o.get("oid")), rq.user);
            return Envelope.oldOk(oldGroups(d));
        });
        // The pool grab of the current screens, answered with the old codes.
        s.route("bapi/GrabOrder/grab", OLD_LOGIN, (st, rq) -> {
            @SuppressWarnings("unchecked")
            Map<String, Object> r = (Map<String, Object>) EndpointsHome.grab(st, rq);
            int code = ((Number) r.get("result_code")).intValue();
            String msg = String.valueOf(r.get("result_msg"));
            if (code == Envelope.NEW_OK) {
                return Envelope.old(Envelope.OLD_OK, msg, r.get("data"), null);
            }
            int old = code == EndpointsHome.GO_AUTH ? OLD_AUTH : code == EndpointsHome.GRABBED ? OLD_CLOSED
                    : code == EndpointsHome.BALANCE ? OLD_RECHARGE
                    : code == EndpointsOrders.BUY_GOLD || code == EndpointsOrders.BUY_MEMBER ? OLD_BUY_CARD : OLD_FAILED;
            return Envelope.oldErr(old, msg);
        });
        // 找客户 (淘单) list by page, in the zones of the stored 淘单 filter when one is set.
        s.route("bapi/TaoNewsOrder/getOrderList_v42000", OLD_LOGIN, (st, rq) -> {
            String zones = "," + taoFilter(rq.user).getOrDefault("zone_id", "") + ",";
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> o : tao(st)) {
                if (st.store.containsKey("taken:" + o.get("oid"))) {
                    continue;
                }
                if (zones.length() > 2 && !zones.contains("," + o.get("zone_id") + ",")) {
                    continue;
                }
                out.add(row(o, "0"));
            }
            int size = Math.max(1, rq.i("pg_size", 20));
            return Envelope.oldOk(State.obj("list", State.page(out, (Math.max(1, rq.i("p", 1)) - 1) * size, size)));
        });
        s.route("bapi/TaoNewsOrder/getOrderInfo_v42000", OLD_LOGIN, (st, rq) -> {
            Map<String, Object> o = findTao(st, rq.p("oid"));
            if (o == null) {
                return Envelope.oldErr(Envelope.OLD_FAIL, "订单不存在");
            }
            Map<String, Object> d = EndpointsOrders.detail(st, rq.user, asPool(o));
            @SuppressWarnings("unchecked")
            Map<String, Object> footer = (Map<String, Object>) d.get("footer");
            footer.put("is_free", 0);
            footer.put("free_ticket", 0);
            flatDetail(d, asPool(o), st.store.get("taken:" + o.get("oid")), rq.user);
            return Envelope.oldOk(oldGroups(d));
        });
        // 淘单 grab: certified users only, paid in coins; the order joins the user's customers.
        s.route("Bapi/TaoNewsOrder/grabOrder_v3300", OLD_LOGIN, (st, rq) -> {
            State.User u = rq.user;
            Map<String, Object> o = findTao(st, rq.p("oid"));
            if (o == null) {
                return Envelope.oldErr(OLD_CLOSED, "订单不存在");
            }
            synchronized (st) {
                if (st.store.containsKey("taken:" + o.get("oid"))) {
                    return Envelope.oldErr(OLD_CLOSED, "手慢了，该订单已被领完");
                }
                if (EndpointsHome.num(u.profile, "status") != EndpointsHome.CERTIFIED) {
                    return Envelope.oldErr(OLD_AUTH, "完成实名认证后才能抢单");
                }
                int price = EndpointsHome.num(o, "price");
                int coins = EndpointsHome.num(u.profile, "hd_coin");
                if (coins < price) {
                    return Envelope.oldErr(OLD_RECHARGE, "金币余额不足，请先充值");
                }
                u.profile.put("hd_coin", coins - price);
                st.store.put("taken:" + o.get("oid"), u.xid);
                Map<String, Object> c = asPool(o);
                c.put("is_filing", 0);
                c.put("is_use", 0);
                c.put("card_type", 0);
                EndpointsHome.customers(u).add(0, c);
                return Envelope.old(Envelope.OLD_OK, "抢单成功，请尽快联系客户", State.obj("oid", o.get("oid"),
                        "mobile", o.get("mobile")), null);
            }
        });
        // 实时抢单 custom filter: kept as the user's live-list conditions (EndpointsOrders' "screen:1").
        s.route("bapi/NewShare/userShare", OLD_LOGIN, (st, rq) -> {
            Map<String, String> f = flat(rq.p("jsonstring"));
            if (f == null) {
                return Envelope.oldErr(Envelope.OLD_FAIL, "筛选条件格式错误");
            }
            rq.user.store.put("screen:1", f);
            return Envelope.oldOk(null);
        });
        // 淘单 filter: stored, read back by getWhere and applied to the 淘单 list.
        s.route("bapi/NewOrderPush/setPushShare", OLD_LOGIN, (st, rq) -> {
            Map<String, String> f = flat(rq.p("jsonstring"));
            if (f == null) {
                return Envelope.oldErr(Envelope.OLD_FAIL, "筛选条件格式错误");
            }
            rq.user.store.put("tao:filter", f);
            return Envelope.oldOk(null);
        });
        s.route("bapi/NewOrderPush/getWhere", OLD_LOGIN, (st, rq) -> {
            Map<String, Object> d = new LinkedHashMap<>();
            for (Map.Entry<String, String> e : taoFilter(rq.user).entrySet()) {
                d.put(e.getKey(), State.obj("id", e.getValue(), "val", e.getKey().equals("zone_id")
                        ? EndpointsOrders.cityNames(st, e.getValue()) : e.getValue()));
            }
            return Envelope.oldOk(d);
        });
    }

    /**
     * The oldest detail screen reads the order's fields flat beside the grouped ones: choices as
     * {id, val}, status id "0" while the order can be grabbed.
     */
    private static void flatDetail(Map<String, Object> d, Map<String, Object> o, Object taker, State.User u) {
        boolean mine = u.xid.equals(taker);
        String mobile = String.valueOf(o.get("mobile"));
        d.put("id", o.get("oid"));
        d.put("username", o.get("username"));
        d.put("mobile", mine ? mobile : mobile.substring(0, 3) + "********");
        d.put("money", EndpointsHome.num(o, "amount"));
        d.put("month", EndpointsHome.num(o, "months"));
        d.put("c_time", o.get("c_time"));
        d.put("use_company", o.get("icon"));
        d.put("use_company_name", o.get("use_company_name"));
        d.put("city_name", o.get("city_name"));
        d.put("profession", o.get("msg_two"));
        d.put("is_security", EndpointsHome.num(o, "is_security") == 1 ? "有" : "无");
        d.put("is_fund", EndpointsHome.num(o, "is_fund") == 1 ? "有" : "无");
        d.put("type", State.obj("id", "1", "val", "个人贷款"));
        d.put("status", State.obj("id", taker == null ? "0" : "1", "val", taker == null ? "可抢" : "已抢"));
        d.put("is_free", EndpointsHome.num(o, "free_minutes") > 0 ? 1 : 0);
        d.put("button_text", taker == null ? "立即抢单" : mine ? "已抢到" : "此单被抢");
        d.put("audio_url", "");
        d.put("audio_tlen", "");
        d.put("zmxy_score", 0);
    }

    /** The old detail names its customer group 基本信息 (the title the old screen gives an icon). */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> oldGroups(Map<String, Object> d) {
        for (Object g : (List<Object>) d.get("datalist")) {
            ((Map<String, Object>) g).put("title", "基本信息");
        }
        return d;
    }

    /** A page of old list rows after the order named by "p" (the last oid shown; "" = first page). */
    private static Map<String, Object> afterPin(List<Map<String, Object>> all, Req rq) {
        int start = 0;
        for (int i = 0; rq.has("p") && i < all.size(); i++) {
            if (rq.p("p").equals(String.valueOf(all.get(i).get("oid")))) {
                start = i + 1;
            }
        }
        List<Object> rows = new ArrayList<>();
        List<Map<String, Object>> page = State.page(all, start, Math.max(1, rq.i("pg_size", 20)));
        for (Map<String, Object> o : page) {
            rows.add(row(o, EndpointsHome.num(o, "order_type") == 1 ? "1" : "2"));
        }
        String pin = page.isEmpty() ? "" : String.valueOf(page.get(page.size() - 1).get("oid"));
        return Envelope.oldList(State.obj("list", rows), pin);
    }

    /** OrderAndTaoListItemData keys: amount in 万, term in months. */
    private static Map<String, Object> row(Map<String, Object> o, String orderType) {
        return State.obj("oid", o.get("oid"), "id", o.get("oid"), "username", o.get("username"),
                "money", EndpointsHome.num(o, "amount") / 10000, "month", EndpointsHome.num(o, "months"),
                "c_time", o.get("c_time"), "use_company_name", o.get("use_company_name"), "age", o.get("age"),
                "msg_one", o.get("msg_one"), "msg_two", o.get("msg_two"), "msg_three", o.get("msg_three"),
                "is_free", EndpointsHome.num(o, "free_minutes") > 0 ? 1 : 0, "order_type", orderType,
                "type", o.get("order_type"), "button_text", "抢单", "letter", o.get("letter"), "is_zhiding", 0);
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> tao(State st) {
        return (List<Map<String, Object>>) st.store.computeIfAbsent("tao:orders", k -> st.data("tao_orders.json"));
    }

    private static Map<String, Object> findTao(State st, String oid) {
        for (Map<String, Object> o : tao(st)) {
            if (oid.equals(o.get("oid"))) {
                return o;
            }
        }
        return null;
    }

    /** A 淘单 order in the pool's shape (detail, customers): amount/term as "n,unit". */
    private static Map<String, Object> asPool(Map<String, Object> o) {
        Map<String, Object> c = Json.copy(o);
        c.put("money", EndpointsHome.num(o, "amount") / 10000 + ",万元");
        c.put("month", EndpointsHome.num(o, "months") + ",个月");
        c.put("icon", "");
        c.put("order_type", 0);
        c.put("grab_type", 0);
        c.put("b_order_id", o.get("oid"));
        c.put("is_zhiding", 0);
        return c;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, String> taoFilter(State.User u) {
        Object f = u.store.get("tao:filter");
        return f == null ? new LinkedHashMap<>() : (Map<String, String>) f;
    }

    /** A filter JSON object as key -> value; a {id, val} unit gives its id. null when not an object. */
    @SuppressWarnings("unchecked")
    private static Map<String, String> flat(String json) {
        Object parsed;
        try {
            parsed = Json.parse(json);
        } catch (RuntimeException e) {
            return null;
        }
        if (!(parsed instanceof Map)) {
            return null;
        }
        Map<String, String> f = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : ((Map<String, Object>) parsed).entrySet()) {
            Object v = e.getValue() instanceof Map ? ((Map<String, Object>) e.getValue()).get("id") : e.getValue();
            if (v != null && !String.valueOf(v).isEmpty()) {
                f.put(e.getKey(), String.valueOf(v));
            }
        }
        return f;
    }
}
