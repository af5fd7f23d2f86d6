package stubs.server;

import static stubs.server.StandInServer.Kind.NEW_LOGIN;
import static stubs.server.StandInServer.Kind.OLD_LOGIN;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Part of the stand-in server (see StandInServer): "my customers". The customers are the
 * orders the user grabbed (EndpointsHome.customers, filled by the grab); this serves their five
 * lists, pins (at most five) and files, the customer detail, follow-ups, ratings and the red-bag
 * coupon, and (old API) the imported contacts and the shop applicants (EndpointsShop.applicants)
 * with their own pins, files and delete. Mobiles in the old API lists go out encrypted
 * ({@link #encrypt}), as the app's Utils.decrypt reads them.
 */
final class EndpointsCustomers {
    static final int MAX_PINS = 5;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    /** Set/unset flags the app sends for pin and file (BaseCustomerFragment KSet / KNoSet). */
    private static final String SET = "1";
    private static final String UNSET = "2";

    private EndpointsCustomers() {
    }

    static void register(StandInServer s) {
        // 0 all, 1 gold orders (VIP), 7 member-card orders, 2 淘 orders, 3 filed, 6 grabbed by the
        // auto order (run first, as orders come in); pinned first.
        s.route("/xdq/customer/order_list", NEW_LOGIN, (st, rq) -> {
            EndpointsOrders.autoGrab(st, rq.user);
            int type = rq.i("type", 0);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : EndpointsHome.customers(rq.user)) {
                boolean filed = EndpointsHome.num(c, "is_filing") == 1;
                boolean take = type == 3 ? filed : !filed && (type == 0
                        || type == 1 && EndpointsHome.num(c, "order_type") == 1
                        || type == 7 && (EndpointsHome.num(c, "grab_type") == 1 || EndpointsHome.num(c, "year_type") == 1)
                        || type == 2 && EndpointsHome.num(c, "is_tao") == 1
                        || type == 6 && EndpointsHome.num(c, "is_auto") == 1);
                if (take) {
                    Map<String, Object> row = Json.copy(c);
                    row.put("is_overdue", secondsLeft(c));
                    out.add(row);
                }
            }
            out.sort((a, b) -> EndpointsHome.num(b, "is_zhiding") - EndpointsHome.num(a, "is_zhiding"));
            return Envelope.newOk(State.obj("list", State.page(out, rq.i("offset", 0), rq.i("limit", 20))));
        });
        s.route("/xdq/customer/set_top_filing", NEW_LOGIN, (st, rq) -> {
            Map<String, Object> c = customer(rq.user, rq.p("oid"));
            if (c == null) {
                c = byId(imported(rq.user), rq.p("oid"));
            }
            if (c == null) {
                return Envelope.newErr(Envelope.NEW_FAIL, "该客户不存在");
            }
            return pinOrFile(rq.user, c, rq.p("is_zhiding"), rq.p("is_filing"), true);
        });
        s.route("/xdq/customer/order_detail", NEW_LOGIN, (st, rq) -> {
            Map<String, Object> c = customer(rq.user, rq.p("oid"));
            if (c == null) {
                return Envelope.newErr(Envelope.NEW_FAIL, "该客户不存在");
            }
            Map<String, Object> d = EndpointsOrders.detail(st, rq.user, c);
            Map<String, Object> header = obj(d.get("header"));
            boolean shared = rq.user.store.containsKey("coupon:" + c.get("oid"));
            header.put("is_use", EndpointsHome.num(c, "is_use"));
            header.put("is_show_red_bag", shared ? 0 : 1);
            // Sent URL-encoded, so the host is written out here ("{host}" is replaced only in plain text).
            String host = "http://" + rq.header("Host");
            String share = Json.write(State.obj("share_link", host + "/h5/red_bag?oid=" + c.get("oid"),
                    "share_title", "送你一个红包", "share_content", "贷款找我，快速放款", "share_icon", host + "/img/share.png"));
            header.put("red_bag_url", URLEncoder.encode(host + "/h5/red_bag?" + share, StandardCharsets.UTF_8));
            Map<String, Object> footer = obj(d.get("footer"));
            footer.put("c_id", c.get("oid"));
            footer.put("back_order_status", rq.user.store.containsKey("back:" + c.get("oid")) ? 1 : 0);
            footer.put("back_order_url", "{host}/h5/back_order?oid=" + c.get("oid"));
            footer.put("is_auto", EndpointsHome.num(c, "is_auto"));
            return Envelope.newOk(d);
        });
        // Follow-ups, newest first, ending with the purchase record the grab made (status 1).
        s.route("/xdq/customer/follow_list", NEW_LOGIN, (st, rq) -> {
            Map<String, Object> c = customer(rq.user, rq.p("oid"));
            if (c == null) {
                return Envelope.newErr(Envelope.NEW_FAIL, "该客户不存在");
            }
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> f : follows(rq.user, String.valueOf(c.get("oid")))) {
                Map<String, Object> row = Json.copy(f);
                row.put("remind_status", remindAhead(String.valueOf(f.get("remind_time"))) ? 1 : 0);
                all.add(0, row);
            }
            all.add(State.obj("id", 0, "oid", c.get("oid"), "type", 0, "status", State.obj("id", "1", "val", "购买订单"),
                    "remark", "", "remind_time", "", "remind_content", "", "remind_status", 0, "c_time", c.getOrDefault("grab_time", c.get("c_time"))));
            Map<String, Object> header = State.obj("username", c.get("username"), "money", c.get("money"), "month", c.get("month"),
                    "city_name", c.get("city_name"), "c_time", c.get("c_time"), "use_company_name", c.get("use_company_name"));
            return Envelope.newOk(State.obj("header", header, "info", State.page(all, rq.i("offset", 0), rq.i("limit", 20))));
        });
        // Add (id 0) or edit a follow-up: a known status and a remark are required.
        s.route("/xdq/customer/add_follow", NEW_LOGIN, (st, rq) -> {
            Map<String, Object> c = customer(rq.user, rq.p("oid"));
            if (c == null) {
                return Envelope.newErr(Envelope.NEW_FAIL, "该客户不存在");
            }
            Map<String, Object> status = null;
            for (Object o : (List<?>) st.dataObject("bapi_global.json").get("b_orders_status")) {
                if (obj(o).get("id").equals(rq.p("status"))) {
                    status = obj(o);
                }
            }
            if (status == null) {
                return Envelope.newErr(Envelope.NEW_FAIL, "请选择跟进状态");
            }
            if (rq.p("remark").trim().isEmpty()) {
                return Envelope.newErr(Envelope.NEW_FAIL, "请填写跟进备注");
            }
            List<Map<String, Object>> list = follows(rq.user, String.valueOf(c.get("oid")));
            Map<String, Object> f = null;
            for (Map<String, Object> x : list) {
                if (String.valueOf(x.get("id")).equals(rq.p("id"))) {
                    f = x;
                }
            }
            if (f == null) {
                if (rq.i("id", 0) != 0) {
                    return Envelope.newErr(Envelope.NEW_FAIL, "该跟进记录不存在");
                }
                f = State.obj("id", rq.user.store.merge("follow_seq", 1, (a, b) -> (Integer) a + (Integer) b),
                        "oid", c.get("oid"), "type", rq.i("type", 0), "c_time", LocalDateTime.now().format(TIME));
                list.add(f);
            }
            f.put("status", State.obj("id", status.get("id"), "val", status.get("val")));
            f.put("remark", rq.p("remark"));
            f.put("remind_time", rq.p("time"));
            f.put("remind_content", rq.p("remind"));
            return Envelope.newOk("保存成功", null);
        });
        // Rating: labels per star (data/customers_comment.json), is_true for those picked.
        s.route("/xdq/customer/comment_list", NEW_LOGIN, (st, rq) -> {
            Map<String, Object> c = customer(rq.user, rq.p("oid"));
            if (c == null) {
                return Envelope.newErr(Envelope.NEW_FAIL, "该客户不存在");
            }
            Map<String, Object> mine = obj(rq.user.store.get("comment:" + c.get("oid")));
            List<String> picked = mine == null ? List.of() : List.of(String.valueOf(mine.get("label")).split(","));
            Map<String, Object> labels = st.dataObject("customers_comment.json");
            for (Object star : labels.values()) {
                for (Object l : (List<?>) star) {
                    obj(l).put("is_true", mine != null && picked.contains(obj(l).get("id")) ? "1" : "0");
                }
            }
            return Envelope.newOk(State.obj("level", mine == null ? "" : mine.get("level"), "info", mine == null ? "" : mine.get("content"),
                    "customerphone", c.get("mobile"), "label", labels));
        });
        s.route("/xdq/customer/comment_add", NEW_LOGIN, (st, rq) -> {
            Map<String, Object> c = customer(rq.user, rq.p("oid"));
            if (c == null) {
                return Envelope.newErr(Envelope.NEW_FAIL, "该客户不存在");
            }
            Object star = st.dataObject("customers_comment.json").get("star" + rq.p("level"));
            if (star == null) {
                return Envelope.newErr(Envelope.NEW_FAIL, "请选择评价星级");
            }
            List<String> ids = new ArrayList<>();
            for (Object l : (List<?>) star) {
                ids.add(String.valueOf(obj(l).get("id")));
            }
            for (String id : rq.p("label").split(",")) {
                if (!ids.contains(id)) {
                    return Envelope.newErr(Envelope.NEW_FAIL, "请选择标签");
                }
            }
            if (rq.p("content").trim().isEmpty()) {
                return Envelope.newErr(Envelope.NEW_FAIL, "请输入评价内容");
            }
            rq.user.store.put("comment:" + c.get("oid"), State.obj("level", rq.p("level"), "label", rq.p("label"), "content", rq.p("content")));
            return Envelope.newOk("点评成功", null);
        });
        // The red bag shared from a customer's detail: one gold grab coupon per customer.
        s.route("/xdq/redbag/share_coupon", NEW_LOGIN, (st, rq) -> {
            Map<String, Object> c = customer(rq.user, rq.p("oid"));
            if (c == null) {
                return Envelope.newErr(Envelope.NEW_FAIL, "该客户不存在");
            }
            if (rq.user.store.putIfAbsent("coupon:" + c.get("oid"), Boolean.TRUE) != null) {
                return Envelope.newErr(Envelope.NEW_FAIL, "该客户的红包已分享过");
            }
            coupons(rq.user).add(State.obj("id", "g" + st.randomDigits(6), "kind", "grab", "name", "金牌抢单券", "oid", c.get("oid"),
                    "status", "0", "c_time", LocalDateTime.now().format(TIME)));
            return Envelope.newOk("分享成功", null);
        });

        // Imported contacts (old API): type 4 the list, 5 the filed ones; all at once, by letter.
        s.route("bapi/OrderDeal/getBOrdersList_v3200", OLD_LOGIN, (st, rq) -> {
            if (rq.i("type", 4) < 4) {
                return EndpointsOldCustomers.orderList(st, rq); // the old customer tabs
            }
            boolean filed = rq.i("type", 4) == 5;
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : imported(rq.user)) {
                if ((EndpointsHome.num(c, "is_filing") == 1) == filed) {
                    Map<String, Object> row = Json.copy(c);
                    row.put("mobile", encrypt(String.valueOf(c.get("mobile"))));
                    out.add(row);
                }
            }
            out.sort((a, b) -> EndpointsHome.num(b, "is_zhiding") != EndpointsHome.num(a, "is_zhiding")
                    ? EndpointsHome.num(b, "is_zhiding") - EndpointsHome.num(a, "is_zhiding")
                    : String.valueOf(a.get("letter")).compareTo(String.valueOf(b.get("letter"))));
            int size = Math.max(1, rq.i("pg_size", 20));
            return Envelope.oldOk(State.page(out, Math.max(0, rq.i("p", 0)) * size, size));
        });
        // data: URL-encoded JSON array of {username, mobile}; a number already there is skipped.
        s.route("bapi/OrderDeal/enterAddressBook", OLD_LOGIN, (st, rq) -> {
            List<?> rows;
            try {
                rows = (List<?>) Json.parse(URLDecoder.decode(rq.p("data"), StandardCharsets.UTF_8));
            } catch (RuntimeException e) {
                return Envelope.oldErr(Envelope.OLD_FAIL, "导入数据有误");
            }
            if (rows == null || rows.isEmpty()) {
                return Envelope.oldErr(Envelope.OLD_FAIL, "至少要选择一位客户~");
            }
            int added = 0;
            List<Map<String, Object>> list = imported(rq.user);
            synchronized (list) {
                for (Object o : rows) {
                    String mobile = String.valueOf(obj(o).get("mobile")).replaceAll("[^0-9]", "");
                    if (mobile.isEmpty() || byMobile(list, mobile) != null) {
                        continue;
                    }
                    String name = String.valueOf(obj(o).get("username"));
                    String id = "i" + st.randomDigits(8);
                    list.add(State.obj("id", id, "oid", id, "username", name, "mobile", mobile, "letter", letter(name),
                            "is_zhiding", 0, "is_filing", 0, "is_use", 0, "c_time", LocalDateTime.now().format(TIME)));
                    added++;
                }
            }
            return Envelope.oldOk(State.obj("num", added));
        });
        s.route("bapi/OrderDeal/delImportOrder", OLD_LOGIN, (st, rq) -> {
            Map<String, Object> c = byId(imported(rq.user), rq.p("oid"));
            if (c == null) {
                return Envelope.oldErr(Envelope.OLD_FAIL, "该客户不存在");
            }
            imported(rq.user).remove(c);
            return Envelope.oldOk(null);
        });
        // Shop applicants (EndpointsShop files them): type 0 the list, 1 the filed ones.
        s.route("bapi/XindaiApply/getIntentList", OLD_LOGIN, (st, rq) -> {
            boolean filed = rq.i("type", 0) == 1;
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> a : EndpointsShop.applicants(rq.user)) {
                if ((EndpointsHome.num(a, "is_filing") == 1) == filed) {
                    Map<String, Object> row = Json.copy(a);
                    row.put("mobile", encrypt(String.valueOf(a.get("mobile"))));
                    row.putIfAbsent("is_zhiding", 0);
                    out.add(row);
                }
            }
            out.sort((a, b) -> EndpointsHome.num(b, "is_zhiding") - EndpointsHome.num(a, "is_zhiding"));
            return Envelope.oldOk(out);
        });
        s.route("bapi/XindaiApply/changeStatus", OLD_LOGIN, (st, rq) -> {
            Map<String, Object> a = byId(EndpointsShop.applicants(rq.user), rq.p("oid"));
            if (a == null) {
                return Envelope.oldErr(Envelope.OLD_FAIL, "该客户不存在");
            }
            Map<String, Object> r = pinOrFile(rq.user, a, rq.p("zis"), rq.p("gis"), false);
            return Envelope.NEW_OK == EndpointsHome.num(r, "result_code") ? Envelope.oldOk(null)
                    : Envelope.oldErr(Envelope.OLD_FAIL, String.valueOf(r.get("result_msg")));
        });
        // old customer filing / pinning, gis / zis as changeStatus (CustomerService)
        s.route("bapi/OrderDeal/orderSort", OLD_LOGIN, (st, rq) -> {
            Map<String, Object> c = customer(rq.user, rq.p("oid"));
            if (c == null) {
                c = byId(imported(rq.user), rq.p("oid"));
            }
            if (c == null) {
                return Envelope.oldErr(Envelope.OLD_FAIL, "该客户不存在");
            }
            Map<String, Object> r = pinOrFile(rq.user, c, rq.p("zis"), rq.p("gis"), true);
            return Envelope.NEW_OK == EndpointsHome.num(r, "result_code") ? Envelope.oldOk(null)
                    : Envelope.oldErr(Envelope.OLD_FAIL, String.valueOf(r.get("result_msg")));
        });
    }

    /**
     * Pins or files one entry. A sixth pin among the user's customers is not made (the app then
     * tells the user at most five may be pinned); filing unpins.
     */
    private static Map<String, Object> pinOrFile(State.User u, Map<String, Object> c, String top, String file, boolean customers) {
        synchronized (u) {
            if (SET.equals(top) && EndpointsHome.num(c, "is_zhiding") != 1) {
                int pins = 0;
                for (Map<String, Object> x : customers ? EndpointsHome.customers(u) : List.<Map<String, Object>>of()) {
                    pins += EndpointsHome.num(x, "is_zhiding") == 1 && EndpointsHome.num(x, "is_filing") != 1 ? 1 : 0;
                }
                for (Map<String, Object> x : customers ? imported(u) : EndpointsShop.applicants(u)) {
                    pins += EndpointsHome.num(x, "is_zhiding") == 1 && EndpointsHome.num(x, "is_filing") != 1 ? 1 : 0;
                }
                if (pins >= MAX_PINS) {
                    return Envelope.newOk("最多允许5个客户置顶", null);
                }
                c.put("is_zhiding", 1);
            } else if (UNSET.equals(top)) {
                c.put("is_zhiding", 0);
            }
            if (SET.equals(file)) {
                c.put("is_filing", 1);
                c.put("is_zhiding", 0);
            } else if (UNSET.equals(file)) {
                c.put("is_filing", 0);
            }
        }
        return Envelope.newOk("操作成功", null);
    }

    /** Seconds left to share a free order: free_minutes from the grab (grab_time_ms), 0 when over. */
    static int secondsLeft(Map<String, Object> c) {
        if (EndpointsHome.num(c, "is_use") != 1) {
            return 0;
        }
        long total = EndpointsHome.num(c, "free_minutes") * 60L;
        Object at = c.get("grab_time_ms");
        long used = at instanceof Number ? (System.currentTimeMillis() - ((Number) at).longValue()) / 1000 : 0;
        return (int) Math.max(0, total - used);
    }

    private static boolean remindAhead(String time) {
        try {
            return LocalDateTime.parse(time, DateTimeFormatter.ofPattern("yyyy.MM.dd HH:mm")).isAfter(LocalDateTime.now());
        } catch (RuntimeException e) {
            return false;
        }
    }

    static Map<String, Object> customer(State.User u, String oid) {
        for (Map<String, Object> c : EndpointsHome.customers(u)) {
            if (oid.equals(c.get("oid")) || oid.equals(c.get("b_order_id"))) {
                return c;
            }
        }
        return null;
    }

    private static Map<String, Object> byId(List<Map<String, Object>> list, String id) {
        for (Map<String, Object> c : list) {
            if (id.equals(String.valueOf(c.get("id")))) {
                return c;
            }
        }
        return null;
    }

    private static Map<String, Object> byMobile(List<Map<String, Object>> list, String mobile) {
        for (Map<String, Object> c : list) {
            if (mobile.equals(c.get("mobile"))) {
                return c;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> follows(State.User u, String oid) {
        return (List<Map<String, Object>>) u.store.computeIfAbsent("follows:" + oid,
                k -> java.util.Collections.synchronizedList(new ArrayList<Map<String, Object>>()));
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> imported(State.User u) {
        return (List<Map<String, Object>>) u.store.computeIfAbsent("imported",
                k -> java.util.Collections.synchronizedList(new ArrayList<Map<String, Object>>()));
    }

    /** Coupons earned here (the red bag of a customer); u.store "customer_coupons". */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> coupons(State.User u) {
        return (List<Map<String, Object>>) u.store.computeIfAbsent("customer_coupons",
                k -> java.util.Collections.synchronizedList(new ArrayList<Map<String, Object>>()));
    }

    /** The list's index letter: A-Z for a Latin first letter, "#" otherwise. */
    private static String letter(String name) {
        char ch = name.isEmpty() ? '#' : Character.toUpperCase(name.charAt(0));
        return ch >= 'A' && ch <= 'Z' ? String.valueOf(ch) : "#";
    }

    /**
     * A mobile number as the app's Utils.decrypt reads it: AES/ECB/PKCS5Padding under the 16
     * bytes of md5(app secret), Base64 without line breaks.
     */
    static String encrypt(String text) {
        try {
            byte[] key = MessageDigest.getInstance("MD5").digest(StandInServer.SECRET.getBytes(StandardCharsets.UTF_8));
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
            return Base64.getEncoder().encodeToString(c.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> obj(Object o) {
        return (Map<String, Object>) o;
    }
}
