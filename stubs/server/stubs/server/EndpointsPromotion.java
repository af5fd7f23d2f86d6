package stubs.server;

import static stubs.server.StandInServer.Kind.OLD_LOGIN;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * Part of the stand-in server (see StandInServer): endpoints of the older order screens,
 * old envelope. The order-push switch (the user's is_push, the same profile field the user info
 * sends) and the one city-wide promotion a user may post (kept in the user's store and in a
 * server-wide list by city).
 */
final class EndpointsPromotion {
    private EndpointsPromotion() {
    }

    static void register(StandInServer s) {
        // OrderSetupActivity / OrderInTimeFilterActivity: 1 on, 0 off.
        s.route("bapi/OrderDetail/up_user_push_set", OLD_LOGIN, (st, rq) -> {
            int v = rq.i("is_push", -1);
            // BgUploadService sends -1 for each setting it leaves as it is
            if (v != 0 && v != 1 && !(v == -1 && rq.has("allday_push"))) {
                return Envelope.oldErr(Envelope.OLD_FAIL, "参数错误");
            }
            if (v != -1) {
                rq.user.profile.put("is_push", v);
            }
            // the old settings screens send the push hours and the repeat days too
            for (String k : new String[]{"begin_time", "end_time", "allday_push", "push_cycle"}) {
                if (rq.has(k) && !"-1".equals(rq.p(k))) {
                    rq.user.profile.put(k, rq.p(k));
                }
            }
            return Envelope.oldOk(State.obj("is_push", rq.user.profile.get("is_push")));
        });
        // WholeCityPromotionActivity: one post per user, sent to the user's city.
        s.route("bapi/Xdq/wholeCityPromotion", OLD_LOGIN, (st, rq) -> post(st, rq, Envelope::oldOk));
        // DiscoveryInputActivity: the user's one promotion (the same post wholeCityPromotion keeps);
        // status 0 none yet (the form is open), 1 posted (the form shows it, locked).
        s.route("bapi/Discovery/getInput", OLD_LOGIN, (st, rq) -> {
            @SuppressWarnings("unchecked")
            Map<String, Object> post = (Map<String, Object>) rq.user.store.get("promotion");
            return Envelope.oldOk(State.obj("status", post == null ? 0 : 1,
                    "promotion_msg", post == null ? "" : post.get("content"),
                    "promotion_state", post == null ? "每位用户可发布一条推广" : "推广中", "attention", ""));
        });
        s.route("bapi/Discovery/submitInput", OLD_LOGIN, (st, rq) -> post(st, rq, post -> Envelope.oldOk(
                State.obj("msg_one", "发布成功", "msg_two", "附近的同行将看到您的推广", "button_one", "", "button_two", "知道了"))));
        // DiscoveryRippleActivity: the other users' city-wide promotions, newest first, paged by
        // pg_id (the index after the previous page).
        s.route("bapi/Discovery/getRipples", OLD_LOGIN, (st, rq) -> {
            List<Map<String, Object>> out = new ArrayList<>();
            synchronized (promotions(st)) {
                for (Map<String, Object> p : promotions(st)) {
                    State.User u = st.usersByXid.get(String.valueOf(p.get("xid")));
                    if (u != null && u != rq.user) {
                        out.add(0, State.obj("uid", u.xid, "zone_id", p.get("zone_id"), "name", u.profile.get("name"),
                                "avatar_img", "", "bank_name", "", "promotion_msg", p.get("content"),
                                "im_id", u.profile.get("im_id"), "friend_status", "0", "title", ""));
                    }
                }
            }
            int from = rq.has("pg_id") && !rq.p("pg_id").isEmpty() ? Integer.parseInt(rq.p("pg_id")) : 0;
            int limit = rq.i("limit", 20);
            List<Map<String, Object>> page = State.page(out, from, limit);
            return Envelope.oldList(State.obj("list", page), from + page.size() < out.size() ? String.valueOf(from + page.size()) : "");
        });
    }

    /**
     * Keeps the user's one promotion (in the store and the server-wide list, with the user's city)
     * and answers with what the screen reads; an error when the text is empty or one was posted.
     */
    private static Object post(State st, Req rq, Function<Map<String, Object>, Object> answer) {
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
        return answer.apply(post);
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> promotions(State st) {
        return (List<Map<String, Object>>) st.store.computeIfAbsent("promotions", k -> Collections.synchronizedList(new ArrayList<Map<String, Object>>()));
    }
}
