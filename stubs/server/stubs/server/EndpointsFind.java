/*
 * Registers the find-tab and old FAQ, pay-record and evaluation routes on the StandInServer, each
 * answering from data files read through State.data, the per-user store or the server-wide store,
 * wrapped in the new or old Envelope and paged through State.page. The find route saves the
 * first-visit time under "find_epoch" on the first call and marks an item expired once that time
 * plus ends_days days is past. Answers added by addAnswer go into a server-wide list for each
 * question id (kept by answers), which is where getAskDetail reads them. The FAQ search routes
 * both filter through matching.
 */
package stubs.server;

import static stubs.server.StandInServer.Kind.NEW_LOGIN;
import static stubs.server.StandInServer.Kind.OLD_LOGIN;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in server (see StandInServer): the find tab and the old FAQ, pay-record and
 * evaluation screens.
 * The find tab (data/find.json: groups of items; an item whose ends_days, counted from the
 * user's first visit, has passed is marked expire 1); the old FAQ lists (data/faqs.json:
 * newest first, all by how many asked, or the user's own questions; offset / limit paging).
 */
final class EndpointsFind {
    private static final long DAY = 24 * 3600 * 1000L;

    private EndpointsFind() {
    }

    static void register(StandInServer s) {
        s.route("/xdq/find/info", NEW_LOGIN, (st, rq) -> {
            long now = System.currentTimeMillis();
            long first = ((Number) rq.user.store.computeIfAbsent("find_epoch", k -> now)).longValue();
            List<Map<String, Object>> groups = st.data("find.json");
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
            List<Map<String, Object>> all = st.data("faqs.json");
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
    
        // FAQ detail: the question (tags as a list) and a page of its answers, newest last.
        s.route("bapi/Ask/getAskDetail", OLD_LOGIN, (st, rq) -> {
            Map<String, Object> q = faq(st, rq.p("ask_id"));
            if (q == null) {
                return Envelope.oldErr(Envelope.OLD_FAIL, "问题不存在");
            }
            List<Map<String, Object>> answers = answers(st, rq.p("ask_id"));
            int size = rq.i("page_size", 20);
            Map<String, Object> ask = State.obj("id", q.get("ask_id"), "uid", q.get("user_id"), "title", q.get("ask_title"),
                    "content", q.get("ask_content"), "census", q.get("ask_census"), "c_time", EndpointsOldMe.time(Long.parseLong(String.valueOf(q.get("ask_time"))) * 1000),
                    "zone_name", q.get("zone_name"), "nickname", q.get("nickname"), "real_name", "", "avatar", "",
                    "tags_arr", q.get("ask_tags"));
            return Envelope.oldOk(State.obj("count", String.valueOf(answers.size()), "ask_data", ask,
                    "answer_list", State.page(answers, (Math.max(1, rq.i("page", 1)) - 1) * size, size)));
        });
        s.route("bapi/Ask/addAnswer", OLD_LOGIN, (st, rq) -> {
            String content = rq.p("content").trim();
            if (content.isEmpty()) {
                return Envelope.oldErr(Envelope.OLD_FAIL, "请输入回答");
            }
            if (faq(st, rq.p("ask_id")) == null) {
                return Envelope.oldErr(Envelope.OLD_FAIL, "问题不存在");
            }
            List<Map<String, Object>> answers = answers(st, rq.p("ask_id"));
            answers.add(State.obj("id", String.valueOf(answers.size() + 1), "content", content, "uid", rq.user.xid,
                    "ask_id", rq.p("ask_id"), "nickname", rq.p("name"), "real_name", rq.p("name"), "zone_id", rq.p("zone_id"),
                    "c_time", EndpointsOldMe.time(System.currentTimeMillis()), "platform", rq.p("platform"), "praise_num", "0"));
            return Envelope.old(Envelope.OLD_OK, "回答成功", null, null);
        });
        // Hot tags: the tags of the most asked questions, most asked first, at most limit.
        s.route("bapi/Ask/getHotTags", OLD_LOGIN, (st, rq) -> {
            List<Map<String, Object>> all = new ArrayList<>(st.<List<Map<String, Object>>>data("faqs.json"));
            all.sort(Comparator.comparing((Map<String, Object> q) -> Integer.parseInt(String.valueOf(q.get("ask_census")))).reversed());
            List<Object> tags = new ArrayList<>();
            for (Map<String, Object> q : all) {
                for (Object t : (List<?>) q.get("ask_tags")) {
                    if (tags.size() < rq.i("limit", 10) && !tags.contains(State.obj("name", t))) {
                        tags.add(State.obj("name", t));
                    }
                }
            }
            return Envelope.oldOk(State.obj("list", tags));
        });
        s.route("bapi/Ask/searchThink", OLD_LOGIN, (st, rq) -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> q : matching(st, rq.p("keyword"), null)) {
                out.add(State.obj("ask_id", q.get("ask_id"), "ask_title", q.get("ask_title")));
            }
            return Envelope.oldOk(State.obj("list", State.page(out, rq.i("offset", 0), rq.i("limit", 3))));
        });
        s.route("bapi/Ask/searchAsk", OLD_LOGIN, (st, rq) -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> q : matching(st, rq.has("keyword") ? rq.p("keyword") : null, rq.has("tag_name") ? rq.p("tag_name") : null)) {
                out.add(State.obj("id", q.get("ask_id"), "uid", q.get("user_id"), "title", q.get("ask_title"), "content", q.get("ask_content"),
                        "census", q.get("ask_census"), "c_time", q.get("ask_time"), "zone_name", q.get("zone_name"), "nickname", q.get("nickname")));
            }
            int size = rq.i("page_size", 20);
            return Envelope.oldOk(State.obj("list", State.page(out, (Math.max(1, rq.i("page", 1)) - 1) * size, size)));
        });
        // PayRecordActivity: the user's wallet records of one kind (type 1 income, 2 expense, else all),
        // the same records the wallet lists (EndpointsVip, store "vip:records").
        s.route("bapi/Pay/getPayRecord", OLD_LOGIN, (st, rq) -> {
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> recs = (List<Map<String, Object>>) rq.user.store.getOrDefault("vip:records", new ArrayList<>());
            List<Object> out = new ArrayList<>();
            synchronized (recs) {
                for (Map<String, Object> r : recs) {
                    if (!"1".equals(rq.p("type")) && !"2".equals(rq.p("type")) || rq.p("type").equals(r.get("one"))) {
                        out.add(State.obj("name", r.get("desc"), "oid", r.get("id"), "ctime", r.get("c_time"), "num", r.get("money")));
                    }
                }
            }
            return Envelope.oldOk(State.obj("list", State.page(out, rq.i("offset", 0), rq.i("limit", 20))));
        });
        // MyEvaluateActivity: evaluations others left for the user (store "evaluations"; none until some are left).
        s.route("bapi/Evaluate/getMyEvaluate", OLD_LOGIN, (st, rq) -> {
            @SuppressWarnings("unchecked")
            List<Object> mine = (List<Object>) rq.user.store.getOrDefault("evaluations", new ArrayList<>());
            return Envelope.oldOk(State.obj("list", State.page(new ArrayList<>(mine), rq.i("offset", 0), rq.i("limit", 20))));
        });
    }

    private static Map<String, Object> faq(State st, String askId) {
        for (Map<String, Object> q : st.<List<Map<String, Object>>>data("faqs.json")) {
            if (String.valueOf(q.get("ask_id")).equals(askId)) {
                return q;
            }
        }
        return null;
    }

    /** Answers of one question, kept server-wide (every user sees them). */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> answers(State st, String askId) {
        Map<String, List<Map<String, Object>>> all = (Map<String, List<Map<String, Object>>>) st.store
                .computeIfAbsent("faq_answers", k -> new java.util.concurrent.ConcurrentHashMap<>());
        return all.computeIfAbsent(askId, k -> java.util.Collections.synchronizedList(new ArrayList<>()));
    }

    /** Questions whose title or content holds keyword (when given) and that carry tag (when given). */
    private static List<Map<String, Object>> matching(State st, String keyword, String tag) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> q : st.<List<Map<String, Object>>>data("faqs.json")) {
            boolean k = keyword == null || String.valueOf(q.get("ask_title")).contains(keyword)
                    || String.valueOf(q.get("ask_content")).contains(keyword);
            boolean t = tag == null || ((List<?>) q.get("ask_tags")).contains(tag);
            if (k && t) {
                out.add(q);
            }
        }
        return out;
    }
}
