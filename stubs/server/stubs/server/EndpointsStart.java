package stubs.server;

import static stubs.server.StandInServer.Kind.NEW;
import static stubs.server.StandInServer.Kind.NEW_LOGIN;
import static stubs.server.StandInServer.Kind.NEW_OPEN;
import static stubs.server.StandInServer.Kind.OLD;
import static stubs.server.StandInServer.Kind.RAW;

import java.util.Map;

/**
 * Part of the stand-in server (see StandInServer): the start, device registration, SMS codes and
 * login (code login also registers a new user), user info, logout and the global config files.
 */
final class EndpointsStart {
    /** How long an SMS code holds (ms), and the least time between two sends to one number. */
    static final long SMS_VALID_MS = 10 * 60 * 1000L;
    static final long SMS_RESEND_MS = 60 * 1000L;

    private EndpointsStart() {
    }

    static void register(StandInServer s) {
        // Old API device registration (BaseNetworkRequestFactory.registerDevice): a new did and
        // key unless the request is signed by a device the server knows.
        s.route("home/sys/register_device", RAW, (st, rq) -> {
            State.Device d = st.devices.get(rq.p("auth_did"));
            if (d == null || !State.md5(rq.p("auth_tms") + d.key).equals(rq.p("auth_dsig"))) {
                d = st.newDevice();
            }
            return Envelope.oldOk(State.obj("did", d.did, "key", d.key));
        });
        // New API device registration: keeps a known token (and its login), else a new one.
        s.route("/xdq/auth/register_device", NEW_OPEN, (st, rq) -> {
            State.Session ses = rq.session;
            if (ses == null) {
                ses = st.newSession(rq.p("mobile_id"), null);
            }
            if (rq.has("push_id")) {
                ses.pushId = rq.p("push_id");
            }
            return Envelope.newOk(State.obj("access_token", ses.token, "login", ses.user != null ? "yes" : "no"));
        });
        s.route("/xdq/common/send_verify_code", NEW, EndpointsStart::sendCode);
        s.route("/xdq/auth/login_code", NEW, (st, rq) -> {
            String mobile = rq.p("mobile");
            String err = checkCode(st, mobile, rq.p("code"));
            if (err != null) {
                return Envelope.newErr(Envelope.NEW_FAIL, err);
            }
            State.User u = st.usersByMobile.get(mobile);
            boolean isNew = u == null;
            if (isNew) {
                u = st.newUser(mobile);
            }
            bindWx(u, rq);
            return Envelope.newOk(isNew ? "注册成功" : "登录成功", login(st, rq, u));
        });
        s.route("/xdq/auth/login_pwd", NEW, (st, rq) -> {
            State.User u = st.usersByMobile.get(rq.p("mobile"));
            if (u == null) {
                return Envelope.newErr(Envelope.NEW_FAIL, "该手机号未注册，请用验证码登录");
            }
            if (u.pwdHash.isEmpty()) {
                return Envelope.newErr(Envelope.NEW_FAIL, "尚未设置密码，请用验证码登录");
            }
            if (!u.pwdHash.equals(st.passwordHash(u, rq.p("pwd")))) {
                return Envelope.newErr(Envelope.NEW_FAIL, "手机号或密码错误");
            }
            bindWx(u, rq);
            return Envelope.newOk("登录成功", login(st, rq, u));
        });
        s.route("/xdq/auth/find_pwd", NEW, (st, rq) -> {
            String mobile = rq.p("mobile");
            State.User u = st.usersByMobile.get(mobile);
            if (u == null) {
                return Envelope.newErr(Envelope.NEW_FAIL, "该手机号未注册");
            }
            String pwd = rq.p("pwd");
            if (pwd.length() < 6 || pwd.length() > 16) {
                return Envelope.newErr(Envelope.NEW_FAIL, "密码须为6-16位");
            }
            String err = checkCode(st, mobile, rq.p("code"));
            if (err != null) {
                return Envelope.newErr(Envelope.NEW_FAIL, err);
            }
            u.pwdHash = st.passwordHash(u, pwd);
            return Envelope.newOk("密码设置成功", null);
        });
        s.route("/xdq/auth/get_user_info", NEW_LOGIN, (st, rq) -> Envelope.newOk(userData(rq.session, rq.user)));
        // Logout: the session's token is dropped and a new anonymous one handed out.
        s.route("/xdq/auth/login_out", NEW, (st, rq) -> {
            st.sessions.remove(rq.session.token);
            State.Session ses = st.newSession(rq.session.mobileId, null);
            return Envelope.newOk("退出成功", State.obj("access_token", ses.token, "login", "no"));
        });
        s.route("/xdq/common/up_push_code", NEW, (st, rq) -> {
            if (!rq.has("push_id")) {
                return Envelope.newErr(Envelope.NEW_FAIL, "push_id为空");
            }
            rq.session.pushId = rq.p("push_id");
            return Envelope.newOk(null);
        });
        s.route("bapi/sys/up_push_code", OLD, (st, rq) -> {
            if (rq.device == null || !rq.has("pushcode")) {
                return Envelope.oldErr(Envelope.OLD_FAIL, "参数错误");
            }
            st.pushCodes.put(rq.device.did, rq.p("pushcode"));
            return Envelope.oldOk(null);
        });
        // Global config (new API), saved by the app under adv_info, button_info...
        s.route("/xdq/common/get_config", NEW, (st, rq) -> Envelope.newOk(st.data("config.json")));
        // Old API global config, saved raw to a file by the app.
        s.route("bapi/Sys/getBapiGlobal", OLD, (st, rq) -> Envelope.oldOk(st.data("bapi_global.json")));
        // Form option lists (capi/sys/get_config_v3), parsed by BaseJsonParser.parseNewConfigResponse.
        s.route("capi/sys/get_config_v3", OLD, (st, rq) -> Envelope.oldOk(st.data("config_v3.json")));
        // Pages the app opens in a web view (UrlUtil.agreement_url etc. under app.host).
        StandInServer.Handler page = (st, rq) -> "<html><body><h3>" + rq.path + "</h3><p>"
                + st.dataObject("pages.json").getOrDefault(rq.path.replaceAll("^/+", ""), "") + "</p></body></html>";
        s.route("about/app", RAW, page);
        s.route("agreement", RAW, page);
        // Images named by the data files: a small solid-colour PNG, colour from the name.
        s.route("img", RAW, (st, rq) -> StandInServer.png(8, 8, 0x3388ff));
    }

    /** Sends (logs) a 6-digit code to a mainland mobile number, at most once a minute. */
    static Object sendCode(State st, Req rq) {
        String mobile = rq.p("mobile");
        if (!mobile.matches("1\\d{10}")) {
            return Envelope.newErr(Envelope.NEW_FAIL, "请输入正确的手机号");
        }
        Long last = st.smsTimes.get(mobile);
        long now = System.currentTimeMillis();
        if (last != null && now - last < SMS_RESEND_MS) {
            return Envelope.newErr(Envelope.NEW_FAIL, "验证码发送过于频繁，请稍后再试");
        }
        String code = st.randomDigits(6);
        st.smsCodes.put(mobile, code);
        st.smsTimes.put(mobile, now);
        st.log("SMS to " + mobile + ": code " + code);
        return Envelope.newOk("验证码已发送", null);
    }

    /** null when the code is the last one sent to mobile and still valid (it is then used up). */
    static String checkCode(State st, String mobile, String code) {
        String sent = st.smsCodes.get(mobile);
        Long at = st.smsTimes.get(mobile);
        if (code.isEmpty()) {
            return "请输入验证码";
        }
        if (sent == null || !sent.equals(code)) {
            return "验证码错误";
        }
        if (System.currentTimeMillis() - at > SMS_VALID_MS) {
            return "验证码已过期";
        }
        st.smsCodes.remove(mobile);
        return null;
    }

    private static void bindWx(State.User u, Req rq) {
        if (rq.has("openid")) {
            u.profile.put("openid", rq.p("openid"));
            u.profile.put("unionid", rq.p("unionid"));
            u.profile.put("wx_user_status", 1);
            if (rq.has("iconurl")) {
                u.profile.put("avatar_img", rq.p("iconurl"));
            }
        }
    }

    /**
     * A logged-in session for u on the request's device; its token goes back in the reply. A
     * device where u was signed in before is signed out on both APIs: its session ends and the
     * user key its old API requests are signed with changes.
     */
    static Map<String, Object> login(State st, Req rq, State.User u) {
        if (rq.session != null) {
            st.sessions.remove(rq.session.token);
        }
        for (State.Session other : st.sessions.values()) {
            if (other.user == u) {
                other.user = null;
                u.ukey = st.randomHex(16);
            }
        }
        State.Session ses = st.newSession(rq.p("mobile_id"), u);
        return userData(ses, u);
    }

    /** The UserModel the app stores: profile plus token, key and login state. */
    static Map<String, Object> userData(State.Session ses, State.User u) {
        Map<String, Object> m = Json.copy(u.profile);
        m.put("xid", u.xid);
        m.put("u", u.xid);
        m.put("mobile", u.mobile);
        m.put("ukey", u.ukey);
        m.put("access_token", ses.token);
        m.put("login", "yes");
        return m;
    }
}
