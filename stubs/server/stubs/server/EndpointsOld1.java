package stubs.server;

import static stubs.server.StandInServer.Kind.OLD_LOGIN;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in server (see StandInServer): endpoints of the older order screens (issue 13),
 * old envelope. The order-push switch (the user's is_push, the same profile field the user info
 * sends) and the one city-wide promotion a user may post (kept in the user's store and in a
 * server-wide list by city).
 */
final class EndpointsOld1 {
    private EndpointsOld1() {
    }

    static void register(StandInServer s) {
        // OrderSetupActivity / OrderInTimeFilterActivity: 1 on, 0 off.
        s.route("bapi/OrderDetail/up_user_push_set", OLD_LOGIN, (st, rq) -> {
            int v = rq.i("is_push", -1);
            if (v != 0 && v != 1) {
                return Envelope.oldErr(Envelope.OLD_FAIL, "参数错误");
            }
            rq.user.profile.put("is_push", v);
            return Envelope.oldOk(State.obj("is_push", v));
        });
        // WholeCityPromotionActivity: one post per user, sent to the user's city.
        s.route("bapi/Xdq/wholeCityPromotion", OLD_LOGIN, (st, rq) -> {
            String content = rq.p("content").trim();
            if (content.isEmpty()) {
                return Envelope.oldErr(Envelope.OLD_FAIL, "请添加推广文案");
            }
            if (rq.user.store.containsKey("promotion")) {
                return Envelope.oldErr(Envelope.OLD_FAIL, "您已经推广过了");
            }
            Object zone = rq.user.profile.get("zone_id");
            Map<String, Object> post = State.obj("xid", rq.user.xid, "content", content,
                    "zone_id", zone instanceof Map ? ((Map<?, ?>) zone).get("id") : zone,
                    "time", System.currentTimeMillis() / 1000);
            rq.user.store.put("promotion", post);
            promotions(st).add(post);
            return Envelope.oldOk(post);
        });
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> promotions(State st) {
        return (List<Map<String, Object>>) st.store.computeIfAbsent("promotions", k -> Collections.synchronizedList(new ArrayList<Map<String, Object>>()));
    }
}
