package stubs.server;

import static stubs.server.StandInServer.Kind.OLD_LOGIN;
import static stubs.server.StandInServer.Kind.RAW;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in server (see StandInServer): older customer tabs and services,
 * old envelope. The old customer list (getBOrdersList_v3200 types 0-3; 4/5 stay the
 * imported contacts of EndpointsCustomers) is the user's grabbed customers (EndpointsHome), in
 * the row form of the old list; the unpaid VIP order a purchase leaves behind is deleted from the
 * VIP part's orders (EndpointsVip "vip:orders").
 */
final class EndpointsOldCustomers {
    private EndpointsOldCustomers() {
    }

    static void register(StandInServer s) {
        // DeleteOrderService: only an unpaid order (status "0") can go.
        s.route("bapi/XdyCardNew/delCardOrder", OLD_LOGIN, (st, rq) -> {
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> orders = (List<Map<String, Object>>) rq.user.store.get("vip:orders");
            String id = rq.p("order_id");
            if (orders != null) {
                synchronized (orders) {
                    for (Map<String, Object> o : orders) {
                        if (id.equals(o.get("order_id")) && "0".equals(o.get("status"))) {
                            orders.remove(o);
                            return Envelope.oldOk(null);
                        }
                    }
                }
            }
            return Envelope.oldErr(Envelope.OLD_FAIL, "订单不存在");
        });
        // BgUploadService's message settings (1 on, 0 off, -1 unchanged), kept in the user's profile
        // as the user info sends them; the no-disturb peers in the user's store.
        s.route("bapi/Xdq/isNewsButton", OLD_LOGIN, (st, rq) -> setFlags(rq, "is_system_news", "is_friends_news", "is_activity_news"));
        s.route("Xdq/isMarkNews", OLD_LOGIN, (st, rq) -> setFlags(rq, "is_mark_news"));
        s.route("bapi/Friend/setNoDisturb", OLD_LOGIN, (st, rq) -> {
            State.User peer = st.usersByXid.get(rq.p("uid"));
            int v = rq.i("is_no_disturb", -1);
            if (peer == null || v != 0 && v != 1) {
                return Envelope.oldErr(Envelope.OLD_FAIL, peer == null ? "该用户不存在" : "参数错误");
            }
            @SuppressWarnings("unchecked")
            List<String> ids = (List<String>) rq.user.store.computeIfAbsent("no_disturb",
                    k -> java.util.Collections.synchronizedList(new ArrayList<String>()));
            ids.remove(peer.xid);
            if (v == 1) {
                ids.add(peer.xid);
            }
            return Envelope.oldOk(State.obj("uid", peer.xid, "is_no_disturb", v));
        });
        // SubmitOrderFragment's two pages: the organization products (data/lading.json), and
        // the submitted orders, whose empty page links back to /lading (the first tab).
        s.route("lading", RAW, (st, rq) -> {
            StringBuilder b = new StringBuilder("<html><body><h3>机构产品</h3><ul>");
            for (Object o : st.<List<Object>>data("lading.json")) {
                Map<?, ?> m = (Map<?, ?>) o;
                b.append("<li>").append(m.get("org")).append(" · ").append(m.get("name")).append(" · ")
                        .append(m.get("rate")).append("</li>");
            }
            return b.append("</ul></body></html>").toString();
        });
        s.route("mylading", RAW, (st, rq) -> "<html><body><h3>我的录单</h3><p>暂无录单</p>"
                + "<a href=\"/lading\">去录单</a></body></html>");
        // MyCommissionWebViewActivity's pages: the commission page links to /lading (submit an order
        // to earn one); the withdraw page.
        s.route("commission/mine", RAW, (st, rq) -> "<html><body><h3>我的佣金</h3><p>累计佣金 0.00 元</p>"
                + "<a href=\"/lading\">录单赚佣金</a></body></html>");
        s.route("commission/withdraw", RAW, (st, rq) -> "<html><body><h3>提现</h3><p>可提现佣金 0.00 元</p></body></html>");
    }

    /**
     * Old customer tabs: 0 all, 1 member (taken with a gold or member card), 2 淘单, 3 filed; not
     * filed ones in 0-2; pinned first; page p (from 0) of pg_size.
     */
    static Object orderList(State st, Req rq) {
        int type = rq.i("type", 0);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : EndpointsHome.customers(rq.user)) {
            boolean filed = EndpointsHome.num(c, "is_filing") == 1;
            boolean take = type == 3 ? filed : !filed && (type == 0
                    || type == 1 && (EndpointsHome.num(c, "order_type") == 1 || EndpointsHome.num(c, "grab_type") == 1
                    || EndpointsHome.num(c, "year_type") == 1)
                    || type == 2 && EndpointsHome.num(c, "is_tao") == 1);
            if (take) {
                out.add(State.obj("id", c.get("oid"), "oid", c.get("oid"), "username", c.get("username"),
                        "money", part(c.get("money")), "month", part(c.get("month")), "c_time", c.get("c_time"),
                        "msg_one", c.get("msg_one"), "msg_two", c.get("msg_two"), "msg_three", c.get("msg_three"),
                        "order_type", c.get("order_type"), "is_zhiding", EndpointsHome.num(c, "is_zhiding"),
                        "letter", "", "mobile", c.get("mobile")));
            }
        }
        out.sort((a, b) -> EndpointsHome.num(b, "is_zhiding") - EndpointsHome.num(a, "is_zhiding"));
        int size = Math.max(1, rq.i("pg_size", 20));
        return Envelope.oldOk(State.page(out, Math.max(0, rq.i("p", 0)) * size, size));
    }

    /** Each flag sent as 0 or 1 is stored; -1 (or none) leaves it; nothing valid is an error. */
    private static Object setFlags(Req rq, String... keys) {
        Map<String, Object> out = new java.util.LinkedHashMap<>();
        for (String k : keys) {
            int v = rq.i(k, -1);
            if (v == 0 || v == 1) {
                rq.user.profile.put(k, v);
                out.put(k, v);
            }
        }
        return out.isEmpty() ? Envelope.oldErr(Envelope.OLD_FAIL, "参数错误") : Envelope.oldOk(out);
    }

    /** "10,万元" (the current lists' value and unit) as the old rows' bare value. */
    private static String part(Object v) {
        String s = v == null ? "" : String.valueOf(v);
        int i = s.indexOf(',');
        return i < 0 ? s : s.substring(0, i);
    }
}
