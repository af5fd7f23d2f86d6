package stubs.server;

import static stubs.server.StandInServer.Kind.OLD;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Part of the stand-in server (see StandInServer): the old account screens. The old
 * SMS code (home/Sns/get_verify_code, the code is in its reply as the old API gave it) and the old
 * registration (xdq/user_register: code, the password sealed with the device key, work city),
 * on the same users and codes as the SMS-code login.
 */
final class EndpointsReg {

    private EndpointsReg() {
    }

    static void register(StandInServer s) {
        s.route("home/Sns/get_verify_code", OLD, (st, rq) -> {
            String mobile = rq.p("mobile");
            if (!mobile.matches("1\\d{10}")) {
                return Envelope.oldErr(Envelope.OLD_FAIL, "请输入正确的手机号");
            }
            Long last = st.smsTimes.get(mobile);
            long now = System.currentTimeMillis();
            if (last != null && now - last < EndpointsStart.SMS_RESEND_MS) {
                return Envelope.oldErr(Envelope.OLD_FAIL, "验证码发送过于频繁，请稍后再试");
            }
            String code = st.randomDigits(6);
            st.smsCodes.put(mobile, code);
            st.smsTimes.put(mobile, now);
            st.log("SMS to " + mobile + ": code " + code);
            return Envelope.oldOk(State.obj("verify_code", code));
        });
        s.route("xdq/user_register", OLD, (st, rq) -> {
            String mobile = rq.p("mobile");
            if (st.usersByMobile.containsKey(mobile)) {
                return Envelope.oldErr(Envelope.OLD_FAIL, "该手机号已注册");
            }
            String pwd = rq.device == null ? null : open(rq.device.key, rq.p("pwd"));
            if (pwd == null || pwd.length() < 6 || pwd.length() > 16) {
                return Envelope.oldErr(Envelope.OLD_FAIL, "密码须为6-16位");
            }
            Map<String, Object> city = EndpointsUser.city(st, rq.p("zone_id"));
            if (city == null) {
                return Envelope.oldErr(Envelope.OLD_FAIL, "请选择工作城市");
            }
            String err = EndpointsStart.checkCode(st, mobile, rq.p("checksms"));
            if (err != null) {
                return Envelope.oldErr(Envelope.OLD_FAIL, err);
            }
            State.User u = st.newUser(mobile);
            u.pwdHash = st.passwordHash(u, pwd);
            u.profile.put("zone_id", EndpointsShop.unit(rq.p("zone_id"), String.valueOf(city.get("zone_name"))));
            Map<String, Object> m = Json.copy(u.profile);
            m.put("xid", u.xid);
            m.put("ukey", u.ukey);
            m.put("mobile", u.mobile);
            return Envelope.oldOk(m);
        });
    }

    /** The app's lib.hd.oauth.AES sealing undone: AES/ECB over md5(key), base64. */
    private static String open(String key, String sealed) {
        try {
            byte[] k = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(k, "AES"));
            return new String(c.doFinal(Base64.getDecoder().decode(sealed)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
