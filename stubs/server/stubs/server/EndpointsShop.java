package stubs.server;

import static stubs.server.StandInServer.Kind.OLD;
import static stubs.server.StandInServer.Kind.OLD_LOGIN;
import static stubs.server.StandInServer.Kind.RAW;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in server (see StandInServer): the micro shop (old API). The shop profile
 * (bapi/Xdq/up_realname_info opens the shop: is_store), its products (is_product while it has
 * any), theme, name card, share count, the form option lists (data/shop_options.json), and the
 * shop's web pages: the shop itself (home/home_page, whose form files an applicant), its stats and
 * the rank of all shops by page views. Form values travel as {id, val} objects, as the app's form
 * items write them.
 */
final class EndpointsShop {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    /** Profile fields of the shop owner (MSUserInfo), in the order the app's form adds them. */
    private static final String[] PROFILE = {"avatar_img", "name", "zone_id", "b_name", "year", "remark", "b_type"};

    private EndpointsShop() {
    }

    static void register(StandInServer s) {
        s.route("bapi/GetOptions/get_options_list", OLD, (st, rq) -> Envelope.oldOk(st.data("shop_options.json")));
        s.route("bapi/WebShopExtend/getUserInfo", OLD_LOGIN, (st, rq) -> {
            Map<String, Object> out = new LinkedHashMap<>();
            for (String k : PROFILE) {
                Object v = rq.user.profile.get(k);
                out.put(k, v instanceof Map ? v : unit("", v == null ? "" : String.valueOf(v)));
            }
            return Envelope.oldOk(out);
        });
        // Uploads: the file is kept by name and size; its address is an image the server serves.
        s.route("bapi/Xdq/up_file", OLD_LOGIN, (st, rq) -> {
            String type = rq.p("img_type");
            if (!rq.files.containsKey(type)) {
                return Envelope.oldErr(Envelope.OLD_FAIL, "请选择图片");
            }
            String url = "{host}/img/up/" + rq.user.xid + "_" + type + "_" + st.randomHex(4) + ".png";
            rq.user.store.put("upload:" + url, rq.files.get(type));
            return Envelope.oldOk(State.obj("img_url", url));
        });
        // The shop owner's profile; saving it opens the shop.
        s.route("bapi/Xdq/up_realname_info", OLD_LOGIN, (st, rq) -> {
            Map<String, Object> in = json(rq);
            if (in == null) {
                return Envelope.oldErr(Envelope.OLD_FAIL, "资料格式错误");
            }
            if (val(in, "name").isEmpty() || val(in, "b_name").isEmpty()) {
                return Envelope.oldErr(Envelope.OLD_FAIL, "请填写姓名和机构名称");
            }
            Map<String, Object> p = rq.user.profile;
            for (String k : PROFILE) {
                if (!in.containsKey(k)) {
                    continue;
                }
                if ("zone_id".equals(k) || "b_type".equals(k)) {
                    p.put(k, unit(id(in, k), val(in, k)));
                } else {
                    p.put(k, "avatar_img".equals(k) && val(in, k).isEmpty() ? p.get(k) : val(in, k));
                }
            }
            p.put("is_store", 1);
            return Envelope.oldOk(null);
        });
        s.route("bapi/product/saveAllProduct", OLD_LOGIN, EndpointsShop::saveProduct);
        s.route("bapi/Product/showAllProduct", OLD_LOGIN, (st, rq) ->
                Envelope.oldOk(State.obj("product", new ArrayList<>(products(rq.user)))));
        s.route("bapi/Product/deleteProduct", OLD_LOGIN, (st, rq) -> {
            List<Map<String, Object>> list = products(rq.user);
            synchronized (list) {
                if (!list.removeIf(m -> rq.p("xd_id").equals(val(m, "xd_id")))) {
                    return Envelope.oldErr(Envelope.OLD_FAIL, "产品不存在");
                }
                rq.user.profile.put("is_product", list.isEmpty() ? 0 : 1);
            }
            return Envelope.oldOk(null);
        });
        // Shop home: owner, counters and the three newest applicants.
        s.route("bapi/Product/showAll", OLD_LOGIN, (st, rq) -> {
            State.User u = rq.user;
            List<Map<String, Object>> apps = applicants(u);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("user_name", u.profile.get("name"));
            d.put("avatar_img", u.profile.get("avatar_img"));
            d.put("city_names", cities(u));
            d.put("praise_num", count(u, "praise"));
            d.put("bank_name", u.profile.get("b_name"));
            d.put("new_customer_count", apps.size());
            d.put("qrcode", qr(u));
            d.put("pageview", count(u, "pageview"));
            d.put("is_have_card", u.store.containsKey("card") ? 1 : 0);
            d.put("all_intent_num", apps.size());
            d.put("product_arr", State.page(apps, 0, 3));
            return Envelope.oldOk(d);
        });
        s.route("bapi/XindaiApply/showInfo", OLD_LOGIN, (st, rq) -> Envelope.oldOk(new ArrayList<>(applicants(rq.user))));
        // Themes are 1..4 (MSPreviewThemeActivity); a new user starts on the first (data/user.json).
        s.route("Xdq/theme", OLD_LOGIN, (st, rq) -> {
            int theme = rq.i("theme", -1);
            if (theme < 1 || theme > 4) {
                return Envelope.oldErr(Envelope.OLD_FAIL, "主题不存在");
            }
            rq.user.profile.put("theme", theme);
            return Envelope.oldOk(null);
        });
        // Name card: the saved one, else drawn from the profile.
        s.route("bapi/WebShopExtend/busNewCard", OLD_LOGIN, (st, rq) -> {
            @SuppressWarnings("unchecked")
            Map<String, Object> card = (Map<String, Object>) rq.user.store.get("card");
            Map<String, Object> p = rq.user.profile;
            Map<String, Object> d = card != null ? Json.copy(card) : State.obj("id", "", "bbc_name", p.get("name"),
                    "bbc_tel", rq.user.mobile, "bbc_webchat", "", "bbc_explain", p.get("remark") == null ? "" : p.get("remark"));
            d.put("wd_url", qr(rq.user));
            return Envelope.oldOk(d);
        });
        s.route("bapi/WebShopExtend/saveCard", OLD_LOGIN, (st, rq) -> {
            if (rq.p("name").trim().isEmpty() || !rq.p("tel").matches("1\\d{10}")) {
                return Envelope.oldErr(Envelope.OLD_FAIL, "请填写姓名和正确的手机号");
            }
            rq.user.store.put("card", State.obj("id", rq.user.xid, "bbc_name", rq.p("name"), "bbc_tel", rq.p("tel"),
                    "bbc_webchat", rq.p("webchat"), "bbc_explain", rq.p("explain")));
            return Envelope.oldOk(null);
        });
        s.route("bapi/microshop/sharerecord", OLD_LOGIN, (st, rq) -> {
            int n = count(rq.user, "share") + 1;
            rq.user.store.put("count:share", n);
            return Envelope.oldOk(State.obj("share_num", n));
        });
        // The shop's pages (UrlUtil.KMSPreview, KMSgetSta, KMSgetRank).
        s.route("home/home_page", RAW, EndpointsShop::shopPage);
        s.route("home/home_page/apply", RAW, (st, rq) -> {
            State.User u = st.usersByXid.get(rq.p("u"));
            if (u == null || rq.p("name").trim().isEmpty() || !rq.p("mobile").matches("1\\d{10}")) {
                return page("申请失败", "请填写姓名和正确的手机号");
            }
            String product = "";
            for (Map<String, Object> m : products(u)) {
                product = rq.p("xd_id").equals(val(m, "xd_id")) ? val(m, "xd_name") : product;
            }
            applicants(u).add(0, State.obj("id", st.randomHex(6), "xd_product_id", rq.p("xd_id"),
                    "xd_product_name", product, "name", rq.p("name"), "mobile", rq.p("mobile"),
                    "money", rq.p("money"), "from", "微店", "text", rq.p("text"), "c_time", now(), "is_zhiding", 0));
            return page("申请成功", "信贷经理会尽快与您联系");
        });
        s.route("home/home_page/praise", RAW, (st, rq) -> {
            State.User u = st.usersByXid.get(rq.p("u"));
            if (u != null) {
                u.store.put("count:praise", count(u, "praise") + 1);
            }
            return page("点赞", u == null ? "微店不存在" : "已点赞");
        });
        s.route("home/home_page/getSta", RAW, (st, rq) -> {
            State.User u = st.usersByXid.get(rq.p("uid"));
            if (u == null) {
                return page("微店统计", "微店不存在");
            }
            return page("微店统计", "浏览：" + count(u, "pageview") + "<br>点赞：" + count(u, "praise")
                    + "<br>分享：" + count(u, "share") + "<br>意向客户：" + applicants(u).size());
        });
        s.route("home/home_page/getRank", RAW, (st, rq) -> {
            List<State.User> shops = new ArrayList<>();
            for (State.User u : st.usersByXid.values()) {
                if (Integer.valueOf(1).equals(u.profile.get("is_store"))) {
                    shops.add(u);
                }
            }
            shops.sort((a, b) -> count(b, "pageview") - count(a, "pageview"));
            StringBuilder b = new StringBuilder("<ol>");
            int mine = 0;
            for (int k = 0; k < shops.size(); k++) {
                b.append("<li>").append(esc(shops.get(k).profile.get("name"))).append(" ").append(count(shops.get(k), "pageview")).append("</li>");
                mine = shops.get(k).xid.equals(rq.p("uid")) ? k + 1 : mine;
            }
            return page("微店排名", (mine > 0 ? "我的排名：第" + mine + "名" : "暂无排名") + b.append("</ol>"));
        });
    }

    /**
     * The home page's share_info (saved by the app as "ms_share"): shares so far, the points a
     * share earns and whether sharing is open (is_card; a profile value, else data/shop_share.json).
     */
    static Map<String, Object> shareInfo(State st, State.User u) {
        Map<String, Object> d = st.data("shop_share.json");
        Object card = u == null ? null : u.profile.get("is_card");
        return State.obj("share_num", u == null ? 0 : count(u, "share"), "share_coin", d.get("share_coin"),
                "is_card", card != null ? card : d.get("is_card"));
    }

    /** New or edited product (an xd_id of a product of the user's edits it). */
    private static Object saveProduct(State st, Req rq) {
        Map<String, Object> in = json(rq);
        if (in == null) {
            return Envelope.oldErr(Envelope.OLD_FAIL, "产品格式错误");
        }
        if (val(in, "xd_name").trim().isEmpty()) {
            return Envelope.oldErr(Envelope.OLD_FAIL, "请填写产品名称");
        }
        List<Map<String, Object>> list = products(rq.user);
        synchronized (list) {
            String id = val(in, "xd_id");
            Map<String, Object> old = null;
            for (Map<String, Object> m : list) {
                old = !id.isEmpty() && id.equals(val(m, "xd_id")) ? m : old;
            }
            if (!id.isEmpty() && old == null) {
                return Envelope.oldErr(Envelope.OLD_FAIL, "产品不存在");
            }
            in.remove("xid");
            if (old != null) {
                old.putAll(in);
            } else {
                in.put("xd_id", unit("", st.randomHex(6)));
                in.put("xd_img", unit("", "{host}/img/product.png"));
                in.put("c_time", unit("", now()));
                list.add(0, in);
            }
            Map<String, Object> p = old != null ? old : in;
            String ask = val(p, "gr_detail").isEmpty() ? val(p, "company_detail") : val(p, "gr_detail");
            p.put("ask", unit("", ask));
            rq.user.profile.put("is_product", 1);
        }
        return Envelope.oldOk(null);
    }

    /** The shop page the app previews and shares; a visit not marked preview=1 counts as a view. */
    private static Object shopPage(State st, Req rq) {
        State.User u = st.usersByXid.get(rq.p("u"));
        if (u == null || !Integer.valueOf(1).equals(u.profile.get("is_store"))) {
            return page("微店", "微店不存在");
        }
        if (!"1".equals(rq.p("preview"))) {
            u.store.put("count:pageview", count(u, "pageview") + 1);
        }
        StringBuilder b = new StringBuilder("<div class=\"theme" + rq.i("theme", 0) + "\">")
                .append(esc(u.profile.get("b_name"))).append(" · ").append(cities(u)).append("<p>")
                .append(esc(u.profile.get("remark"))).append("</p><ul>");
        StringBuilder options = new StringBuilder();
        for (Map<String, Object> m : products(u)) {
            b.append("<li>").append(esc(val(m, "xd_name"))).append(" ").append(esc(val(m, "loan_scope"))).append("</li>");
            options.append("<option value=\"").append(esc(val(m, "xd_id"))).append("\">").append(esc(val(m, "xd_name"))).append("</option>");
        }
        b.append("</ul><form action=\"/home/home_page/apply\" method=\"post\"><input type=\"hidden\" name=\"u\" value=\"")
                .append(u.xid).append("\"><select name=\"xd_id\">").append(options).append("</select>")
                .append("<input name=\"name\"><input name=\"mobile\"><input name=\"money\">")
                .append("<button>申请贷款</button></form></div>");
        return page(String.valueOf(u.profile.get("name")), b.toString());
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> json(Req rq) {
        try {
            Object v = Json.parse(rq.p("jsonstring"));
            return v instanceof Map ? (Map<String, Object>) v : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> products(State.User u) {
        return (List<Map<String, Object>>) u.store.computeIfAbsent("ms_products",
                k -> Collections.synchronizedList(new ArrayList<Map<String, Object>>()));
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> applicants(State.User u) {
        return (List<Map<String, Object>>) u.store.computeIfAbsent("ms_applicants",
                k -> Collections.synchronizedList(new ArrayList<Map<String, Object>>()));
    }

    /** Cities the shop serves: those of its products, else the owner's city. */
    private static String cities(State.User u) {
        List<String> out = new ArrayList<>();
        for (Map<String, Object> m : products(u)) {
            for (String c : val(m, "zone_ids").split("[,，]")) {
                if (!c.trim().isEmpty() && !out.contains(c.trim())) {
                    out.add(c.trim());
                }
            }
        }
        return out.isEmpty() ? val(u.profile, "zone_id") : String.join(",", out);
    }

    private static String qr(State.User u) {
        return "{host}/img/qr/" + u.xid + ".png";
    }

    private static int count(State.User u, String what) {
        Object n = u.store.get("count:" + what);
        return n == null ? 0 : ((Number) n).intValue();
    }

    static Map<String, Object> unit(String id, String val) {
        return State.obj("id", id, "val", val);
    }

    /** The val of a {id, val} field (or the plain value). */
    static String val(Map<String, Object> m, String key) {
        Object v = m.get(key);
        if (v instanceof Map) {
            v = ((Map<?, ?>) v).get("val");
        }
        return v == null ? "" : String.valueOf(v);
    }

    private static String id(Map<String, Object> m, String key) {
        Object v = m.get(key);
        Object id = v instanceof Map ? ((Map<?, ?>) v).get("id") : null;
        return id == null ? "" : String.valueOf(id);
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static String esc(Object o) {
        return o == null ? "" : String.valueOf(o).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String page(String title, String body) {
        return "<html><head><title>" + esc(title) + "</title></head><body><h3>" + esc(title) + "</h3>" + body + "</body></html>";
    }
}
