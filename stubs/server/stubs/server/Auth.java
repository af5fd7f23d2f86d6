package stubs.server;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Part of the stand-in server (see StandInServer): checks a request's credentials for its route
 * kind and fills rq.device / rq.session / rq.user. Returns the refusal envelope, or null to go on.
 */
final class Auth {
    /** How far (s) a new API timestamp may be from the server clock. */
    private static final long MAX_SKEW = 24 * 3600;

    private Auth() {
    }

    static Object check(State st, StandInServer.Kind kind, Req rq) {
        switch (kind) {
            case RAW:
                return null;
            case OLD:
            case OLD_LOGIN:
                return checkOld(st, kind == StandInServer.Kind.OLD_LOGIN, rq);
            default:
                return checkNew(st, kind, rq);
        }
    }

    /** auth_dsig = md5(auth_tms + device key); auth_usig = md5(auth_tms + user key). */
    private static Object checkOld(State st, boolean needUser, Req rq) {
        String tms = rq.p("auth_tms");
        String did = rq.p("auth_did");
        if (!did.isEmpty()) {
            State.Device d = st.devices.get(did);
            if (d == null || !State.md5(tms + d.key).equals(rq.p("auth_dsig"))) {
                return Envelope.oldErr(Envelope.OLD_NO_SUCH_ID, "设备未注册");
            }
            rq.device = d;
        }
        String uid = rq.has("auth_uid") ? rq.p("auth_uid") : rq.p("xid");
        if (!uid.isEmpty()) {
            State.User u = st.usersByXid.get(uid);
            if (u == null || !State.md5(tms + u.ukey).equals(rq.p("auth_usig"))) {
                return Envelope.oldErr(Envelope.OLD_LOGIN_CONFLICT, "登录已失效，请重新登录");
            }
            rq.user = u;
        }
        if (needUser && rq.user == null) {
            return Envelope.oldErr(Envelope.OLD_LOGIN_CONFLICT, "请先登录");
        }
        return null;
    }

    /** The seven signed values, from the X-OAuth headers and the params. */
    static Map<String, String> signedValues(Req rq) {
        Map<String, String> v = new LinkedHashMap<>();
        v.put("app_id", rq.header("X-OAuth-AppId"));
        v.put("timestamp", rq.header("X-OAuth-Timestamp"));
        v.put("noncestr", rq.header("X-OAuth-Noncestr"));
        v.put("system", rq.header("X-OAuth-System"));
        v.put("version", rq.header("X-OAuth-Version"));
        v.put("access_token", rq.p("access_token"));
        v.put("mobile_id", rq.p("mobile_id"));
        return v;
    }

    private static Object checkNew(State st, StandInServer.Kind kind, Req rq) {
        Map<String, String> v = signedValues(rq);
        if (v.get("noncestr").isEmpty()
                || !StandInServer.newApiSignature(v).equals(rq.header("X-OAuth-Signature"))) {
            return Envelope.newErr(Envelope.NEW_REFUSED, "签名错误");
        }
        try {
            long ts = Long.parseLong(v.get("timestamp"));
            if (ts > 100000000000L) {
                ts /= 1000; // sent in ms
            }
            if (Math.abs(System.currentTimeMillis() / 1000 - ts) > MAX_SKEW) {
                return Envelope.newErr(Envelope.NEW_REFUSED, "请求已过期");
            }
        } catch (NumberFormatException e) {
            return Envelope.newErr(Envelope.NEW_REFUSED, "签名错误");
        }
        String token = v.get("access_token");
        State.Session s = token.isEmpty() ? null : st.sessions.get(token);
        if (s != null) {
            rq.session = s;
            rq.user = s.user;
        }
        if (kind == StandInServer.Kind.NEW_OPEN) {
            return null;
        }
        if (s == null) {
            return Envelope.newErr(Envelope.NEW_BAD_TOKEN, "登录信息已失效");
        }
        if (kind == StandInServer.Kind.NEW_LOGIN && s.user == null) {
            return Envelope.newErr(Envelope.NEW_LOGIN_NEEDED, "请先登录");
        }
        return null;
    }
}
