package stubs.server;

import static stubs.server.StandInServer.Kind.NEW_LOGIN;
import static stubs.server.StandInServer.Kind.OLD_LOGIN;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in server (see StandInServer): the grab-order screens. The order
 * pool is EndpointsHome's (data/orders.json, grab decisions in EndpointsHome.grab); this adds
 * the order detail, the filter (category 1) and push conditions (category 2) the user stores,
 * which page the live and pushed lists, the year / gold-week orders (category 3) with their
 * share-to-unlock, and the auto-order settings and the grabs it makes (autoGrab). Cards come only from purchases (billing answers
 * unpaid), so a user holds none unless a purchase put one in u.store "cards".
 */
final class EndpointsOrders {
    /** ErrorCode values of OrderMgr.afterGrabOrder: buy a member card / a gold card. */
    static final int BUY_MEMBER = 81001;
    static final int BUY_GOLD = 81013;
    /** AutoOrderSetupActivity.KErrorCode: no gold card, so no auto order. */
    static final int NO_GOLD_CARD = 9999;
    static final String CARD_MEMBER = "member";
    static final String CARD_GOLD = "gold";
    /** Ranges of the filter: request keys and the order field they bound. */
    private static final String[][] RANGES = {{"loan_start_money", "loan_end_money", "amount"},
            {"loan_start_month", "loan_end_month", "months"}, {"loan_start_age", "loan_end_age", "age"}};
    /** Single choices (0 = any) and the order field they match. */
    private static final String[][] CHOICES = {{"type", "loan_type"}, {"loan_classification", "loan_classification"},
            {"is_security", "is_security"}, {"is_fund", "is_fund"}};
    /** The same for the auto-order conditions (AutoOrderFilterActivity's keys; "-1" = any). */
    private static final String[][] AUTO_RANGES = {{"min_loan_scope", "max_loan_scope", "amount"},
            {"min_time", "max_time", "months"}, {"min_age", "max_age", "age"}};
    private static final String[][] AUTO_CHOICES = {{"share_type", "loan_type"}, {"loan_method", "loan_classification"},
            {"security", "is_security"}, {"fund", "is_fund"}};

    private EndpointsOrders() {
    }

    static void register(StandInServer s) {
        s.route("/xdq/order/order_detail", NEW_LOGIN, (st, rq) -> {
            Map<String, Object> o = find(st, rq.p("oid"));
            return o == null ? Envelope.newErr(Envelope.NEW_FAIL, "订单不存在") : Envelope.newOk(detail(st, rq.user, o));
        });
        s.route("/xdq/order/get_screen_set", NEW_LOGIN, (st, rq) -> {
            Map<String, String> f = filter(rq.user, rq.i("category", 1));
            if (f == null) {
                // category 0: nothing stored yet, the app shows its local defaults
                return Envelope.newOk(State.obj("category", 0, "type", 1, "is_push", 2));
            }
            Map<String, Object> d = new LinkedHashMap<>();
            for (Map.Entry<String, String> e : f.entrySet()) {
                d.put(e.getKey(), e.getKey().equals("zone_id") ? e.getValue() : Math.max(0, EndpointsHome.parseInt(e.getValue())));
            }
            d.put("zone_id", State.obj("id", f.get("zone_id"), "val", cityNames(st, f.get("zone_id"))));
            return Envelope.newOk(d);
        });
        s.route("/xdq/order/set_screen_set", NEW_LOGIN, (st, rq) -> {
            int category = rq.i("category", 0);
            if ((category != 1 && category != 2) || !rq.has("zone_id")) {
                return Envelope.newErr(Envelope.NEW_FAIL, "请选择城市");
            }
            rq.user.store.put("screen:" + category, new LinkedHashMap<>(rq.params));
            if (category == 2) {
                rq.user.profile.put("isset_where", rq.i("is_push", 2) == 1 ? 1 : 2);
            }
            return Envelope.newOk("保存成功", null);
        });
        s.route("/xdq/order/year_order_list", NEW_LOGIN, (st, rq) -> {
            int type = rq.i("type", 1);
            String card = type == 3 ? CARD_GOLD : CARD_MEMBER;
            boolean bought = hasCard(rq.user, card);
            boolean shared = rq.user.store.containsKey("year_shared:" + week());
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> o : EndpointsHome.openOrders(st, rq.user, 3)) {
                // type -1 (the 年卡专区 entry, no KType): every year order
                if (type == -1 || EndpointsHome.num(o, "year_type") == type) {
                    list.add(o);
                }
            }
            Map<String, Object> d = State.obj("list", byPage(list, rq));
            long left = java.time.Duration.between(java.time.LocalDateTime.now(),
                    java.time.LocalDate.now().with(java.time.temporal.TemporalAdjusters.next(java.time.DayOfWeek.MONDAY))
                            .atStartOfDay()).getSeconds();
            d.put("week_head_info", State.obj("title", type == 3 ? "金牌订单" : "年卡会员专享", "text_color", "333333",
                    "bg_color", "ffffff", "banner", "{host}/img/year_banner.png", "banner_copy", "本周专享订单",
                    "remain_copy", bought ? "本周剩余" + list.size() + "单" : "", "is_buy_card", bought ? 1 : 0, "end_time", left));
            // alert_type 2: share first to unlock this week's orders; 1: a plain confirm
            d.put("tips", State.obj("alert_title", "确认抢单", "alert_msg", shared || bought ? "确定抢这个订单吗？" : "分享后即可抢本周专享订单",
                    "alert_type", shared || bought ? 1 : 2, "alert_left", "取消", "alert_right", shared || bought ? "确定" : "去分享",
                    "grab_type", 0));
            d.put("share_info", State.obj("share_link", "{host}/h5/year_order", "share_title", "专享订单",
                    "share_wx_content", "分享领取本周专享订单", "share_wx_circle_content", "分享领取本周专享订单",
                    "share_icon", "{host}/img/share.png", "menu", 0));
            return Envelope.newOk(d);
        });
        s.route("/xdq/order/auth_wednesday_order_share", NEW_LOGIN, (st, rq) -> {
            rq.user.store.put("year_shared:" + week(), Boolean.TRUE);
            return Envelope.newOk("分享成功", null);
        });
        // 订单分享状态 (old API): a free order shared in time stays the user's (no more countdown).
        s.route("bapi/GrabOrder/shareStatus", OLD_LOGIN, (st, rq) -> {
            for (Map<String, Object> c : EndpointsHome.customers(rq.user)) {
                if (rq.p("oid").equals(c.get("oid")) && EndpointsHome.num(c, "is_use") == 1) {
                    c.put("is_use", 0);
                    c.put("is_overdue", 0);
                    return Envelope.oldOk(State.obj("oid", c.get("oid")));
                }
            }
            return Envelope.oldErr(Envelope.OLD_FAIL, "该订单无需分享");
        });
        // Auto order works on gold cards only: without one both calls answer 9999.
        s.route("/xdq/order/get_auto_screen_set", NEW_LOGIN, (st, rq) -> {
            if (!hasCard(rq.user, CARD_GOLD)) {
                return Envelope.newErr(NO_GOLD_CARD, "您还没有开通金牌会员");
            }
            @SuppressWarnings("unchecked")
            Map<String, String> a = (Map<String, String>) rq.user.store.getOrDefault("auto_order", new LinkedHashMap<>());
            Map<String, Object> d = new LinkedHashMap<>();
            for (Map.Entry<String, String> e : a.entrySet()) {
                d.put(e.getKey(), EndpointsHome.parseInt(e.getValue()));
            }
            List<String> names = new ArrayList<>();
            List<String> counts = new ArrayList<>();
            List<String> zones = new ArrayList<>();
            List<String> times = new ArrayList<>();
            for (Map<String, Object> c : cards(rq.user)) {
                if (CARD_GOLD.equals(c.get("type"))) {
                    zones.add(String.valueOf(c.get("zone_id")));
                    names.add(cityNames(st, String.valueOf(c.get("zone_id"))));
                    counts.add(String.valueOf(c.get("count")));
                    // the card's time (s), from when the stand-in first holds it
                    times.add(String.valueOf(c.computeIfAbsent("c_time", k -> System.currentTimeMillis() / 1000)));
                }
            }
            String city = a.containsKey("city_id") ? a.get("city_id") : zones.get(0);
            d.put("city_id", State.obj("id", city, "val", cityNames(st, city)));
            d.putIfAbsent("share_type", 1);
            d.putIfAbsent("order_switch", 2);
            d.put("card_info", State.obj("city_name", String.join(",", names), "card_type", String.join(",", counts),
                    "zone_id", String.join(",", zones), "c_time", String.join(",", times)));
            return Envelope.newOk(d);
        });
        s.route("/xdq/order/set_auto_screen_set", NEW_LOGIN, (st, rq) -> {
            if (!hasCard(rq.user, CARD_GOLD)) {
                return Envelope.newErr(NO_GOLD_CARD, "您还没有开通金牌会员");
            }
            @SuppressWarnings("unchecked")
            Map<String, String> a = (Map<String, String>) rq.user.store.computeIfAbsent("auto_order", k -> new LinkedHashMap<String, String>());
            a.putAll(rq.params);
            return Envelope.newOk("提交成功", null);
        });
    }

    /** The grab lists page by number: "offset" is the page (from 1) of "limit" rows. */
    static <T> List<T> byPage(List<T> all, Req rq) {
        int limit = rq.i("limit", 20);
        return State.page(all, (Math.max(1, rq.i("offset", 1)) - 1) * limit, limit);
    }

    /** Open orders of a list category that pass the user's stored conditions (push: only when on). */
    static List<Map<String, Object>> filtered(State st, State.User u, int category) {
        List<Map<String, Object>> out = new ArrayList<>();
        Map<String, String> f = filter(u, category);
        if (category == 2 && (f == null || !"1".equals(f.get("is_push")))) {
            return out;
        }
        for (Map<String, Object> o : EndpointsHome.openOrders(st, u, category)) {
            if (f == null || matches(f, o)) {
                out.add(o);
            }
        }
        return out;
    }

    /**
     * Auto order (gold cards): while it is on, the open orders of the saved cities that meet the
     * saved conditions are grabbed for the user as a grab is (EndpointsHome.take: cards, coins),
     * at most order_num a day; they are the customers listed under type 6 (is_auto).
     */
    @SuppressWarnings("unchecked")
    static void autoGrab(State st, State.User u) {
        Map<String, String> a = (Map<String, String>) u.store.get("auto_order");
        if (a == null || !"1".equals(a.get("order_switch")) || !hasCard(u, CARD_GOLD)) {
            return;
        }
        String day = "auto_grabs:" + EndpointsHome.today();
        for (Map<String, Object> o : EndpointsHome.openOrders(st, u, 1)) {
            int done = ((Number) u.store.getOrDefault(day, 0)).intValue();
            if (done >= EndpointsHome.parseInt(a.getOrDefault("order_num", "0"))) {
                return;
            }
            if (matches(a, o, "city_id", AUTO_RANGES, AUTO_CHOICES)
                    && EndpointsHome.num(EndpointsHome.take(st, u, o), "result_code") == Envelope.NEW_OK) {
                EndpointsCustomers.customer(u, String.valueOf(o.get("oid"))).put("is_auto", 1);
                u.store.put(day, done + 1);
            }
        }
    }

    static boolean matches(Map<String, String> f, Map<String, Object> o) {
        return matches(f, o, "zone_id", RANGES, CHOICES);
    }

    private static boolean matches(Map<String, String> f, Map<String, Object> o, String zoneKey, String[][] ranges, String[][] choices) {
        String zones = "," + f.getOrDefault(zoneKey, "") + ",";
        if (f.containsKey(zoneKey) && !zones.contains("," + o.get("zone_id") + ",")) {
            return false;
        }
        for (String[] r : ranges) {
            int lo = EndpointsHome.parseInt(f.getOrDefault(r[0], "0"));
            int hi = EndpointsHome.parseInt(f.getOrDefault(r[1], "0"));
            int v = EndpointsHome.num(o, r[2]);
            if ((lo > 0 && v < lo) || (hi > 0 && v > hi)) {
                return false;
            }
        }
        for (String[] c : choices) {
            int want = EndpointsHome.parseInt(f.getOrDefault(c[0], "0"));
            if (want > 0 && want != EndpointsHome.num(o, c[1])) {
                return false;
            }
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    static Map<String, String> filter(State.User u, int category) {
        return (Map<String, String>) u.store.get("screen:" + category);
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> cards(State.User u) {
        return (List<Map<String, Object>>) u.store.computeIfAbsent("cards", k -> new ArrayList<Map<String, Object>>());
    }

    static boolean hasCard(State.User u, String type) {
        for (Map<String, Object> c : cards(u)) {
            if (type.equals(c.get("type"))) {
                return true;
            }
        }
        return false;
    }

    static Map<String, Object> find(State st, String oid) {
        for (Map<String, Object> o : EndpointsHome.orders(st)) {
            if (oid.equals(o.get("oid"))) {
                return o;
            }
        }
        return null;
    }

    /** OrderDetailModel: header, labels, data groups and a footer that grabs (status 1) or calls. */
    static Map<String, Object> detail(State st, State.User u, Map<String, Object> o) {
        Object taker = st.store.get("taken:" + o.get("oid"));
        boolean mine = u.xid.equals(taker);
        String mobile = String.valueOf(o.get("mobile"));
        String shown = mine ? mobile : mobile.substring(0, 3) + "********";
        Map<String, Object> header = State.obj("money", o.get("money"), "month", o.get("month"), "username", o.get("username"),
                "city_name", o.get("city_name"), "c_time", o.get("c_time"), "mobile", shown,
                "use_company_name", o.get("use_company_name"), "is_use", 0);
        int amount = EndpointsHome.num(o, "amount");
        String[][] rows = {{"所在城市", String.valueOf(o.get("city_name"))}, {"贷款金额", amount / 10000 + "万元"},
                {"贷款期限", EndpointsHome.num(o, "months") + "个月"}, {"年龄", EndpointsHome.num(o, "age") + "岁"},
                {"社保", EndpointsHome.num(o, "is_security") == 1 ? "有社保" : "无社保"},
                {"公积金", EndpointsHome.num(o, "is_fund") == 1 ? "有公积金" : "无公积金"},
                {"职业", String.valueOf(o.get("msg_two"))}, {"资产", String.valueOf(o.get("msg_three"))}};
        List<Object> info = new ArrayList<>();
        for (String[] r : rows) {
            info.add(State.obj("title", r[0], "value", r[1], "type", 0, "is_open", 0, "info", new ArrayList<>()));
        }
        Map<String, Object> footer = State.obj("status", taker == null ? 1 : 2, "is_mine", mine ? 1 : 0,
                "button_text", taker == null ? "立即抢单" : mine ? "联系客户" : "此单被抢", "order_type", o.get("order_type"),
                "grab_type", o.get("grab_type"), "alert_type", o.get("alert_type"), "alert_title", o.get("alert_title"),
                "alert_msg", o.get("alert_msg"), "alert_left", o.get("alert_left"), "alert_right", o.get("alert_right"),
                "mobile", mine ? mobile : "");
        return State.obj("header", header, "labellist", State.obj("icon", o.get("icon"), "title", "贷款需求",
                "order_label", "", "labelarr", o.get("label")),
                "datalist", List.of(State.obj("title", "客户信息", "type", 1, "datainfo", info)), "footer", footer);
    }

    /** Names of comma-joined zone ids, from the city list (user_cities.json) or the order pool. */
    static String cityNames(State st, String ids) {
        List<String> names = new ArrayList<>();
        for (String id : String.valueOf(ids).split(",")) {
            String name = id;
            for (Map<String, Object> c : cityTable(st)) {
                if (id.equals(String.valueOf(c.get("zone_id")))) {
                    name = String.valueOf(c.containsKey("zone_name") ? c.get("zone_name") : c.get("city_name"));
                }
            }
            names.add(name);
        }
        return String.join(",", names);
    }

    private static List<Map<String, Object>> cityTable(State st) {
        try {
            return st.data("user_cities.json");
        } catch (RuntimeException e) {
            return EndpointsHome.orders(st);
        }
    }

    /** The week of year: the share unlock holds for the current week. */
    static String week() {
        return java.time.LocalDate.now().with(java.time.DayOfWeek.MONDAY).toString();
    }
}
