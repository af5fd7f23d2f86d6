package stubs.server;

import static stubs.server.StandInServer.Kind.NEW;
import static stubs.server.StandInServer.Kind.NEW_LOGIN;
import static stubs.server.StandInServer.Kind.OLD;
import static stubs.server.StandInServer.Kind.OLD_LOGIN;
import static stubs.server.StandInServer.Kind.RAW;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in server (see StandInServer): the screens around the user. WeChat login
 * check, bind and password reset; file uploads (kept in memory, served back under /upload/);
 * avatar; feedback with its records (each answered at once by the stand-in's service desk,
 * unread until the user opens it); help centre, its answers and votes (data/user_help.json);
 * business cooperation page (user_market.json); version for About; certification steps 1-3 and
 * their review; message centre (user_messages.json; each message is delivered once, the app
 * caches it) and its switches; daily sign-in with its tasks and coins (user_sign.json); cities
 * (user_cities.json), the user's own city and focus cities for both city pickers.
 */
final class EndpointsUser {
    /** Certification states (authuser_info status): not sent, in review, passed, refused. */
    static final int AUTH_NONE = 0;
    static final int AUTH_REVIEW = 1;
    static final int AUTH_PASSED = EndpointsHome.CERTIFIED;
    /** Most focus cities a user may keep. */
    static final int MAX_FOCUS = 5;
    static final int MAX_FEEDBACK = 150;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private EndpointsUser() {
    }

    static void register(StandInServer s) {
        registerAccount(s);
        registerSetup(s);
        registerHelp(s);
        registerAuth(s);
        registerMessages(s);
        registerSignIn(s);
        registerCities(s);
    }

    // ------------------------------------------------------------------ account

    private static void registerAccount(StandInServer s) {
        // A WeChat account already bound to a user logs in; otherwise wx_user_status 0 sends the
        // app to the bind screen.
        s.route("/xdq/auth/wx_login_verify", NEW, (st, rq) -> {
            State.User u = byOpenid(st, rq.p("openid"));
            if (u == null) {
                return Envelope.newOk(State.obj("wx_user_status", 0));
            }
            Map<String, Object> d = EndpointsStart.login(st, rq, u);
            d.put("wx_user_status", 1);
            return Envelope.newOk("登录成功", d);
        });
        // Bind by SMS code and set the password at once (WxRetrievePwdActivity).
        s.route("/xdq/auth/wx_update_pwd", NEW, (st, rq) -> {
            String mobile = rq.p("mobile");
            String pwd = rq.p("pwd");
            if (!rq.has("openid")) {
                return Envelope.newErr(Envelope.NEW_FAIL, "微信授权信息缺失");
            }
            if (pwd.length() < 6 || pwd.length() > 16) {
                return Envelope.newErr(Envelope.NEW_FAIL, "密码须为6-16位");
            }
            String err = EndpointsStart.checkCode(st, mobile, rq.p("code"));
            if (err != null) {
                return Envelope.newErr(Envelope.NEW_FAIL, err);
            }
            State.User u = st.usersByMobile.get(mobile);
            if (u == null) {
                u = st.newUser(mobile);
            }
            u.pwdHash = st.passwordHash(u, pwd);
            u.profile.put("openid", rq.p("openid"));
            u.profile.put("unionid", rq.p("unionid"));
            u.profile.put("wx_user_status", 1);
            return Envelope.newOk("设置成功", EndpointsStart.login(st, rq, u));
        });
        // Uploads: every file field is kept and its URL returned (the last one when several).
        s.route("bapi/Xdq/up_file", OLD_LOGIN, (st, rq) -> {
            if (rq.fileData.isEmpty()) {
                return Envelope.oldErr(Envelope.OLD_FAIL, "请选择图片");
            }
            String url = null;
            for (Map.Entry<String, byte[]> e : rq.fileData.entrySet()) {
                if (e.getValue().length == 0) {
                    return Envelope.oldErr(Envelope.OLD_FAIL, "图片为空");
                }
                String name = rq.user.xid + "_" + st.randomHex(6) + ".jpg";
                st.store.put("upload:" + name, e.getValue());
                url = "{host}/upload/" + name;
                st.log("upload " + rq.p("img_type") + " " + e.getKey() + " -> " + name);
            }
            return Envelope.oldOk(State.obj("img_url", url));
        });
        s.route("upload", RAW, (st, rq) -> {
            Object b = st.store.get("upload:" + rq.path.substring(rq.path.lastIndexOf('/') + 1));
            return b != null ? b : StandInServer.png(1, 1, 0xcccccc);
        });
        s.route("Mycenter/up_user_image", OLD_LOGIN, (st, rq) -> {
            if (!rq.p("avatar_img").contains("/upload/")) {
                return Envelope.oldErr(Envelope.OLD_FAIL, "头像地址无效");
            }
            rq.user.profile.put("avatar_img", rq.p("avatar_img"));
            return Envelope.oldOk(null);
        });
    }

    static State.User byOpenid(State st, String openid) {
        if (openid.isEmpty()) {
            return null;
        }
        for (State.User u : st.usersByXid.values()) {
            if (openid.equals(u.profile.get("openid"))) {
                return u;
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ setup

    private static void registerSetup(StandInServer s) {
        // About: an update when the app's version code (app_version) is below the served one.
        s.route("Mycenter/appversion", OLD, (st, rq) -> {
            Map<String, Object> v = st.data("version.json");
            String mine = rq.has("app_version") ? rq.p("app_version") : rq.header("app_version");
            boolean update = EndpointsHome.parseInt(mine) < ((Number) v.get("version_code")).intValue();
            return Envelope.oldOk(State.obj("status", update ? 1 : 0, "title", "发现新版本 " + v.get("version_name"),
                    "desc", v.get("desc"), "url", update ? v.get("url") : "", "uptype", Boolean.TRUE.equals(v.get("is_force")) ? 1 : 0));
        });
        s.route("Page/getPageById", OLD, (st, rq) -> Envelope.oldOk(st.data("user_market.json")));
        s.route("Mycenter/up_user_feedback", OLD_LOGIN, (st, rq) -> {
            String content = rq.p("content").trim();
            if (content.isEmpty()) {
                return Envelope.oldErr(Envelope.OLD_FAIL, "请输入反馈内容");
            }
            if (content.length() > MAX_FEEDBACK) {
                return Envelope.oldErr(Envelope.OLD_FAIL, "反馈内容不能超过" + MAX_FEEDBACK + "字");
            }
            List<Map<String, Object>> list = list(rq.user, "feedback");
            String now = LocalDateTime.now().format(TIME);
            Map<String, Object> f = State.obj("id", String.valueOf(list.size() + 1), "content", content,
                    "phone", rq.p("phoneNumber"), "sys_v", rq.p("sys_v"), "c_time", now,
                    "reply", "感谢您的反馈，我们已收到并会尽快处理。", "r_time", now, "isread", "0");
            for (int k = 1; k <= 3; k++) {
                f.put("feedback_img" + k, rq.p("feedback_img" + k));
            }
            list.add(0, f);
            return Envelope.oldOk(null);
        });
        s.route("Mycenter/up_user_feedback_list", OLD_LOGIN, (st, rq) -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> f : list(rq.user, "feedback")) {
                Map<String, Object> row = Json.copy(f);
                row.remove("r_time");
                out.add(row);
            }
            return Envelope.oldOk(State.obj("list", out));
        });
        // Detail: opening it marks the reply read.
        s.route("Mycenter/up_user_feedback_info", OLD_LOGIN, (st, rq) -> {
            for (Map<String, Object> f : list(rq.user, "feedback")) {
                if (f.get("id").equals(rq.p("msg_id"))) {
                    f.put("isread", "1");
                    return Envelope.oldOk(Json.copy(f));
                }
            }
            return Envelope.oldErr(Envelope.OLD_FAIL, "反馈不存在");
        });
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> list(State.User u, String key) {
        return (List<Map<String, Object>>) u.store.computeIfAbsent(key,
                k -> Collections.synchronizedList(new ArrayList<Map<String, Object>>()));
    }

    // ------------------------------------------------------------------ help centre

    private static void registerHelp(StandInServer s) {
        s.route("Mycenter/helpcenterlist", OLD, (st, rq) -> {
            List<Map<String, Object>> cats = st.data("user_help.json");
            for (Map<String, Object> c : cats) {
                for (Object q : (List<?>) c.get("content")) {
                    ((Map<?, ?>) q).remove("answer");
                }
            }
            return Envelope.oldOk(cats);
        });
        s.route("Mycenter/helpcenterall", OLD, (st, rq) -> {
            List<Object> all = new ArrayList<>();
            for (Map<String, Object> q : questions(st)) {
                all.add(State.obj("id", q.get("id"), "question", q.get("question")));
            }
            return Envelope.oldOk(all);
        });
        s.route("Mycenter/q_info", OLD, (st, rq) -> {
            Map<String, Object> q = question(st, rq.p("q_id"));
            return q == null ? Envelope.oldErr(Envelope.OLD_FAIL, "问题不存在")
                    : Envelope.oldOk(State.obj("id", q.get("id"), "question", q.get("question"), "answer", q.get("answer")));
        });
        // One vote per user (or device) and question; the counts are kept per question.
        s.route("Mycenter/q_evaluate", OLD, (st, rq) -> {
            String id = rq.p("q_id");
            String type = rq.p("q_type");
            if (question(st, id) == null) {
                return Envelope.oldErr(Envelope.OLD_FAIL, "问题不存在");
            }
            // q_type: "1" useful, "2" useless.
            if (!type.equals("1") && !type.equals("2")) {
                return Envelope.oldErr(Envelope.OLD_FAIL, "参数错误");
            }
            String who = rq.user != null ? rq.user.xid : rq.device != null ? rq.device.did : "";
            if (st.store.putIfAbsent("vote:" + id + ":" + who, type) != null) {
                return Envelope.oldErr(Envelope.OLD_FAIL, "您已评价过");
            }
            st.store.merge("votes:" + id + ":" + type, 1, (a, b) -> (Integer) a + (Integer) b);
            return Envelope.oldOk(null);
        });
    }

    static List<Map<String, Object>> questions(State st) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : st.<List<Map<String, Object>>>data("user_help.json")) {
            for (Object q : (List<?>) c.get("content")) {
                @SuppressWarnings("unchecked")
                Map<String, Object> m = (Map<String, Object>) q;
                out.add(m);
            }
        }
        return out;
    }

    static Map<String, Object> question(State st, String id) {
        for (Map<String, Object> q : questions(st)) {
            if (q.get("id").equals(id)) {
                return q;
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ certification

    private static final String[] IMG_ONE = {"identity_img", "identity_end_img", "identity_hand_img"};
    private static final String[] IMG_THREE = {"prove_img", "group_img", "financial_license_img", "financial_plate_img",
            "financial_legality_promise_img", "agent_company_license_img", "agent_company_plate_img", "contract_img",
            "certification_img", "security_img", "fund_img", "other_img"};

    private static void registerAuth(StandInServer s) {
        s.route("Mycenter/authuser_info", OLD_LOGIN, (st, rq) -> {
            Map<String, Object> a = auth(rq.user);
            // The stand-in's reviewer: a complete submission in review has passed by the next look.
            if (status(rq.user) == AUTH_REVIEW) {
                setStatus(rq.user, AUTH_PASSED);
            }
            int status = status(rq.user);
            Map<String, Object> d = Json.copy(a);
            d.put("status", status);
            d.put("recheck_status", rq.user.profile.get("recheck_status"));
            d.put("recheck_text", "");
            d.put("text", status == AUTH_REVIEW ? "资料审核中，请耐心等待" : status == AUTH_PASSED ? "认证已通过" : "请完善认证资料");
            d.put("tel", "400-000-0000");
            d.put("agreement_url", "{host}/agreement/commitment");
            d.put("commitment_msg", "展业承诺");
            d.put("share_title", "我已完成展业承诺");
            d.put("share_content", "诚信展业，从我做起");
            Object products = d.get("loan_product");
            d.put("loan_product", products instanceof List ? products : new ArrayList<>());
            for (String k : IMG_ONE) {
                d.putIfAbsent(k, "");
                d.put(k + "_status", "".equals(d.get(k)) ? 0 : 1);
            }
            for (String k : IMG_THREE) {
                d.putIfAbsent(k, "");
                d.put(k + "_status", "".equals(d.get(k)) ? 0 : 1);
            }
            for (String k : new String[]{"name", "identity_aes", "zone_id", "zone_name", "bank_name", "bank_type",
                    "bank_type_name", "bank_category", "stores"}) {
                d.putIfAbsent(k, "");
            }
            return Envelope.oldOk(d);
        });
        s.route("Mycenter/authuser_one", OLD_LOGIN, (st, rq) -> {
            if (status(rq.user) == AUTH_REVIEW) {
                return Envelope.oldErr(Envelope.OLD_FAIL, "资料审核中，暂不能修改");
            }
            if (rq.p("name").trim().isEmpty() || rq.p("identity_aes").isEmpty() || rq.p("zone_id").isEmpty()) {
                return Envelope.oldErr(Envelope.OLD_FAIL, "请填写姓名、身份证号和所在城市");
            }
            Map<String, Object> a = auth(rq.user);
            for (String k : IMG_ONE) {
                if (!rq.has(k) && "".equals(a.getOrDefault(k, ""))) {
                    return Envelope.oldErr(Envelope.OLD_FAIL, "请上传身份证照片");
                }
            }
            put(a, rq, "name", "identity_aes", "zone_id", "identity_img", "identity_end_img", "identity_hand_img");
            Map<String, Object> city = city(st, rq.p("zone_id"));
            a.put("zone_name", city == null ? "" : city.get("zone_name"));
            rq.user.profile.put("name", rq.p("name").trim());
            return Envelope.oldOk(null);
        });
        s.route("Mycenter/authuser_two", OLD_LOGIN, (st, rq) -> {
            if (status(rq.user) == AUTH_REVIEW) {
                return Envelope.oldErr(Envelope.OLD_FAIL, "资料审核中，暂不能修改");
            }
            // an agency (bank_category 2) has no institution type; a bank (1) picks one
            if (!rq.has("bank_name") || "1".equals(rq.p("bank_category")) && !rq.has("bank_type")) {
                return Envelope.oldErr(Envelope.OLD_FAIL, "请填写机构类型和机构名称");
            }
            put(auth(rq.user), rq, "bank_category", "bank_name", "bank_type", "stores", "bank_type_name");
            return Envelope.oldOk(null);
        });
        // Step 3 sends the whole submission to review; steps 1 and 2 must be on file.
        s.route("Mycenter/authuser_three", OLD_LOGIN, (st, rq) -> {
            Map<String, Object> a = auth(rq.user);
            if (status(rq.user) == AUTH_REVIEW) {
                return Envelope.oldErr(Envelope.OLD_FAIL, "资料审核中，请勿重复提交");
            }
            if ("".equals(a.getOrDefault("identity_img", "")) || "".equals(a.getOrDefault("bank_name", ""))) {
                return Envelope.oldErr(Envelope.OLD_FAIL, "请先完成前两步认证");
            }
            put(a, rq, IMG_THREE);
            if (rq.has("loan_product")) {
                Object lp = Json.parse(rq.p("loan_product"));
                if (!(lp instanceof List)) {
                    return Envelope.oldErr(Envelope.OLD_FAIL, "贷款产品格式错误");
                }
                a.put("loan_product", lp);
            }
            setStatus(rq.user, AUTH_REVIEW);
            return Envelope.oldOk(null);
        });
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> auth(State.User u) {
        return (Map<String, Object>) u.store.computeIfAbsent("auth", k -> new java.util.concurrent.ConcurrentHashMap<String, Object>());
    }

    static int status(State.User u) {
        int s = ((Number) u.profile.get("status")).intValue();
        return s < 0 ? AUTH_NONE : s;
    }

    static void setStatus(State.User u, int status) {
        u.profile.put("status", status);
        u.profile.put("task_real_name", status == AUTH_PASSED ? 1 : 0);
        u.profile.put("icon_tip", status == AUTH_PASSED ? "已认证" : "审核中");
    }

    private static void put(Map<String, Object> into, Req rq, String... keys) {
        for (String k : keys) {
            if (rq.has(k)) {
                into.put(k, rq.p(k));
            }
        }
    }

    // ------------------------------------------------------------------ messages

    private static void registerMessages(StandInServer s) {
        // Messages of a kind not yet delivered to this user; each goes out once (the app caches).
        s.route("/xdq/message/msg_list", NEW_LOGIN, (st, rq) -> {
            long now = System.currentTimeMillis() / 1000;
            long first = ((Number) rq.user.store.computeIfAbsent("msg_epoch", k -> now)).longValue();
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> m : st.<List<Map<String, Object>>>data("user_messages.json")) {
                if (!rq.p("msg_type").equals(m.get("msg_type"))
                        || rq.user.store.putIfAbsent("msg_sent:" + m.get("id"), Boolean.TRUE) != null) {
                    continue;
                }
                long c = first - ((Number) m.get("age_h")).longValue() * 3600;
                Object ends = m.get("ends_h");
                out.add(State.obj("id", m.get("id"), "title", m.get("title"), "type", m.get("type"),
                        "content", m.get("content"), "url", m.get("url"), "img", m.get("img"),
                        "c_time", LocalDateTime.ofInstant(java.time.Instant.ofEpochSecond(c),
                                java.time.ZoneId.systemDefault()).format(TIME), "is_read", "0",
                        "end_time", String.valueOf(ends == null ? 0 : first + ((Number) ends).longValue() * 3600)));
            }
            return Envelope.newOk(State.obj("list", out));
        });
        s.route("/xdq/auth/set_news_switch", NEW_LOGIN, (st, rq) -> {
            for (String k : new String[]{"is_system_news", "is_activity_news"}) {
                if (rq.has(k)) {
                    int v = rq.i(k, -1);
                    if (v != 0 && v != 1) {
                        return Envelope.newErr(Envelope.NEW_FAIL, "参数错误");
                    }
                    rq.user.profile.put(k, v);
                }
            }
            return Envelope.newOk("设置成功", null);
        });
    }

    // ------------------------------------------------------------------ sign-in

    private static void registerSignIn(StandInServer s) {
        // The page; the first call of a day signs in: streak and coins, and pup_module for the popup.
        s.route("/xdq/sign/sign", NEW_LOGIN, (st, rq) -> {
            Map<String, Object> cfg = st.data("user_sign.json");
            State.User u = rq.user;
            Map<String, Object> d = State.emptyObj();
            synchronized (u) {
                String today = EndpointsHome.today();
                if (u.store.putIfAbsent("signed:" + today, Boolean.TRUE) == null) {
                    boolean row = u.store.containsKey("signed:" + LocalDate.now().minusDays(1));
                    int days = row ? ((Number) u.store.getOrDefault("sign_days", 0)).intValue() + 1 : 1;
                    u.store.put("sign_days", days);
                    List<?> dayCoins = (List<?>) cfg.get("day_coins");
                    int coin = ((Number) dayCoins.get(Math.min(days, dayCoins.size()) - 1)).intValue();
                    addCoins(u, coin);
                    d.put("pup_module", State.obj("signin_num", days,
                            "desc", String.format(String.valueOf(cfg.get("pup_desc")), days, coin),
                            "jump_url", "ixtetix://www.app.example/SignIn",
                            "jump_vipcenter_url", "ixtetix://www.app.example/BuyCardCenter"));
                }
            }
            List<Object> tasks = new ArrayList<>();
            for (Object o : (List<?>) cfg.get("task_list")) {
                @SuppressWarnings("unchecked")
                Map<String, Object> t = (Map<String, Object>) o;
                t.put("state", taskDone(u, String.valueOf(t.get("type"))) ? 1 : 0);
                tasks.add(t);
            }
            d.put("coins", cfg.get("coins"));
            d.put("coin_num", u.profile.get("hd_coin"));
            d.put("signin_days", "已连续签到" + u.store.getOrDefault("sign_days", 0) + "天");
            d.put("coin_exchange_instructions", cfg.get("coin_exchange_instructions"));
            d.put("task_list", tasks);
            return Envelope.newOk(d);
        });
        // Claim a task's coins: once a day; the certification task only once certified.
        s.route("/xdq/sign/do_task", NEW_LOGIN, (st, rq) -> {
            String type = rq.p("type");
            Map<String, Object> task = null;
            for (Object o : (List<?>) st.<Map<String, Object>>data("user_sign.json").get("task_list")) {
                if (type.equals(((Map<?, ?>) o).get("type"))) {
                    @SuppressWarnings("unchecked")
                    Map<String, Object> t = (Map<String, Object>) o;
                    task = t;
                }
            }
            if (task == null) {
                return Envelope.newErr(Envelope.NEW_FAIL, "任务不存在");
            }
            if ("auth".equals(type) && status(rq.user) != AUTH_PASSED) {
                return Envelope.newErr(Envelope.NEW_FAIL, "完成实名认证后才能领取");
            }
            synchronized (rq.user) {
                if (taskDone(rq.user, type)) {
                    return Envelope.newErr(Envelope.NEW_FAIL, "今日已领取");
                }
                rq.user.store.put("task:" + type + ":" + EndpointsHome.today(), Boolean.TRUE);
                addCoins(rq.user, ((Number) task.get("coin_num")).intValue());
            }
            return Envelope.newOk("领取成功", State.obj("hd_coin", rq.user.profile.get("hd_coin")));
        });
    }

    static boolean taskDone(State.User u, String type) {
        return u.store.containsKey("task:" + type + ":" + EndpointsHome.today());
    }

    static void addCoins(State.User u, int coins) {
        u.profile.put("hd_coin", ((Number) u.profile.get("hd_coin")).intValue() + coins);
    }

    // ------------------------------------------------------------------ cities

    private static void registerCities(StandInServer s) {
        s.route("/xdq/common/get_city_list", NEW, (st, rq) -> Envelope.newOk(cityList(st)));
        // "Located" city: the user's own city (the stand-in has no IP database).
        s.route("/xdq/common/get_city_ip", NEW, (st, rq) -> {
            Map<String, Object> c = ownCity(st, rq.user);
            return Envelope.newOk(State.obj("zone_id", c.get("zone_id"), "zone_name", c.get("zone_name")));
        });
        s.route("/xdq/common/set_user_city", NEW_LOGIN, (st, rq) -> {
            Map<String, Object> c = city(st, rq.p("zone_id"));
            if (c == null) {
                return Envelope.newErr(Envelope.NEW_FAIL, "城市不存在");
            }
            rq.user.profile.put("zone_id", State.obj("id", c.get("zone_id"), "val", c.get("zone_name")));
            rq.user.profile.put("isset_where", 1);
            return Envelope.newOk("设置成功", null);
        });
        s.route("/xdq/common/add_focus_city", NEW_LOGIN, (st, rq) -> {
            String err = setFocus(st, rq.user, "focus:" + rq.p("type"), rq.p("zone_ids"));
            return err == null ? Envelope.newOk("设置成功", null) : Envelope.newErr(Envelope.NEW_FAIL, err);
        });
        // lib.hd's picker (old API).
        s.route("Bapi/TaoUser/getCityList", OLD, (st, rq) -> Envelope.oldOk(cityList(st)));
        s.route("capi/city/getCityFromGeocoding", OLD, (st, rq) -> {
            Map<String, Object> c = ownCity(st, rq.user);
            return Envelope.oldOk(State.obj("zone_id", c.get("zone_id"), "zone_name", c.get("zone_name"),
                    "EN", c.get("EN"), "is_used", 1));
        });
        s.route("Bapi/NewShare/getOrderShare", OLD_LOGIN, (st, rq) -> focusOld(st, rq.user, "focus:share"));
        s.route("Bapi/NewOrderPush/getPushCity", OLD_LOGIN, (st, rq) -> focusOld(st, rq.user, "focus:push"));
        s.route("Bapi/NewShare/setOrderCity", OLD_LOGIN, (st, rq) -> setFocusOld(st, rq, "focus:share"));
        s.route("Bapi/NewOrderPush/orderCitySet", OLD_LOGIN, (st, rq) -> setFocusOld(st, rq, "focus:push"));
    }

    static List<Map<String, Object>> cities(State st) {
        return st.data("user_cities.json");
    }

    static Map<String, Object> city(State st, String id) {
        for (Map<String, Object> c : cities(st)) {
            if (c.get("zone_id").equals(id)) {
                return c;
            }
        }
        return null;
    }

    /** {city_list: {letter: [cities]}, hot_city: {id: "a,b", val: "A,B"}}. */
    static Map<String, Object> cityList(State st) {
        Map<String, Object> groups = new java.util.TreeMap<>();
        List<String> hotIds = new ArrayList<>();
        List<String> hotNames = new ArrayList<>();
        for (Map<String, Object> c : cities(st)) {
            if (((Number) c.remove("hot")).intValue() == 1) {
                hotIds.add(String.valueOf(c.get("zone_id")));
                hotNames.add(String.valueOf(c.get("zone_name")));
            }
            @SuppressWarnings("unchecked")
            List<Object> g = (List<Object>) groups.computeIfAbsent(String.valueOf(c.get("letter")), k -> new ArrayList<>());
            g.add(c);
        }
        return State.obj("city_list", groups, "hot_city", State.obj("id", String.join(",", hotIds), "val", String.join(",", hotNames)));
    }

    static Map<String, Object> ownCity(State st, State.User u) {
        Map<String, Object> c = null;
        if (u != null && u.profile.get("zone_id") instanceof Map) {
            c = city(st, String.valueOf(((Map<?, ?>) u.profile.get("zone_id")).get("id")));
        }
        return c != null ? c : cities(st).get(0);
    }

    /** Stores the focus cities; null when fine, else the reason. */
    static String setFocus(State st, State.User u, String key, String ids) {
        List<String> list = new ArrayList<>();
        for (String id : ids.split(",")) {
            if (id.trim().isEmpty()) {
                continue;
            }
            if (city(st, id.trim()) == null) {
                return "城市不存在";
            }
            if (!list.contains(id.trim())) {
                list.add(id.trim());
            }
        }
        if (list.size() > MAX_FOCUS) {
            return "最多关注" + MAX_FOCUS + "个城市";
        }
        if (u != null) {
            u.store.put(key, list);
        }
        return null;
    }

    static Object focusOld(State st, State.User u, String key) {
        List<String> ids = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (Object id : (List<?>) u.store.getOrDefault(key, new ArrayList<>())) {
            ids.add(String.valueOf(id));
            names.add(String.valueOf(city(st, String.valueOf(id)).get("zone_name")));
        }
        return Envelope.oldOk(State.obj("zone_id", String.join(",", ids), "zone_name", String.join(",", names)));
    }

    static Object setFocusOld(State st, Req rq, String key) {
        String err = setFocus(st, rq.user, key, rq.p("zone_id"));
        return err == null ? Envelope.oldOk(null) : Envelope.oldErr(Envelope.OLD_FAIL, err);
    }
}
