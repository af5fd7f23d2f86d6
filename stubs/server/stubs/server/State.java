package stubs.server;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the stand-in server (see StandInServer): everything it knows, in memory. Devices (old
 * API did/key), sessions (new API access tokens), users and their passwords, SMS codes sent, and
 * the content read from the data files.
 */
public class State {

    /** Old API device: id and the key it signs auth_dsig with. */
    public static class Device {
        public final String did;
        public final String key;

        Device(String did, String key) {
            this.did = did;
            this.key = key;
        }
    }

    /** New API session: an access token, the device (mobile_id) and the user once logged in. */
    public static class Session {
        public final String token;
        public final String mobileId;
        public volatile User user;
        public volatile String pushId = "";

        Session(String token, String mobileId) {
            this.token = token;
            this.mobileId = mobileId;
        }
    }

    /** A registered user. profile holds the UserModel fields the app reads (data/user.json). */
    public static class User {
        public final String xid;
        public final String mobile;
        public volatile String ukey;
        public volatile String pwdHash = "";
        public final Map<String, Object> profile;
        /** Free per-user store for later parts (filters, follow-ups, grabbed orders...). */
        public final Map<String, Object> store = new ConcurrentHashMap<>();

        User(String xid, String mobile, String ukey, Map<String, Object> profile) {
            this.xid = xid;
            this.mobile = mobile;
            this.ukey = ukey;
            this.profile = profile;
        }
    }

    public final Map<String, Device> devices = new ConcurrentHashMap<>();
    public final Map<String, Session> sessions = new ConcurrentHashMap<>();
    public final Map<String, User> usersByMobile = new ConcurrentHashMap<>();
    public final Map<String, User> usersByXid = new ConcurrentHashMap<>();
    /** mobile to the last SMS code sent and when (ms). */
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    public final Map<String, Long> smsTimes = new ConcurrentHashMap<>();
    /** Push ids reported by the old API (bapi/sys/up_push_code), by did. */
    public final Map<String, String> pushCodes = new ConcurrentHashMap<>();
    /** Free store for later parts. */
    public final Map<String, Object> store = new ConcurrentHashMap<>();

    private final List<String> log = Collections.synchronizedList(new ArrayList<>());
    private final Path dataDir;
    private final Map<String, Object> dataCache = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextXid = 10001;

    public State(Path dataDir) {
        this.dataDir = dataDir;
    }

    /** Adds a line to the server's log (kept, and printed with a "[stand-in]" prefix). */
    public void log(String line) {
        log.add(line);
        System.out.println("[stand-in] " + line);
    }

    public List<String> log() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    public String dataDirName() {
        return dataDir.toAbsolutePath().toString();
    }

    /** A data file's JSON (a fresh copy each call, so callers may change it). */
    public <T> T data(String name) {
        Object v = dataCache.computeIfAbsent(name, n -> {
            try {
                return Json.parse(new String(Files.readAllBytes(dataDir.resolve(n)), StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new IllegalStateException("stand-in data file " + dataDir.resolve(n), e);
            }
        });
        @SuppressWarnings("unchecked")
        T t = (T) Json.copy(v);
        return t;
    }

    public Map<String, Object> dataObject(String name) {
        return data(name);
    }

    public String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format("%02x", x & 0xff));
        }
        return s.toString();
    }

    public String randomDigits(int n) {
        StringBuilder s = new StringBuilder();
        for (int k = 0; k < n; k++) {
            s.append(random.nextInt(10));
        }
        return s.toString();
    }

    public Device newDevice() {
        Device d = new Device("D" + randomHex(8), randomHex(16));
        devices.put(d.did, d);
        return d;
    }

    public Session newSession(String mobileId, User user) {
        Session s = new Session(randomHex(20), mobileId == null ? "" : mobileId);
        s.user = user;
        sessions.put(s.token, s);
        return s;
    }

    /** Makes a user for a mobile number that has none (code login registers). */
    public synchronized User newUser(String mobile) {
        String xid = String.valueOf(nextXid++);
        Map<String, Object> profile = data("user.json");
        profile.put("u", xid);
        profile.put("xid", xid);
        profile.put("mobile", mobile);
        profile.put("name", mobile.length() >= 4 ? "用户" + mobile.substring(mobile.length() - 4) : mobile);
        // The chat account (EndpointsPeer names chat users "hd" + uid).
        profile.put("im_id", "hd" + xid);
        profile.put("im_pwd", randomHex(8));
        User u = new User(xid, mobile, randomHex(16), profile);
        usersByMobile.put(mobile, u);
        usersByXid.put(xid, u);
        return u;
    }

    public String passwordHash(User u, String pwd) {
        return sha256(u.xid + ":" + pwd);
    }

    public static String md5(String s) {
        return digest("MD5", s);
    }

    public static String sha256(String s) {
        return digest("SHA-256", s);
    }

    private static String digest(String alg, String s) {
        try {
            byte[] d = MessageDigest.getInstance(alg).digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder b = new StringBuilder();
            for (byte x : d) {
                b.append(String.format("%02x", x & 0xff));
            }
            return b.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A list page: items from offset, at most limit of them. */
    public static <T> List<T> page(List<T> all, int offset, int limit) {
        List<T> out = new ArrayList<>();
        for (int k = Math.max(0, offset); k < all.size() && out.size() < Math.max(0, limit); k++) {
            out.add(all.get(k));
        }
        return out;
    }

    public static Map<String, Object> obj(Object... kv) {
        return Json.map(kv);
    }

    public static Map<String, Object> emptyObj() {
        return new LinkedHashMap<>();
    }
}
