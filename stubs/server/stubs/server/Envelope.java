package stubs.server;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Part of the stand-in server (see StandInServer): the two reply envelopes. Old API:
 * {rs_code, rs_msg, details, pin_id}, 1000 = ok (lib.hd.network.BaseJsonParser). New API:
 * {result_code, result_msg, data}, 0 = ok (newNetWork.JsonParserUtil).
 */
public final class Envelope {
    public static final int OLD_OK = 1000;
    /** BaseErrorCode.KNoSuchId: unknown device id. */
    public static final int OLD_NO_SUCH_ID = 9022;
    /** BaseErrorCode.KLoginConflct: the user's signature does not hold (logged out / elsewhere). */
    public static final int OLD_LOGIN_CONFLICT = 9023;
    /** A request the server refuses (bad input). */
    public static final int OLD_FAIL = 1001;

    public static final int NEW_OK = 0;
    /** Token unknown: the app clears it, re-registers and logs out. */
    public static final int NEW_BAD_TOKEN = -1;
    /** Signature or request refused: the app shows result_msg as a toast. */
    public static final int NEW_REFUSED = -3;
    /** Login needed: the app clears the token, re-registers and logs out. */
    public static final int NEW_LOGIN_NEEDED = -6;
    /** A plain failure (no special handling in the app). */
    public static final int NEW_FAIL = 1;

    private Envelope() {
    }

    public static Map<String, Object> oldOk(Object details) {
        return old(OLD_OK, "ok", details, null);
    }

    /** A list page; pinId is the cursor for the next page ("" at the end). */
    public static Map<String, Object> oldList(Object details, String pinId) {
        return old(OLD_OK, "ok", details, pinId);
    }

    public static Map<String, Object> oldErr(int code, String msg) {
        return old(code, msg, null, null);
    }

    public static Map<String, Object> old(int code, String msg, Object details, String pinId) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("rs_code", code);
        m.put("rs_msg", msg);
        m.put("details", details == null ? new LinkedHashMap<>() : details);
        if (pinId != null) {
            m.put("pin_id", pinId);
        }
        return m;
    }

    public static Map<String, Object> newOk(Object data) {
        return newReply(NEW_OK, "成功", data);
    }

    public static Map<String, Object> newOk(String msg, Object data) {
        return newReply(NEW_OK, msg, data);
    }

    public static Map<String, Object> newErr(int code, String msg) {
        return newReply(code, msg, null);
    }

    public static Map<String, Object> newReply(int code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("result_code", code);
        m.put("result_msg", msg);
        m.put("data", data == null ? new LinkedHashMap<>() : data);
        return m;
    }
}
