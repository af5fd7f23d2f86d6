package stubs.server;

import static stubs.server.StandInServer.Kind.OLD_LOGIN;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in server (see StandInServer): the older message centre, medal and check-in
 * calendar screens, old envelope. Messages are the user's own state: system and
 * activity news (user_messages.json, msg_type 1 / 2 as kinds 10 / 12), the customers the user
 * grabbed (kind 11) and other users' city-wide promotions (kind 13, a peer to recommend); a kind's
 * unread count drops to 0 when its list is read. Medals (medals.json) follow the user's coins
 * and sign-in streak; the calendar follows the days signed in (EndpointsUser's sign/sign). The old
 * recharge screens work on the VIP part's orders, balance and charges (registerRecharge).
 */
final class EndpointsOldMe {
    private EndpointsOldMe() {
    }

    private static final int[] KINDS = {10, 11, 12, 13, 14};

    static void register(StandInServer s) {
        registerRecharge(s);
        s.route("Pushcenter/msg_center", OLD_LOGIN, (st, rq) -> {
            List<Object> out = new ArrayList<>();
            for (int kind : KINDS) {
                List<Map<String, Object>> msgs = messages(st, rq.user, kind);
                int read = ((Number) rq.user.store.getOrDefault("msg_read:" + kind, 0)).intValue();
                Map<String, Object> last = msgs.isEmpty() ? null : msgs.get(0);
                out.add(State.obj("msg_type", kind, "msg_unread_num", Math.max(0, msgs.size() - read),
                        "msg_content", last == null ? "" : last.get("msg_content"),
                        "msg_ctime", last == null ? "" : last.get("msg_ctime")));
            }
            return Envelope.oldOk(out);
        });
        s.route("Pushcenter/msg_list", OLD_LOGIN, (st, rq) -> {
            int kind = rq.i("msg_type", -1);
            List<Map<String, Object>> msgs = messages(st, rq.user, kind);
            int offset = rq.i("offset", 0);
            if (offset == 0) {
                rq.user.store.put("msg_read:" + kind, msgs.size());
            }
            List<Map<String, Object>> page = State.page(msgs, offset, rq.i("limit", 20));
            return Envelope.oldList(page, page.isEmpty() ? "" : String.valueOf(page.get(page.size() - 1).get("msg_id")));
        });
        s.route("bapi/Discovery/getRippleDetail", OLD_LOGIN, (st, rq) -> {
            State.User u = st.usersByXid.get(rq.p("uid"));
            if (u == null) {
                return Envelope.oldErr(Envelope.OLD_FAIL, "该用户不存在");
            }
            return Envelope.oldOk(card(u, promotionOf(st, u)));
        });
        s.route("bapi/Badge/getAllBadge", OLD_LOGIN, (st, rq) -> {
            List<Map<String, Object>> groups = st.data("medals.json");
            int coins = ((Number) rq.user.profile.get("hd_coin")).intValue();
            int days = streak(rq.user, true);
            for (Map<String, Object> g : groups) {
                @SuppressWarnings("unchecked")
                List<Map<String, Object>> list = (List<Map<String, Object>>) g.get("list");
                for (Map<String, Object> m : list) {
                    boolean byDays = m.containsKey("need_days");
                    int need = ((Number) m.remove(byDays ? "need_days" : "need")).intValue();
                    int have = byDays ? days : coins;
                    boolean got = have >= need || rq.user.store.containsKey("medal:" + m.get("xz_id"));
                    if (got) {
                        rq.user.store.putIfAbsent("medal:" + m.get("xz_id"), time(System.currentTimeMillis()));
                    }
                    m.put("badge_img", "");
                    m.put("coin_count", have);
                    m.put("next_badge_rule", m.remove("rule"));
                    m.put("next_get_coin", got ? 0 : need - have);
                    m.put("is_get", got ? 1 : 0);
                    m.put("get_time", got ? rq.user.store.get("medal:" + m.get("xz_id")) : "");
                    m.put("detail_url", "");
                }
            }
            List<Map<String, Object>> page = State.page(groups, rq.i("offset", 0), rq.i("limit", 20));
            return Envelope.oldOk(State.obj("count", groups.size(), "list", page));
        });
        s.route("bapi/Sign/getSignRecord", OLD_LOGIN, (st, rq) -> {
            LocalDate first = LocalDate.now().withDayOfMonth(1);
            StringBuilder record = new StringBuilder();
            String last = "";
            for (LocalDate d = first; d.getMonth() == first.getMonth(); d = d.plusDays(1)) {
                boolean signed = signed(rq.user, d);
                record.append(signed ? '1' : '0');
            }
            for (LocalDate d = LocalDate.now(); d.isAfter(LocalDate.now().minusYears(1)); d = d.minusDays(1)) {
                if (signed(rq.user, d)) {
                    last = d.toString();
                    break;
                }
            }
            return Envelope.oldOk(State.obj("record", record.toString(), "conmon", streak(rq.user, false),
                    "conmax", streak(rq.user, true), "last_time", last,
                    "sum_coin", rq.user.profile.get("hd_coin")));
        });
    }

    /**
     * The older recharge screens (RechargeMain / RechargeDetail / ConfirmBuyVpk) on the VIP part's
     * state (EndpointsVip): its unpaid orders are the pending order, its balance pays, its charges
     * stay unpaid (billing never reports them paid).
     */
    static void registerRecharge(StandInServer s) {
        s.route("bapi/Recharge/getUnfinishedOrder", OLD_LOGIN, (st, rq) -> {
            synchronized (rq.user) {
                settleTopUps(rq.user);
            }
            String remain = String.format("%.2f", EndpointsVip.balance(rq.user));
            for (Map<String, Object> o : EndpointsVip.list(rq.user, "vip:orders")) {
                if ("0".equals(o.get("status"))) {
                    boolean pack = "1".equals(o.get("grade_type"));
                    return Envelope.oldOk(State.obj("result", "1", "good_id", o.get("order_id"),
                            "goods", o.getOrDefault("goods", pack ? "mem_package" : "mem_card"), "g_type", o.get("card_type"),
                            "zone", o.get("zone"), "zone_name", o.getOrDefault("zone_name", ""),
                            "coupon", o.getOrDefault("cid", "0"), "coupon_price", o.getOrDefault("coupon_price", "0"),
                            "remain", remain, "price", o.get("order_price"), "ico", o.get("img"), "name", o.get("name"),
                            "mdnums", o.get("desc"), "number", o.getOrDefault("num", ""), "is_use", "0", "en_use", "0"));
                }
            }
            return Envelope.oldOk(State.obj("result", "0", "remain", remain));
        });
        s.route("bapi/Recharge/createOrder", OLD_LOGIN, (st, rq) -> {
            Map<String, Object> card = card(st, rq.p("card_type"));
            if (card == null || "0".equals(card.get("open"))) {
                return Envelope.oldErr(Envelope.OLD_FAIL, card == null ? "该卡不存在" : String.valueOf(card.get("open_str")));
            }
            Map<String, Object> o = new java.util.LinkedHashMap<>(card);
            o.remove("vip_info");
            o.put("order_id", "O" + st.randomDigits(10));
            o.put("status", "0");
            o.put("paid", "0");
            o.put("order_price", card.get("price"));
            o.put("goods", rq.p("goods"));
            o.put("zone", rq.p("zone_id"));
            o.put("cid", rq.p("coupon"));
            EndpointsVip.list(rq.user, "vip:orders").add(0, o);
            return Envelope.oldOk(State.obj("goods_id", o.get("order_id")));
        });
        s.route("bapi/Recharge/modifyOrder", OLD_LOGIN, (st, rq) -> {
            Map<String, Object> o = EndpointsVip.findOrder(rq.user, rq.p("good_id"));
            if (o == null) {
                return Envelope.oldErr(Envelope.OLD_FAIL, "订单不存在");
            }
            o.put("zone", rq.p("zone_id"));
            o.put("cid", rq.p("coupon"));
            return Envelope.oldOk(null);
        });
        s.route("bapi/Recharge/getCharge", OLD_LOGIN, (st, rq) -> {
            int amount = rq.i("amount", 0);
            if (amount <= 0) {
                return Envelope.oldErr(Envelope.OLD_FAIL, "请输入正确的充值金额");
            }
            Map<String, Object> ch = EndpointsVip.charge(st, rq.user, "", rq.p("pay_channel"), String.valueOf(amount), "0");
            return Envelope.oldOk(State.obj("charge", Json.write(State.obj("id", ch.get("id"), "order_no", ch.get("order_no"),
                    "channel", ch.get("channel"), "amount", amount * 100, "livemode", false))));
        });
        // 充值 (old) city picker: the cities of user_cities.json grouped by their letter.
        s.route("bapi/CityList/getCityList", OLD_LOGIN, (st, rq) -> {
            Map<String, Object> byLetter = new java.util.TreeMap<>();
            for (Map<String, Object> c : st.<List<Map<String, Object>>>data("user_cities.json")) {
                @SuppressWarnings("unchecked")
                List<Object> group = (List<Object>) byLetter.computeIfAbsent(String.valueOf(c.get("letter")), k -> new ArrayList<>());
                group.add(State.obj("zone_id", c.get("zone_id"), "zone_name", c.get("zone_name")));
            }
            return Envelope.oldOk(State.obj("list", byLetter));
        });
        s.route("bapi/Recharge/buyMemberCard", OLD_LOGIN, (st, rq) -> buy(st, rq));
        s.route("bapi/Recharge/buyOrderPackage", OLD_LOGIN, (st, rq) -> buy(st, rq));
    }

    /** Top-up charges (no order) that billing reported paid (pingpp/webhook) go to the balance, once. */
    private static void settleTopUps(State.User u) {
        @SuppressWarnings("unchecked")
        Map<String, Map<String, Object>> charges = (Map<String, Map<String, Object>>) u.store.get("vip:charges");
        for (Map<String, Object> ch : charges == null ? new ArrayList<Map<String, Object>>() : charges.values()) {
            if ("".equals(ch.get("order_id")) && Boolean.TRUE.equals(ch.get("paid")) && !Boolean.TRUE.equals(ch.get("used"))) {
                ch.put("used", true);
                u.store.put("vip:balance", EndpointsVip.balance(u) + Double.parseDouble(String.valueOf(ch.get("amount"))));
            }
        }
    }

    /** Pays a card from the balance (less the coupon's value) and grants it; the app then drops the
     * pending order (DeleteOrderService: EndpointsOldCustomers's delCardOrder). */
    private static Object buy(State st, Req rq) {
        Map<String, Object> card = card(st, rq.p("card_type"));
        if (card == null) {
            return Envelope.oldErr(Envelope.OLD_FAIL, "该卡不存在");
        }
        double off = 0;
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> coupons = (List<Map<String, Object>>) rq.user.store.getOrDefault("vip:coupons", new ArrayList<>());
        for (Map<String, Object> c : coupons) {
            if (c.get("id").equals(rq.p("coupon")) && "0".equals(c.get("status"))) {
                off = Double.parseDouble(String.valueOf(c.get("val")));
            }
        }
        double due = Double.parseDouble(String.valueOf(card.get("price"))) - off;
        synchronized (rq.user) {
            settleTopUps(rq.user);
            if (EndpointsVip.balance(rq.user) + 0.001 < due) {
                return Envelope.oldErr(Envelope.OLD_FAIL, "余额不足，请先充值");
            }
            rq.user.store.put("vip:balance", EndpointsVip.balance(rq.user) - due);
            EndpointsVip.grant(st, rq.user, card);
        }
        return Envelope.oldOk(null);
    }

    private static Map<String, Object> card(State st, String cardType) {
        Map<String, Object> c = EndpointsVip.findCard(st, cardType, true);
        return c != null ? c : EndpointsVip.findCard(st, cardType, false);
    }

    private static boolean signed(State.User u, LocalDate d) {
        return u.store.containsKey("signed:" + d);
    }

    /** Days signed in a row up to today (or yesterday); with longest the longest run in a year. */
    static int streak(State.User u, boolean longest) {
        int run = 0, max = 0, now = -1;
        for (LocalDate d = LocalDate.now().minusYears(1); !d.isAfter(LocalDate.now()); d = d.plusDays(1)) {
            run = signed(u, d) ? run + 1 : 0;
            max = Math.max(max, run);
            if (d.equals(LocalDate.now().minusDays(1))) {
                now = run;
            }
        }
        return longest ? max : Math.max(run, now);
    }

    /** A kind's messages, newest first; rows as the old list reads them. */
    static List<Map<String, Object>> messages(State st, State.User u, int kind) {
        List<Map<String, Object>> out = new ArrayList<>();
        long epoch = ((Number) u.store.computeIfAbsent("msg_epoch", k -> System.currentTimeMillis() / 1000)).longValue();
        if (kind == 10 || kind == 12) {
            for (Map<String, Object> m : st.<List<Map<String, Object>>>data("user_messages.json")) {
                if (String.valueOf(kind == 10 ? 1 : 2).equals(m.get("msg_type"))) {
                    String url = String.valueOf(m.get("url"));
                    long c = (epoch - ((Number) m.get("age_h")).longValue() * 3600) * 1000;
                    out.add(row(m.get("id"), m.get("title") + "：" + m.get("content"), c,
                            url.startsWith("http") ? 0 : 1, 0, url, "", null));
                }
            }
            out.sort((a, b) -> Long.compare((Long) b.get("c"), (Long) a.get("c")));
        } else if (kind == 11) {
            synchronized (EndpointsHome.customers(u)) {
                for (Map<String, Object> c : EndpointsHome.customers(u)) {
                    Object ms = c.get("grab_time_ms");
                    out.add(row("c" + c.get("oid"), "您抢到了" + c.get("username") + "的订单，请尽快联系客户",
                            ms instanceof Number ? ((Number) ms).longValue() : epoch * 1000, 0, 108, "", c.get("oid"), null));
                }
            }
        } else if (kind == 13) {
            synchronized (EndpointsPromotion.promotions(st)) {
                for (Map<String, Object> p : EndpointsPromotion.promotions(st)) {
                    State.User peer = st.usersByXid.get(String.valueOf(p.get("xid")));
                    if (peer != null && peer != u) {
                        out.add(0, row("p" + peer.xid, "同行" + peer.profile.get("name") + "发布了推广：" + p.get("content"),
                                ((Number) p.get("time")).longValue() * 1000, 0, 301, "", peer.xid, card(peer, p)));
                    }
                }
            }
        }
        for (Map<String, Object> m : out) {
            m.remove("c");
        }
        return out;
    }

    private static Map<String, Object> row(Object id, String content, long ms, int type, int menu, String link,
                                           Object target, Object text) {
        return State.obj("msg_id", id, "msg_content", content, "msg_ctime", time(ms), "c", ms, "msg_status",
                menu == 0 && link.isEmpty() ? 0 : 1, "type", type, "menu", menu, "link", link,
                "id", target == null ? "" : target, "r_id", "", "text", text == null ? "" : text);
    }

    private static Map<String, Object> promotionOf(State st, State.User u) {
        synchronized (EndpointsPromotion.promotions(st)) {
            for (Map<String, Object> p : EndpointsPromotion.promotions(st)) {
                if (u.xid.equals(String.valueOf(p.get("xid")))) {
                    return p;
                }
            }
        }
        return null;
    }

    private static Map<String, Object> card(State.User u, Map<String, Object> promotion) {
        return State.obj("uid", u.xid, "zone_id", promotion == null ? "" : promotion.get("zone_id"),
                "name", u.profile.get("name"), "avatar_img", "", "bank_name", "",
                "promotion_msg", promotion == null ? "" : promotion.get("content"), "im_id", u.profile.get("im_id"),
                "zone_name", "", "friend_status", "0", "title", "");
    }

    static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(ms));
    }
}
