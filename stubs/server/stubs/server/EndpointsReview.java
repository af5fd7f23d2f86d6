package stubs.server;

import static stubs.server.StandInServer.Kind.OLD_LOGIN;

import java.util.Map;

/**
 * Part of the stand-in server (see StandInServer): the old review form (UserReviewInfo).
 * It files the same certification as the current steps (EndpointsUser's auth map and status): a
 * first submission goes to review (the stand-in's reviewer passes it on the next authuser_info);
 * a certified user's submission is a re-check (recheck_status 1, in review). xdq/userChange says
 * whether a certified user may start a re-check. is_auth_mark is 1 once the user has posted the
 * one promotion (EndpointsPromotion's Discovery input).
 */
final class EndpointsReview {
    /** Form key -> key of the current certification (EndpointsUser.auth). */
    private static final String[][] AUTH_KEYS = {{"name", "name"}, {"b_name", "bank_name"}, {"store", "stores"},
            {"i_img", "identity_img"}, {"iden_img", "identity_end_img"}, {"i_hand_img", "identity_hand_img"},
            {"p_img", "prove_img"}, {"c_img", "other_img"}, {"contract_img", "contract_img"}, {"group_img", "group_img"}};
    private static final String[] PROOFS = {"p_img", "c_img", "contract_img", "group_img"};
    static final int RECHECK_WAIT = 1;

    private EndpointsReview() {
    }

    static void register(StandInServer s) {
        s.route("xdq/userChange", OLD_LOGIN, (st, rq) -> {
            if (EndpointsUser.status(rq.user) != EndpointsUser.AUTH_PASSED) {
                return Envelope.oldOk(State.obj("change", 0, "change_copy", "您还未通过实名认证"));
            }
            if (recheck(rq.user) == RECHECK_WAIT) {
                return Envelope.oldOk(State.obj("change", 0, "change_copy", "您的资料正在复审中"));
            }
            return Envelope.oldOk(State.obj("change", 1, "change_copy", ""));
        });
        s.route("xdq/user_review", OLD_LOGIN, (st, rq) -> {
            Object parsed;
            try {
                parsed = Json.parse(rq.p("jsonstring"));
            } catch (RuntimeException e) {
                parsed = null;
            }
            if (!(parsed instanceof Map)) {
                return Envelope.oldErr(Envelope.OLD_FAIL, "资料格式错误");
            }
            @SuppressWarnings("unchecked")
            Map<String, Object> in = (Map<String, Object>) parsed;
            // the old two-step form (UserEditInfo saved the profile through
            // up_realname_info, UserEditUpload sends only the pictures): fields not sent are the profile's
            for (String k : new String[]{"name", "zone_id", "b_type", "b_name"}) {
                if (!in.containsKey(k) && rq.user.profile.get(k) != null) {
                    in.put(k, rq.user.profile.get(k));
                }
            }
            int status = EndpointsUser.status(rq.user);
            boolean passed = status == EndpointsUser.AUTH_PASSED;
            if (status == EndpointsUser.AUTH_REVIEW || passed && recheck(rq.user) == RECHECK_WAIT) {
                return Envelope.oldErr(Envelope.OLD_FAIL, "资料审核中，请勿重复提交");
            }
            for (String k : new String[]{"name", "zone_id", "b_type", "b_name"}) {
                if (EndpointsShop.val(in, k).trim().isEmpty()) {
                    return Envelope.oldErr(Envelope.OLD_FAIL, "请填写姓名、所在城市、机构类型和机构名称");
                }
            }
            // the old upload form has one identity-card picture (no back or in-hand side)
            boolean oneSide = !in.containsKey("iden_img") && !in.containsKey("i_hand_img");
            for (String k : oneSide ? new String[]{"i_img"} : new String[]{"i_img", "iden_img", "i_hand_img"}) {
                if (!EndpointsShop.val(in, k).contains("/upload/")) {
                    return Envelope.oldErr(Envelope.OLD_FAIL, "请上传身份证照片");
                }
            }
            int proofs = 0;
            for (String k : PROOFS) {
                proofs += EndpointsShop.val(in, k).contains("/upload/") ? 1 : 0;
            }
            if (proofs < 2) {
                return Envelope.oldErr(Envelope.OLD_FAIL, "请至少上传两项资质证明");
            }
            Map<String, Object> a = EndpointsUser.auth(rq.user);
            for (String[] k : AUTH_KEYS) {
                a.put(k[1], EndpointsShop.val(in, k[0]).trim());
            }
            a.put("zone_id", id(in, "zone_id"));
            a.put("zone_name", EndpointsShop.val(in, "zone_id"));
            a.put("bank_type", id(in, "b_type"));
            a.put("bank_type_name", EndpointsShop.val(in, "b_type"));
            rq.user.profile.put("name", EndpointsShop.val(in, "name").trim());
            if (passed) {
                rq.user.profile.put("recheck_status", RECHECK_WAIT);
            } else {
                EndpointsUser.setStatus(rq.user, EndpointsUser.AUTH_REVIEW);
            }
            return Envelope.oldOk(State.obj("is_auth_mark", rq.user.store.containsKey("promotion") ? 1 : 0));
        });
    }

    static int recheck(State.User u) {
        Object r = u.profile.get("recheck_status");
        return r instanceof Number ? ((Number) r).intValue() : 0;
    }

    private static String id(Map<String, Object> m, String key) {
        Object v = m.get(key);
        Object id = v instanceof Map ? ((Map<?, ?>) v).get("id") : null;
        return id == null ? "" : String.valueOf(id);
    }
}
