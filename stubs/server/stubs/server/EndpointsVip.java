package stubs.server;

import static stubs.server.StandInServer.Kind.NEW_LOGIN;
import static stubs.server.StandInServer.Kind.OLD_LOGIN;
import static stubs.server.StandInServer.Kind.RAW;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in server (see StandInServer): the VIP part. Card lists and prices
 * come from data/vip_cards.json; per user it keeps the balance (starts at 0; nothing but a
 * purchase refund could raise it), the orders it creates, the payments billing reported, the cards
 * bought, the bill records, coins and coupons. A payment verification (pingppCallBack) succeeds
 * only for a charge that the billing side reported paid through its webhook (pingpp/webhook), which
 * the billing stand-ins never call: every purchase stays unpaid.
 */
final class EndpointsVip {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private EndpointsVip() {
    }

    static void register(StandInServer s) {
        s.route("bapi/userinfo/retNew", OLD_LOGIN, (st, rq) -> {
            Map<String, Object> d = st.data("vip_cards.json");
            Map<String, Object> c = Json.copy(obj(d.get("center")));
            List<Map<String, Object>> owned = cards(rq.user);
            c.put("remain", money(balance(rq.user)));
            c.put("card_number", String.valueOf(count(owned, "1")));
            c.put("card_num", String.valueOf(owned.size() - count(owned, "1")));
            c.put("card_status", owned.isEmpty() ? "0" : "1");
            putUninfo(c, rq.user, null);
            return Envelope.oldOk(c);
        });
        s.route("bapi/XdyCardNew/VipCardList", OLD_LOGIN, (st, rq) -> {
            Map<String, Object> d = st.data("vip_cards.json");
            Map<String, Object> r = head(d);
            List<Object> groups = new ArrayList<>();
            for (Object g : (List<?>) d.get("member")) {
                List<Object> cards = new ArrayList<>();
                for (Object c : (List<?>) g) {
                    cards.add(offers(st, rq.user, obj(c)));
                }
                groups.add(cards);
            }
            r.put("card_arr", groups);
            putUninfo(r, rq.user, "2");
            return Envelope.oldOk(r);
        });
        s.route("bapi/MemberCard/getNewActuatPrice_v55000", OLD_LOGIN, (st, rq) -> {
            Map<String, Object> d = st.data("vip_cards.json");
            Map<String, Object> r = head(d);
            List<Object> list = new ArrayList<>();
            for (Object g : (List<?>) d.get("gold")) {
                Map<String, Object> m = offers(st, rq.user, obj(g));
                m.put("zone", rq.p("zid"));
                list.add(m);
            }
            r.put("list", list);
            putUninfo(r, rq.user, "1");
            return Envelope.oldOk(r);
        });
        s.route("bapi/Draw/getAllCoupon", OLD_LOGIN, (st, rq) -> select(st, rq, "coupon"));
        s.route("bapi/Draw/getAllRed", OLD_LOGIN, (st, rq) -> select(st, rq, "red"));
        s.route("bapi/Draw/getAllVipCoupon", OLD_LOGIN, (st, rq) -> select(st, rq, "coupon"));
        s.route("bapi/Draw/getAllVipRed", OLD_LOGIN, (st, rq) -> select(st, rq, "red"));
        s.route("bapi/XdyCardNew/addCardOrder_51000", OLD_LOGIN, (st, rq) -> order(st, rq, false));
        s.route("bapi/MemberCard/memCardOrder", OLD_LOGIN, (st, rq) -> order(st, rq, true));
        s.route("bapi/paynew/get_pingpp_orderno", OLD_LOGIN, EndpointsVip::pingppOrder);
        s.route("bapi/paynew/get_llpay_orderno", OLD_LOGIN, (st, rq) -> {
            Map<String, Object> ch = charge(st, rq.user, "", "lianlian", rq.p("pay_amt"), "0");
            return Envelope.oldOk(Json.map("order_no", ch.get("order_no")));
        });
        // The payment platform's notice to the server that a charge was paid. The billing
        // stand-ins never send it.
        s.route("pingpp/webhook", RAW, (st, rq) -> {
            for (State.User u : st.usersByXid.values()) {
                Map<String, Object> ch = charges(u).get(rq.p("order_no"));
                if (ch != null) {
                    ch.put("paid", true);
                    return "ok";
                }
            }
            return "unknown charge";
        });
        s.route("bapi/Paynew/pingppCallBack", OLD_LOGIN, (st, rq) -> {
            Map<String, Object> ch = charges(rq.user).get(rq.p("order_no"));
            if (ch == null || !Boolean.TRUE.equals(ch.get("paid")) || Boolean.TRUE.equals(ch.get("used"))) {
                return Envelope.oldErr(Envelope.OLD_FAIL, "支付未完成");
            }
            Map<String, Object> o = findOrder(rq.user, rq.p("order_id"));
            if (o == null) {
                o = findOrder(rq.user, str(ch.get("order_id")));
            }
            if (o == null) {
                return Envelope.oldErr(Envelope.OLD_FAIL, "订单不存在");
            }
            ch.put("used", true);
            pay(st, rq.user, o, dbl(ch.get("amount")), dbl(ch.get("balance")), "微信支付");
            return Envelope.oldOk(Json.map("order_id", o.get("order_id")));
        });
        s.route("bapi/XdyCardNew/getXdyCard", OLD_LOGIN, (st, rq) -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : cards(rq.user)) {
                if (c.get("card_type").equals(rq.p("card_type"))) {
                    out.add(c);
                }
            }
            int size = rq.i("pg_size", 20);
            return Envelope.oldOk(State.page(out, (Math.max(1, rq.i("p", 1)) - 1) * size, size));
        });
        s.route("bapi/XdyCard/getCardDetail", OLD_LOGIN, (st, rq) -> {
            for (Map<String, Object> c : cards(rq.user)) {
                if (c.get("card_id").equals(rq.p("card_id"))) {
                    Map<String, Object> r = new LinkedHashMap<>(c);
                    r.put("is_used_desc", "已使用");
                    r.put("is_used_num", "0");
                    r.put("is_used_unit", c.get("rest_unit"));
                    r.put("buy_date_desc", "购买日期");
                    r.put("card_water_detail", new ArrayList<>());
                    return Envelope.oldOk(r);
                }
            }
            return Envelope.oldErr(Envelope.OLD_FAIL, "没有这张卡");
        });
        s.route("/xdq/card/update_old_card", NEW_LOGIN, (st, rq) -> {
            rq.user.store.put("vip:old_card_upgrade", true);
            return Envelope.newOk(new LinkedHashMap<>());
        });
        s.route("Wallet/getWalletList", OLD_LOGIN, (st, rq) -> Envelope.oldOk(Json.map(
                "remain", money(balance(rq.user)), "m_income", "0.00", "a_income", "0.00", "income", new ArrayList<>(),
                "config", Json.map("withdraw_status", "0", "withdraw_url", "", "withdraw_val", "余额满100元可提现",
                        "generalize_url", ""))));
        s.route("Wallet/getLogByType", OLD_LOGIN, (st, rq) -> {
            // type: 0 all, 1 income, 2 expense; second_type: the sub-tab (0 = all of them).
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> r : records(rq.user)) {
                if ((rq.i("type", 0) == 0 || rq.p("type").equals(r.get("one")))
                        && (rq.i("second_type", 0) == 0 || rq.p("second_type").equals(r.get("two")))) {
                    out.add(r);
                }
            }
            int size = rq.i("pg_size", 20);
            return Envelope.oldOk(State.page(out, (Math.max(1, rq.i("p", 1)) - 1) * size, size));
        });
        s.route("bapi/Coin/coinDetail", OLD_LOGIN, (st, rq) -> {
            List<Map<String, Object>> coins = list(rq.user, "vip:coins");
            int total = 0;
            for (Map<String, Object> c : coins) {
                total += Integer.parseInt(str(c.get("amount")));
            }
            return Envelope.oldOk(Json.map("dcount", total, "mcount", total, "list", coins));
        });
        s.route("bapi/Draw/getMyCouponList", OLD_LOGIN, (st, rq) -> {
            // type 0 unused, 1 used, 2 expired
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : coupons(st, rq.user)) {
                if (rq.p("type").equals(c.get("status"))) {
                    out.add(c);
                }
            }
            return Envelope.oldOk(Json.map("list", out));
        });
        s.route("/xdq/redbag/get_flow", NEW_LOGIN, (st, rq) -> {
            for (Map<String, Object> c : coupons(st, rq.user)) {
                if (c.get("id").equals(rq.p("id")) && "0".equals(c.get("status"))) {
                    c.put("status", "1");
                    return Envelope.newOk("流量已充值到您的手机", new LinkedHashMap<>());
                }
            }
            return Envelope.newErr(Envelope.NEW_FAIL, "该券不可领取");
        });
        s.route("/xdq/redbag/get_red_bag", NEW_LOGIN, EndpointsVip::redBag);
        s.route("/xdq/redbag/add_num", NEW_LOGIN, (st, rq) -> {
            rq.user.store.merge("vip:red_draws", -1, (a, b) -> (Integer) a + (Integer) b);
            return Envelope.newOk(new LinkedHashMap<>());
        });
        s.route("/xdq/customercall/call_menu", NEW_LOGIN, (st, rq) -> {
            List<Object> list = new ArrayList<>();
            int id = 1;
            for (Object name : (List<?>) obj(obj(st.data("vip_cards.json")).get("kefu")).get("menu")) {
                // type 0: the call can be booked
                list.add(Json.map("id", String.valueOf(id++), "name", name, "desc", "", "type", 0));
            }
            return Envelope.newOk(Json.map("list", list));
        });
        s.route("/xdq/customercall/add_call", NEW_LOGIN, (st, rq) -> {
            Map<String, Object> k = obj(obj(st.data("vip_cards.json")).get("kefu"));
            // the hour of the stand-in's clock (state "clock_hour" when set, else now)
            Object fixed = st.store.get("clock_hour");
            int h = fixed instanceof Number ? ((Number) fixed).intValue() : LocalDateTime.now().getHour();
            if (h < ((Number) k.get("open_hour")).intValue() || h >= ((Number) k.get("close_hour")).intValue()) {
                return Envelope.newErr(71008, "现在是非工作时间，客服会在上班后给您回电");
            }
            list(rq.user, "vip:calls").add(Json.map("id", rq.p("id"), "time", LocalDateTime.now().format(TIME)));
            return Envelope.newOk("预约成功，客服稍后会给您回电", new LinkedHashMap<>());
        });
    }

    /**
     * A card as offered to this user: the balance, and the user's best voucher and red bag for its
     * price (coup_height / red_height: the highest value whose minimum the price reaches), which
     * the order takes unless the user picks another (is_use / is_red_bag_use: there is one to pick).
     */
    private static Map<String, Object> offers(State st, State.User u, Map<String, Object> card) {
        Map<String, Object> m = Json.copy(card);
        m.put("remain", money(balance(u)));
        double price = dbl(card.get("price"));
        for (String kind : new String[]{"coupon", "red"}) {
            Map<String, Object> best = null;
            for (Map<String, Object> c : coupons(st, u)) {
                if (kind.equals(c.get("kind")) && "0".equals(c.get("status")) && price >= dbl(c.get("min"))
                        && (best == null || dbl(c.get("val")) > dbl(best.get("val")))) {
                    best = c;
                }
            }
            if (best != null) {
                m.put(kind.equals("coupon") ? "coup_height" : "red_height", Json.map("id", best.get("id"), "val", best.get("val")));
                m.put(kind.equals("coupon") ? "is_use" : "is_red_bag_use", "1");
            }
        }
        return m;
    }

    /** desc_url, pay_limit and its text. */
    private static Map<String, Object> head(Map<String, Object> d) {
        return Json.map("desc_url", d.get("desc_url"), "pay_limit", d.get("pay_limit"), "pay_limit_desc", d.get("pay_limit_desc"));
    }

    /** The user's unpaid order (of this grade, or any), as the "continue your order" block. */
    private static void putUninfo(Map<String, Object> r, State.User u, String grade) {
        for (Map<String, Object> o : list(u, "vip:orders")) {
            if ("0".equals(o.get("status")) && (grade == null || grade.equals("1") == "1".equals(o.get("grade_type")))) {
                Map<String, Object> un = new LinkedHashMap<>(o);
                un.put("result", "true");
                un.put("good_id", o.get("order_id"));
                un.put("remain", money(balance(u)));
                r.put("uninfo", un);
                return;
            }
        }
    }

    private static Object select(State st, Req rq, String kind) {
        double price = dbl(rq.p("price"));
        List<Object> use = new ArrayList<>();
        List<Object> en = new ArrayList<>();
        for (Map<String, Object> c : coupons(st, rq.user)) {
            if (kind.equals(c.get("kind")) && "0".equals(c.get("status"))) {
                (price >= dbl(c.get("min")) ? use : en).add(c);
            }
        }
        return Envelope.oldOk(Json.map("is_use", use, "en_use", en));
    }

    /** A new order (or the given unpaid one, with the coupon and red bag now chosen). */
    private static Object order(State st, Req rq, boolean gold) {
        Map<String, Object> card = findCard(st, rq.p("card_type"), gold);
        if (card == null) {
            return Envelope.oldErr(Envelope.OLD_FAIL, "该卡不存在");
        }
        if ("0".equals(card.get("open"))) {
            return Envelope.oldErr(Envelope.OLD_FAIL, str(card.get("open_str")));
        }
        Map<String, Object> o = findOrder(rq.user, rq.p("order_id"));
        if (o == null) {
            o = new LinkedHashMap<>(card);
            o.remove("vip_info");
            o.put("order_id", "O" + st.randomDigits(10));
            o.put("status", "0");
            o.put("paid", "0");
            o.put("zone", rq.p("zone_id"));
            double total = dbl(card.get("price"));
            Map<String, Object> add = gold ? findAddOn(card, rq.p("group_card_type")) : null;
            if (add != null) {
                total += dbl(add.get("price"));
                o.put("vip_info", add);
            }
            o.put("order_price", money(total));
            list(rq.user, "vip:orders").add(0, o);
        }
        o.put("cid", rq.p("cid"));
        o.put("red_id", rq.p("red_id"));
        return Envelope.oldOk(Json.map("order_id", o.get("order_id")));
    }

    /** channel "" pays from the balance alone; "wx" makes a Ping++ charge to be paid by billing. */
    private static Object pingppOrder(State st, Req rq) {
        Map<String, Object> o = findOrder(rq.user, rq.p("order_id"));
        if (o == null) {
            return Envelope.oldErr(Envelope.OLD_FAIL, "订单不存在");
        }
        double fromBalance = dbl(rq.p("balance"));
        if (rq.p("pay_channel").isEmpty()) {
            if (fromBalance <= 0 || fromBalance > balance(rq.user)) {
                return Envelope.oldErr(Envelope.OLD_FAIL, "余额不足");
            }
            pay(st, rq.user, o, 0, fromBalance, "余额支付");
            return Envelope.oldOk(new LinkedHashMap<>());
        }
        if (fromBalance > balance(rq.user)) {
            return Envelope.oldErr(Envelope.OLD_FAIL, "余额不足");
        }
        Map<String, Object> ch = charge(st, rq.user, str(o.get("order_id")), rq.p("pay_channel"), rq.p("amount"), rq.p("balance"));
        return Envelope.oldOk(Json.map("charge", Json.write(Json.map("id", ch.get("id"), "order_no", ch.get("order_no"),
                "channel", ch.get("channel"), "amount", Math.round(dbl(ch.get("amount")) * 100), "livemode", false))));
    }

    static Map<String, Object> charge(State st, State.User u, String orderId, String channel, String amount, String balance) {
        Map<String, Object> ch = Json.map("id", "ch_" + st.randomHex(12), "order_no", st.randomDigits(16), "order_id", orderId,
                "channel", channel, "amount", amount, "balance", balance, "paid", false);
        charges(u).put(str(ch.get("order_no")), ch);
        return ch;
    }

    /** Applies a payment: the balance part is taken, and a fully paid order grants its card(s). */
    private static void pay(State st, State.User u, Map<String, Object> o, double amount, double fromBalance, String how) {
        u.store.put("vip:balance", balance(u) - fromBalance);
        double paid = dbl(o.get("paid")) + amount + fromBalance;
        o.put("paid", money(paid));
        String now = LocalDateTime.now().format(TIME);
        if (amount > 0) {
            records(u).add(0, Json.map("desc", how + "充值", "money", "+" + money(amount), "c_time", now, "one", "1", "two", "1", "type", "1"));
        }
        double due = dbl(o.get("order_price")) - discount(st, u, o);
        if (paid + 0.001 >= due && "0".equals(o.get("status"))) {
            o.put("status", "1");
            for (Map<String, Object> c : coupons(st, u)) {
                if (c.get("id").equals(o.get("cid")) || c.get("id").equals(o.get("red_id"))) {
                    c.put("status", "1");
                }
            }
            grant(st, u, o);
            if (o.get("vip_info") instanceof Map) {
                grant(st, u, obj(o.get("vip_info")));
            }
            records(u).add(0, Json.map("desc", "购买" + o.get("name"), "money", "-" + money(due), "c_time", now, "one", "2",
                    "two", "1".equals(o.get("grade_type")) ? "1" : "2", "type", "2", "card_type", o.get("card_type"), "card_id", o.get("order_id")));
        }
    }

    private static double discount(State st, State.User u, Map<String, Object> o) {
        double d = 0;
        for (Map<String, Object> c : coupons(st, u)) {
            if (c.get("id").equals(o.get("cid")) || c.get("id").equals(o.get("red_id"))) {
                d += dbl(c.get("val"));
            }
        }
        return d;
    }

    /** A bought card in the "my cards" list: card_type 0 = gold pack, 1 = member card. */
    static void grant(State st, State.User u, Map<String, Object> card) {
        boolean gold = "1".equals(card.get("grade_type"));
        cards(u).add(Json.map("card_id", "1" + st.randomDigits(7), "card_type", gold ? "0" : "1", "card_name", card.get("name"),
                "card_explain", card.get("desc"), "use_status", "2", "rest_card_desc", "剩余", "rest_card_num", card.get("num"),
                "rest_unit", card.get("unit"), "expiry_date_desc", "有效期至",
                "expiry_date", LocalDateTime.now().plusDays((long) dbl(card.get("days"))).toLocalDate().toString(),
                "card_icon", card.get("img"), "desc", card.get("desc")));
    }

    /** Red bag draw: 1 needs verification; first draw cash, second traffic, then none. */
    private static Object redBag(State st, Req rq) {
        State.User u = rq.user;
        if (!"1".equals(String.valueOf(u.profile.get("status")))) {
            return Envelope.newOk(Json.map("type", 1, "title", "", "msg", "实名认证后才能领红包", "content", "", "url", ""));
        }
        int draws = (Integer) u.store.merge("vip:red_draws", 1, (a, b) -> (Integer) a + (Integer) b);
        if (draws == 1) {
            coupons(st, u).add(Json.map("id", "2" + st.randomDigits(6), "kind", "red", "name", "现金红包", "val", "10", "min", "0", "type", kindType("red"),
                    "use_info", "购卡抵扣", "limit_info", "全部卡可用", "status", "0", "v_time", "7天内有效"));
            return Envelope.newOk(Json.map("type", 5, "title", "恭喜获得10元现金红包", "msg", "10元", "content", "购卡时可抵扣", "url", ""));
        }
        if (draws == 2) {
            coupons(st, u).add(Json.map("id", "3" + st.randomDigits(6), "kind", "flow", "type", Json.map("id", "15", "val", "流量"),
                    "name", "50M流量券", "val", "50M", "min", "0", "use_info", "全国流量", "limit_info", "本机号码可领", "status", "0", "v_time", "30天内有效"));
            return Envelope.newOk(Json.map("type", 6, "title", "恭喜获得50M流量", "msg", "50M", "content", "", "url", ""));
        }
        return Envelope.newOk(Json.map("type", 7, "title", "很遗憾，没有抽中", "msg", "知道了", "content", "", "url", ""));
    }

    static Map<String, Object> findCard(State st, String cardType, boolean gold) {
        Map<String, Object> d = st.data("vip_cards.json");
        List<Object> all = new ArrayList<>();
        if (gold) {
            all.addAll((List<?>) d.get("gold"));
        } else {
            for (Object g : (List<?>) d.get("member")) {
                all.addAll((List<?>) g);
            }
        }
        for (Object c : all) {
            if (cardType.equals(obj(c).get("card_type"))) {
                return obj(c);
            }
        }
        return null;
    }

    private static Map<String, Object> findAddOn(Map<String, Object> gold, String cardType) {
        for (Object a : (List<?>) gold.get("vip_info")) {
            if (obj(a).get("card_type").equals(cardType)) {
                return obj(a);
            }
        }
        return null;
    }

    static Map<String, Object> findOrder(State.User u, String id) {
        for (Map<String, Object> o : list(u, "vip:orders")) {
            if (o.get("order_id").equals(id) && "0".equals(o.get("status"))) {
                return o;
            }
        }
        return null;
    }

    /** The user's coupons: the data file's starting set (expired ones as type 2), then those won. */
    private static List<Map<String, Object>> coupons(State st, State.User u) {
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> l = (List<Map<String, Object>>) u.store.computeIfAbsent("vip:coupons", k -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Object o : (List<?>) obj(st.data("vip_cards.json")).get("coupons")) {
                Map<String, Object> c = obj(o);
                boolean expired = Boolean.TRUE.equals(c.remove("expired"));
                c.put("status", expired ? "2" : "0");
                if (c.get("type") instanceof Number) {
                    c.put("type", Json.map("id", String.valueOf(c.get("type")), "val", "流量"));
                }
                c.putIfAbsent("type", kindType(str(c.get("kind"))));
                long days = Long.parseLong(str(c.remove("v_days")));
                c.put("v_time", LocalDateTime.now().plusDays(days).toLocalDate() + (expired ? "已过期" : "前有效"));
                out.add(c);
            }
            return java.util.Collections.synchronizedList(out);
        });
        return l;
    }

    /** The coupon's type as its lists show it: 1 voucher, 2 red bag. */
    private static Map<String, Object> kindType(String kind) {
        return "red".equals(kind) ? Json.map("id", "2", "val", "红包") : Json.map("id", "1", "val", "抵用券");
    }

    private static List<Map<String, Object>> cards(State.User u) {
        return list(u, "vip:cards");
    }

    private static List<Map<String, Object>> records(State.User u) {
        return list(u, "vip:records");
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Map<String, Object>> charges(State.User u) {
        return (Map<String, Map<String, Object>>) u.store.computeIfAbsent("vip:charges", k -> new java.util.concurrent.ConcurrentHashMap<>());
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> list(State.User u, String key) {
        return (List<Map<String, Object>>) u.store.computeIfAbsent(key, k -> java.util.Collections.synchronizedList(new ArrayList<>()));
    }

    static double balance(State.User u) {
        return ((Number) u.store.getOrDefault("vip:balance", 0d)).doubleValue();
    }

    private static int count(List<Map<String, Object>> cards, String type) {
        int n = 0;
        for (Map<String, Object> c : cards) {
            n += type.equals(c.get("card_type")) ? 1 : 0;
        }
        return n;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> obj(Object o) {
        return (Map<String, Object>) o;
    }

    private static String str(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    private static double dbl(Object o) {
        try {
            return Double.parseDouble(str(o));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String money(double v) {
        return String.format("%.2f", v);
    }
}
