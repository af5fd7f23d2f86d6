package stubs.server;

import static stubs.server.StandInServer.Kind.NEW_LOGIN;
import static stubs.server.StandInServer.Kind.OLD_LOGIN;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in server (see StandInServer): the other-version screens, part 2 (issue 14).
 * The find tab (data/old2_find.json: groups of items; an item whose ends_days, counted from the
 * user's first visit, has passed is marked expire 1); the old FAQ lists (data/old2_faqs.json:
 * newest first, all by how many asked, or the user's own questions; offset / limit paging).
 */
final class EndpointsOld2 {
    private static final long DAY = 24 * 3600 * 1000L;

    private EndpointsOld2() {
    }

    static void register(StandInServer s) {
        s.route("/xdq/find/info", NEW_LOGIN, (st, rq) -> {
            long now = System.currentTimeMillis();
            long first = ((Number) rq.user.store.computeIfAbsent("find_epoch", k -> now)).longValue();
            List<Map<String, Object>> groups = st.data("old2_find.json");
            for (Map<String, Object> g : groups) {
                for (Object o : (List<?>) g.get("list")) {
                    @SuppressWarnings("unchecked")
                    Map<String, Object> it = (Map<String, Object>) o;
                    Object ends = it.remove("ends_days");
                    it.put("expire", ends != null && first + ((Number) ends).longValue() * DAY < now ? 1 : 0);
                }
            }
            return Envelope.newOk(State.obj("list", new ArrayList<>(groups)));
        });
        s.route("bapi/Ask/getAskList", OLD_LOGIN, (st, rq) -> {
            List<Map<String, Object>> all = st.data("old2_faqs.json");
            List<Map<String, Object>> out = new ArrayList<>();
            int type = rq.i("type", 2);
            for (Map<String, Object> q : all) {
                if (type != 3 || rq.user.xid.equals(q.get("user_id"))) {
                    out.add(q);
                }
            }
            out.sort(type == 1 ? Comparator.comparing((Map<String, Object> q) -> String.valueOf(q.get("ask_time"))).reversed()
                    : Comparator.comparing((Map<String, Object> q) -> Integer.parseInt(String.valueOf(q.get("ask_census")))).reversed());
            return Envelope.oldOk(State.obj("list", State.page(out, rq.i("offset", 0), rq.i("limit", 20))));
        });
    }
}
