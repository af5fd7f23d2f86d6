/*
 * Answers the old-API peer-circle and live routes from in-memory state. The peer list is rebuilt
 * on each call from peer_circle.json plus every registered user's profile. Friendships, pending
 * requests and remark names are kept in sets and maps in each user's store, and when the second
 * user of a pair sends a request back, both become friends at once. Videos live in one
 * synchronized list in the shared store and move from booked, to live (start), to replay (update).
 * A user can apply again only when they have no video or their latest one is a replay. The square
 * list hides booked videos and shows the newest first. addComment, called from the live comment
 * channel, appends under the video's lock and records the seconds since the broadcast started.
 */
package stubs.server;

import static stubs.server.StandInServer.Kind.OLD_LOGIN;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the stand-in server (see StandInServer): the peer circle and live streaming (old API).
 * Peers are the registered users and the brokers of data/peer_circle.json; each user's friends,
 * sent requests and remark names are kept in the user's store. A chat user is named "hd" + uid
 * (im_id). Live: an anchor applies (booked for the next hour: anchor status 1; none yet: 2), starts
 * (the video goes live: square status 4) and stops (a replay: square status 1); the comments said over the WebSocket channel (LiveComments)
 * are kept per video with their period, for the replay.
 */
final class EndpointsPeer {
    private static final String FRIENDS = "peer_friends";
    private static final String REQUESTS = "peer_requests";
    private static final String REMARKS = "peer_remarks";
    private static final String VIDEOS = "live_videos";

    private EndpointsPeer() {
    }

    static void register(StandInServer s) {
        s.route("bapi/Friend/getContactList", OLD_LOGIN, EndpointsPeer::contacts);
        s.route("bapi/Friend/deleteFriend", OLD_LOGIN, (st, rq) -> {
            friends(rq.user).remove(rq.p("uid"));
            State.User other = st.usersByXid.get(rq.p("uid"));
            if (other != null) {
                friends(other).remove(rq.user.xid);
            }
            return Envelope.oldOk(null);
        });
        s.route("bapi/Friend/getCircleList", OLD_LOGIN, EndpointsPeer::circle);
        s.route("bapi/Friend/addContact", OLD_LOGIN, EndpointsPeer::add);
        s.route("bapi/Friend/addFriend", OLD_LOGIN, EndpointsPeer::add);
        s.route("bapi/Friend/homepage", OLD_LOGIN, (st, rq) -> {
            Map<String, Object> p = peer(st, rq.p("uid"));
            if (p == null) {
                return Envelope.oldErr(Envelope.OLD_FAIL, "用户不存在");
            }
            // the homepage names the viewer's remark name c_remark, and the peer's own note remark
            Map<String, Object> home = item(st, rq.user, p);
            home.put("remark", p.getOrDefault("c_remark", ""));
            home.put("c_remark", remarks(rq.user).getOrDefault(rq.p("uid"), ""));
            return Envelope.oldOk(home);
        });
        s.route("bapi/Friend/modifyRemark", OLD_LOGIN, (st, rq) -> {
            if (peer(st, rq.p("uid")) == null) {
                return Envelope.oldErr(Envelope.OLD_FAIL, "用户不存在");
            }
            String remark = rq.p("remark").trim();
            if (remark.length() > 20) {
                return Envelope.oldErr(Envelope.OLD_FAIL, "备注名不能超过20个字");
            }
            if (remark.isEmpty()) {
                remarks(rq.user).remove(rq.p("uid"));
            } else {
                remarks(rq.user).put(rq.p("uid"), remark);
            }
            return Envelope.oldOk(State.obj("remark", remark));
        });
        // The chat list's peers by im_id, in the order asked, and the "new peers" header.
        s.route("bapi/Friend/getChatList", OLD_LOGIN, (st, rq) -> {
            List<Object> list = new ArrayList<>();
            Object ids = rq.has("im_ids") ? Json.parse(rq.p("im_ids")) : new ArrayList<>();
            for (Object id : (List<?>) ids) {
                String uid = String.valueOf(id).replaceFirst("^hd", "");
                Map<String, Object> p = peer(st, uid);
                list.add(p == null ? State.obj("im_id", id, "name", id) : item(st, rq.user, p));
            }
            List<String> req = requestsTo(st, rq.user);
            Map<String, Object> out = State.obj("title", "新的同行", "count", String.valueOf(req.size()),
                    "contents", req.isEmpty() ? "" : name(st, req.get(req.size() - 1)) + "请求添加你为同行",
                    "time", "", "list", list);
            return Envelope.oldOk(out);
        });
        // friend requests to the user, the phone's address book matched against the peers,
        // and the details of the chat service's black list (the app sends its im_ids).
        s.route("bapi/Friend/getNewPeers", OLD_LOGIN, (st, rq) -> {
            List<Object> list = new ArrayList<>();
            for (String uid : requestsTo(st, rq.user)) {
                Map<String, Object> p = peer(st, uid);
                list.add(State.obj("uid", uid, "name", name(st, uid), "avatar_img", p == null ? "" : p.getOrDefault("avatar_img", ""),
                        "zone_name", p == null ? "" : p.getOrDefault("zone_name", ""), "desc", "请求添加你为同行", "status", 1));
            }
            return Envelope.oldOk(State.obj("list", list));
        });
        s.route("bapi/Friend/getPhoneContacts", OLD_LOGIN, (st, rq) -> {
            List<Object> list = new ArrayList<>();
            Object contacts = rq.has("contacts") ? Json.parse(rq.p("contacts")) : new ArrayList<>();
            for (Object o : (List<?>) contacts) {
                Map<?, ?> c = (Map<?, ?>) o;
                String mobile = String.valueOf(c.get("mobile")).replaceAll("\\D", "");
                Map<String, Object> found = null;
                for (Map<String, Object> p : peers(st)) {
                    String tel = String.valueOf(p.getOrDefault("tel", "")).replaceAll("\\D", "");
                    if (!mobile.isEmpty() && mobile.equals(tel) && !rq.user.xid.equals(String.valueOf(p.get("uid")))) {
                        found = p;
                    }
                }
                if (found == null) {
                    list.add(State.obj("uid", "", "name", c.get("name"), "status", -1, "avatar_img", ""));
                } else {
                    String uid = String.valueOf(found.get("uid"));
                    boolean added = friends(rq.user).contains(uid) || set(rq.user, REQUESTS).contains(uid);
                    list.add(State.obj("uid", uid, "name", found.get("name"), "status", added ? 1 : 2,
                            "avatar_img", found.getOrDefault("avatar_img", "")));
                }
            }
            return Envelope.oldOk(State.obj("list", list));
        });
        s.route("bapi/Friend/getBlackList", OLD_LOGIN, (st, rq) -> {
            List<Object> list = new ArrayList<>();
            Object ids = rq.has("im_ids") ? Json.parse(rq.p("im_ids")) : new ArrayList<>();
            for (Object id : (List<?>) ids) {
                Map<String, Object> p = peer(st, String.valueOf(id).replaceFirst("^hd", ""));
                Map<String, Object> it = p == null ? State.obj("im_id", id, "name", id) : item(st, rq.user, p);
                it.put("is_friend", 3);
                list.add(it);
            }
            return Envelope.oldOk(State.obj("list", list));
        });
        s.route("bapi/Live/getCarousel", OLD_LOGIN, (st, rq) -> Envelope.oldOk(State.obj(
                "lunbo", new ArrayList<>(), "websocket_address", s.liveUrl())));
        s.route("bapi/Live/getSquareList", OLD_LOGIN, (st, rq) -> {
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> v : videos(st)) {
                if (!"booked".equals(v.get("state"))) {
                    Map<String, Object> c = new LinkedHashMap<>(v);
                    c.remove("comments");
                    c.remove("state");
                    c.put("status", "live".equals(v.get("state")) ? 4 : 1);
                    all.add(c);
                }
            }
            Collections.reverse(all);
            int limit = Math.max(1, rq.i("limit", 10));
            return Envelope.oldOk(State.page(all, (Math.max(1, rq.i("page", 1)) - 1) * limit, limit));
        });
        s.route("bapi/Live/recordPlay", OLD_LOGIN, (st, rq) -> {
            Map<String, Object> v = video(st, rq.p("video_id"));
            if (v != null) {
                v.put("vpopu", ((Number) v.get("vpopu")).intValue() + 1);
            }
            return Envelope.oldOk(null);
        });
        s.route("bapi/Live/getStatus", OLD_LOGIN, (st, rq) -> {
            Map<String, Object> v = own(st, rq.user);
            if (v == null || "replay".equals(v.get("state"))) {
                return Envelope.oldOk(State.obj("status", 2, "tel", "400-000-0000"));
            }
            Map<String, Object> out = new LinkedHashMap<>(v);
            out.remove("comments");
            out.remove("state");
            out.put("status", 1);
            out.put("tel", "400-000-0000");
            return Envelope.oldOk(out);
        });
        s.route("bapi/Live/apply", OLD_LOGIN, (st, rq) -> {
            if (rq.p("introduction").trim().isEmpty() || rq.p("tel").trim().length() < 7) {
                return Envelope.oldErr(Envelope.OLD_FAIL, "请填写个人简介和联系电话");
            }
            Map<String, Object> mine = own(st, rq.user);
            if (mine != null && !"replay".equals(mine.get("state"))) {
                return Envelope.oldErr(Envelope.OLD_FAIL, "您已提交过直播申请");
            }
            long now = System.currentTimeMillis() / 1000;
            List<Map<String, Object>> all = videos(st);
            synchronized (all) {
                String id = String.valueOf(all.size() + 1);
                all.add(State.obj("video_id", id, "zhubo_id", rq.user.xid, "vtitle", rq.p("specialities"),
                        "vcover", "{host}/img/avatar.png", "ytime", now, "yetime", now + 3600, "yetiem", now + 3600,
                        "state", "booked", "himg", rq.user.profile.getOrDefault("avatar_img", ""),
                        "name", rq.user.profile.getOrDefault("name", ""), "sinfo", rq.p("introduction"),
                        "zb_url", "", "share_url", "{host}/live/" + id, "vpopu", 0, "comments", new ArrayList<>()));
            }
            return Envelope.oldOk(null);
        });
        s.route("bapi/Live/start", OLD_LOGIN, (st, rq) -> {
            Map<String, Object> v = own(st, rq.user);
            // a trial broadcast (试用直播, right after applying) sends no anchor id yet
            String zid = rq.p("zhubo_id");
            if (v == null || "replay".equals(v.get("state")) || !(zid.isEmpty() || rq.user.xid.equals(zid))) {
                return Envelope.oldErr(Envelope.OLD_FAIL, "没有可开始的直播");
            }
            v.put("state", "live");
            v.put("started", System.currentTimeMillis());
            v.put("zb_url", "rtmp://127.0.0.1/live/" + v.get("video_id"));
            return Envelope.oldOk(State.obj("url", v.get("zb_url"), "video_id", v.get("video_id"),
                    "share_url", v.get("share_url")));
        });
        s.route("bapi/Live/update", OLD_LOGIN, (st, rq) -> {
            Map<String, Object> v = video(st, rq.p("video_id"));
            if (v == null || !"live".equals(v.get("state")) || !rq.user.xid.equals(v.get("zhubo_id"))) {
                return Envelope.oldErr(Envelope.OLD_FAIL, "没有进行中的直播");
            }
            v.put("state", "replay");
            v.put("zb_url", "{host}/live/" + v.get("video_id") + ".m3u8");
            return Envelope.oldOk(null);
        });
        s.route("bapi/Live/getComments", OLD_LOGIN, (st, rq) -> {
            Map<String, Object> v = video(st, rq.p("video_id"));
            if (v == null) {
                return Envelope.oldErr(Envelope.OLD_FAIL, "视频不存在");
            }
            int limit = Math.max(1, rq.i("limit", 20));
            List<Object> all;
            synchronized (v) {
                all = new ArrayList<>((List<?>) v.get("comments"));
            }
            return Envelope.oldOk(State.page(all, (Math.max(1, rq.i("page", 1)) - 1) * limit, limit));
        });
    }

    /** Keeps a comment said in a live room (the video id) for its replay. */
    static void addComment(State st, String videoId, State.User u, String name, String avatar, String content) {
        Map<String, Object> v = video(st, videoId);
        if (v == null) {
            return;
        }
        synchronized (v) {
            long started = ((Number) v.getOrDefault("started", System.currentTimeMillis())).longValue();
            @SuppressWarnings("unchecked")
            List<Object> cs = (List<Object>) v.get("comments");
            cs.add(State.obj("xdy_id", u.xid, "name", name, "avatar", avatar, "content", content,
                    "period", (System.currentTimeMillis() - started) / 1000, "time", System.currentTimeMillis() / 1000));
        }
    }

    private static Object contacts(State st, Req rq) {
        String kw = rq.p("keyword").trim();
        Map<String, List<Object>> byLetter = new java.util.TreeMap<>();
        for (String uid : friends(rq.user)) {
            Map<String, Object> p = peer(st, uid);
            if (p == null) {
                continue;
            }
            Map<String, Object> it = item(st, rq.user, p);
            if (kw.isEmpty() || String.valueOf(it.get("nickname")).contains(kw) || String.valueOf(it.get("remark")).contains(kw)) {
                byLetter.computeIfAbsent(letter(String.valueOf(it.get("nickname"))), k -> new ArrayList<>()).add(it);
            }
        }
        List<Object> list = new ArrayList<>();
        int n = 0;
        for (Map.Entry<String, List<Object>> e : byLetter.entrySet()) {
            list.add(State.obj("letter", e.getKey(), "data", e.getValue()));
            n += e.getValue().size();
        }
        return Envelope.oldOk(State.obj("count_view", String.valueOf(n), "list", list));
    }

    /** Peers in a city (all cities when none is given), by keyword, not yet friends, paged by uid. */
    private static Object circle(State st, Req rq) {
        String kw = rq.p("keyword").trim();
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> p : peers(st)) {
            String uid = String.valueOf(p.get("uid"));
            if (uid.equals(rq.user.xid) || (rq.has("zone_id") && !rq.p("zone_id").equals(String.valueOf(p.get("zone_id"))))) {
                continue;
            }
            if (kw.isEmpty() || String.valueOf(p.get("name")).contains(kw) || String.valueOf(p.get("bank_name")).contains(kw)) {
                all.add(item(st, rq.user, p));
            }
        }
        int from = 0;
        for (int k = 0; k < all.size() && rq.has("pg_id"); k++) {
            if (rq.p("pg_id").equals(all.get(k).get("uid"))) {
                from = k + 1;
            }
        }
        List<Map<String, Object>> page = State.page(all, from, Math.max(1, rq.i("limit", 20)));
        String pin = from + page.size() < all.size() ? String.valueOf(page.get(page.size() - 1).get("uid")) : "";
        return Envelope.oldList(State.obj("total_count", all.size(), "items", page), pin);
    }

    /** A friend request; two requests between the same pair make them friends. */
    private static Object add(State st, Req rq) {
        String uid = rq.p("uid");
        if (uid.equals(rq.user.xid) || peer(st, uid) == null) {
            return Envelope.oldErr(Envelope.OLD_FAIL, "不能添加该用户");
        }
        if (friends(rq.user).contains(uid)) {
            return Envelope.oldErr(Envelope.OLD_FAIL, "你们已经是同行好友");
        }
        State.User other = st.usersByXid.get(uid);
        if (other != null && set(other, REQUESTS).remove(rq.user.xid)) {
            friends(rq.user).add(uid);
            friends(other).add(rq.user.xid);
            return Envelope.oldOk(State.obj("is_friend", 1));
        }
        set(rq.user, REQUESTS).add(uid);
        return Envelope.oldOk(State.obj("is_friend", 2));
    }

    /** A peer as the lists and the homepage show it to this user. */
    private static Map<String, Object> item(State st, State.User me, Map<String, Object> p) {
        String uid = String.valueOf(p.get("uid"));
        String remark = remarks(me).getOrDefault(uid, "");
        int friend = friends(me).contains(uid) ? 1 : set(me, REQUESTS).contains(uid) ? 2 : 0;
        return State.obj("uid", uid, "cid", uid, "im_id", "hd" + uid, "name", p.get("name"), "nickname", p.get("name"),
                "remark", remark, "avatar_img", p.getOrDefault("avatar_img", "{host}/img/avatar.png"),
                "icon", p.getOrDefault("avatar_img", "{host}/img/avatar.png"), "tel", p.getOrDefault("tel", ""),
                "mobile", p.getOrDefault("tel", ""), "bank_name", p.getOrDefault("bank_name", ""),
                "zone_name", p.getOrDefault("zone_name", ""), "c_remark", p.getOrDefault("c_remark", ""),
                "is_store", p.getOrDefault("is_store", 0), "url", "{host}/home/home_page?uid=" + uid,
                "is_friend", friend, "status", friend, "black", 0, "is_no_disturb", 0);
    }

    private static List<Map<String, Object>> peers(State st) {
        List<Map<String, Object>> out = new ArrayList<>(st.<List<Map<String, Object>>>data("peer_circle.json"));
        for (State.User u : st.usersByXid.values()) {
            Map<String, Object> pr = u.profile;
            Object zone = pr.get("zone_id");
            out.add(State.obj("uid", u.xid, "name", pr.getOrDefault("name", ""), "tel", u.mobile,
                    "avatar_img", pr.getOrDefault("avatar_img", ""), "bank_name", pr.getOrDefault("b_name", ""),
                    "zone_id", zone instanceof Map ? ((Map<?, ?>) zone).get("id") : "",
                    "zone_name", zone instanceof Map ? ((Map<?, ?>) zone).get("val") : "",
                    "c_remark", pr.getOrDefault("remark", ""), "is_store", pr.getOrDefault("is_store", 0)));
        }
        return out;
    }

    private static Map<String, Object> peer(State st, String uid) {
        for (Map<String, Object> p : peers(st)) {
            if (String.valueOf(p.get("uid")).equals(uid)) {
                return p;
            }
        }
        return null;
    }

    private static String name(State st, String uid) {
        Map<String, Object> p = peer(st, uid);
        return p == null ? uid : String.valueOf(p.get("name"));
    }

    /** Users who asked this user and are not answered yet. */
    private static List<String> requestsTo(State st, State.User me) {
        List<String> out = new ArrayList<>();
        for (State.User u : st.usersByXid.values()) {
            if (set(u, REQUESTS).contains(me.xid)) {
                out.add(u.xid);
            }
        }
        return out;
    }

    private static Set<String> friends(State.User u) {
        return set(u, FRIENDS);
    }

    @SuppressWarnings("unchecked")
    private static Set<String> set(State.User u, String key) {
        return (Set<String>) u.store.computeIfAbsent(key, k -> Collections.synchronizedSet(new LinkedHashSet<String>()));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, String> remarks(State.User u) {
        return (Map<String, String>) u.store.computeIfAbsent(REMARKS, k -> new java.util.concurrent.ConcurrentHashMap<String, String>());
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> videos(State st) {
        return (List<Map<String, Object>>) st.store.computeIfAbsent(VIDEOS, k -> Collections.synchronizedList(new ArrayList<>()));
    }

    private static Map<String, Object> video(State st, String id) {
        List<Map<String, Object>> all = videos(st);
        synchronized (all) {
            for (Map<String, Object> v : all) {
                if (String.valueOf(v.get("video_id")).equals(id)) {
                    return v;
                }
            }
        }
        return null;
    }

    /** The user's own latest video (application, booked, live or replay). */
    private static Map<String, Object> own(State st, State.User u) {
        List<Map<String, Object>> all = videos(st);
        synchronized (all) {
            for (int k = all.size() - 1; k >= 0; k--) {
                if (u.xid.equals(all.get(k).get("zhubo_id"))) {
                    return all.get(k);
                }
            }
        }
        return null;
    }

    private static String letter(String name) {
        return name.isEmpty() ? "#" : name.substring(0, 1).toUpperCase();
    }
}
