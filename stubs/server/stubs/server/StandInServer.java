package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;

/**
 * Stand-in for the app's backend, which cannot be had: both of its HTTP APIs on one loopback
 * server, with in-memory state.
 * <ul>
 * <li>Old API ("interface" host; NetworkRequestFactory, BaseNetworkRequestFactory): envelope
 * {rs_code, rs_msg, details, pin_id}, 1000 = ok. Global params auth_tms/auth_did/auth_dsig/
 * auth_uid/auth_usig are checked: dsig = md5(tms + device key), usig = md5(tms + user key).</li>
 * <li>New API ("/xdq/..." paths; newNetWork.NetworkRequestUtils): envelope
 * {result_code, result_msg, data}, 0 = ok. Headers X-OAuth-AppId/-Timestamp/-Noncestr/-System/
 * -Version/-Signature and params access_token, mobile_id are checked: signature = md5 of the
 * seven values sorted by key as "k=v&..." followed by "&secret=" + the app secret.</li>
 * </ul>
 * Start: {@code new StandInServer().start()} returns the base URL (http://127.0.0.1:port, any free
 * port); point the app at it with the system property {@code app.host} (read by
 * lib.hd.network.BaseUrlUtil). {@code stop()} ends it. Also runnable: {@code java
 * stubs.server.StandInServer [port]}.
 * <p>
 * Data files (content: config, home page, cities, orders...) are read from the file system, from
 * {@code stubs/server/data/} relative to the working directory (the repo root under Maven), or
 * from the directory named by the system property {@code stand_in.data}. A "{host}" inside a
 * data string is replaced by the server's base URL when sent.
 * <p>
 * Endpoints live in handler maps (path, lower-cased and without the leading "/", to a function of
 * state and request); each Endpoints* class adds its own in register(). SMS codes are not sent
 * anywhere: they are logged and readable through {@link #lastSmsCode(String)}.
 */
public class StandInServer {

    /** The app secret the new API signs with (newNetWork.GlobalParamKey.Secret). */
    public static final String SECRET = System.getProperty("stand_in.secret", "YOUR_APP_SECRET");

    /** What a route checks before its handler runs. */
    public enum Kind {
        /** Old API; device signature checked when a did is sent; user resolved when sent. */
        OLD,
        /** Old API; a signed-in user is required (rs_code 9023 otherwise). */
        OLD_LOGIN,
        /** New API; signature checked, no token needed (device registration). */
        NEW_OPEN,
        /** New API; signature and a known access token required. */
        NEW,
        /** New API; also a logged-in session (result_code -6 otherwise). */
        NEW_LOGIN,
        /** No envelope, no checks (images). */
        RAW
    }

    public interface Handler {
        /** Returns the reply: a Map/List (sent as JSON), a String or a byte[] (sent as is). */
        Object handle(State st, Req rq) throws Exception;
    }

    static final class Route {
        final Kind kind;
        final Handler handler;

        Route(Kind kind, Handler handler) {
            this.kind = kind;
            this.handler = handler;
        }
    }

    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final State state;
    private HttpServer server;
    private Front front;
    private String baseUrl;
    /** The live comment channel (WebSocket) on a second loopback port, with the HTTP server. */
    private LiveComments liveComments;
    private String liveUrl;

    public StandInServer() {
        String dir = System.getProperty("stand_in.data");
        Path p = dir != null ? Paths.get(dir) : Paths.get("stubs", "server", "data");
        if (dir == null && !Files.isDirectory(p)) {
            // Started from a sub-directory: look upwards for the repo's copy.
            for (Path up = Paths.get("").toAbsolutePath(); up != null; up = up.getParent()) {
                if (Files.isDirectory(up.resolve(p))) {
                    p = up.resolve(p);
                    break;
                }
            }
        }
        state = new State(p);
        EndpointsStart.register(this);
        EndpointsHome.register(this);
        EndpointsOrders.register(this);
        EndpointsShop.register(this);
        EndpointsUser.register(this);
        EndpointsPush.register(this);
        EndpointsVip.register(this);
        EndpointsPromotion.register(this);
        EndpointsFind.register(this);
        EndpointsPeer.register(this);
        EndpointsCustomers.register(this);
        EndpointsOldOrders.register(this);
        EndpointsOldMe.register(this);
        EndpointsReview.register(this);
        EndpointsOldCustomers.register(this);
        EndpointsReg.register(this);
    }

    /** Adds or replaces an endpoint. path as the app writes it, with or without a leading "/". */
    public void route(String path, Kind kind, Handler handler) {
        routes.put(key(path), new Route(kind, handler));
    }

    private static String key(String path) {
        String k = path.replaceAll("/+", "/");
        k = k.startsWith("/") ? k.substring(1) : k;
        while (k.endsWith("/")) {
            k = k.substring(0, k.length() - 1);
        }
        return k.toLowerCase();
    }

    /** The route for a path, else the one for its nearest parent path ("img" serves img/a.png). */
    private Route find(String k) {
        for (String p = k; ; p = p.substring(0, p.lastIndexOf('/'))) {
            Route r = routes.get(p);
            if (r != null || p.indexOf('/') < 0) {
                return r;
            }
        }
    }

    public State state() {
        return state;
    }

    /** Starts on 127.0.0.1, any free port; returns the base URL without a trailing "/". */
    public synchronized String start() throws IOException {
        return start(0);
    }

    public synchronized String start(int port) throws IOException {
        if (server != null) {
            return baseUrl;
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        front = Front.open(port, server.getAddress().getPort());
        baseUrl = "http://127.0.0.1:" + front.port();
        liveComments = new LiveComments(state);
        try {
            liveUrl = liveComments.begin();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException(e);
        }
        log("started at " + baseUrl + ", data " + state.dataDirName());
        return baseUrl;
    }

    public synchronized void stop() {
        if (server != null) {
            front.close();
            server.stop(0);
            server = null;
            liveComments.end();
            liveComments = null;
            log("stopped");
        }
    }

    public String baseUrl() {
        return baseUrl;
    }

    /** ws://127.0.0.1:port of the live comment channel, null before start(). */
    public String liveUrl() {
        return liveUrl;
    }

    /** The last SMS code sent to this mobile number, or null. */
    public String lastSmsCode(String mobile) {
        return state.smsCodes.get(mobile);
    }

    /** Lines logged so far: each request, its reply code and the SMS codes sent. */
    public List<String> log() {
        return state.log();
    }

    void log(String line) {
        state.log(line);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            Req rq = read(ex);
            Route route = find(key(rq.path));
            Object reply;
            int status = 200;
            if (route == null) {
                status = 404;
                reply = Envelope.newErr(404, "no such endpoint: " + rq.path);
            } else {
                reply = Auth.check(state, route.kind, rq);
                if (reply == null) {
                    reply = route.handler.handle(state, rq);
                }
            }
            byte[] body;
            String type = "application/json; charset=utf-8";
            if (reply instanceof byte[]) {
                body = (byte[]) reply;
                type = "image/png";
            } else {
                String text = reply instanceof String ? (String) reply : Json.write(reply);
                if (text.startsWith("<")) {
                    type = "text/html; charset=utf-8";
                }
                body = text.replace("{host}", baseUrl).getBytes(StandardCharsets.UTF_8);
            }
            log(rq.method + " " + rq.path + " " + rq.params.keySet() + " -> " + status + " "
                    + (reply instanceof Map ? codeOf((Map<?, ?>) reply) : ""));
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(status, body.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        } catch (Exception e) {
            log("error " + ex.getRequestURI() + ": " + e);
            byte[] body = Json.write(Envelope.newErr(500, String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(500, body.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        } finally {
            ex.close();
        }
    }

    private static String codeOf(Map<?, ?> m) {
        Object c = m.containsKey("rs_code") ? m.get("rs_code") : m.get("result_code");
        Object msg = m.containsKey("rs_msg") ? m.get("rs_msg") : m.get("result_msg");
        return c == null ? "" : c + " " + msg;
    }

    private static Req read(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath();
        Req rq = new Req(ex.getRequestMethod(), decode(path));
        Req.putAll(rq.headers, ex.getRequestHeaders());
        parseForm(rq.params, ex.getRequestURI().getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        String type = rq.header("content-type");
        if (type.startsWith("multipart/form-data")) {
            Multipart.parse(body, type, rq);
        } else if (body.length > 0 && type.contains("json")) {
            Object v = Json.parse(new String(body, StandardCharsets.UTF_8));
            if (v instanceof Map) {
                for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                    rq.params.put(String.valueOf(e.getKey()), e.getValue() instanceof String
                            ? (String) e.getValue() : Json.write(e.getValue()));
                }
            }
        } else if (body.length > 0) {
            parseForm(rq.params, new String(body, StandardCharsets.UTF_8));
        }
        return rq;
    }

    static void parseForm(Map<String, String> into, String raw) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(decode(k), decode(v));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** A small solid-colour PNG (w x h), for icons and banners the data files name. */
    static byte[] png(int w, int h, int rgb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < h; y++) {
                raw.write(0);
                for (int x = 0; x < w; x++) {
                    raw.write(rgb >> 16 & 0xff);
                    raw.write(rgb >> 8 & 0xff);
                    raw.write(rgb & 0xff);
                }
            }
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            try (java.util.zip.DeflaterOutputStream d = new java.util.zip.DeflaterOutputStream(z)) {
                d.write(raw.toByteArray());
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
            java.nio.ByteBuffer ih = java.nio.ByteBuffer.allocate(13).putInt(w).putInt(h);
            ih.put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0);
            chunk(out, "IHDR", ih.array());
            chunk(out, "IDAT", z.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        out.write(java.nio.ByteBuffer.allocate(4).putInt(data.length).array());
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** Signature of the new API over its global values (see the class comment). */
    public static String newApiSignature(Map<String, String> values) {
        StringBuilder b = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(values).entrySet()) {
            b.append(e.getKey()).append('=').append(e.getValue() == null ? "" : e.getValue()).append('&');
        }
        b.append("secret=").append(SECRET);
        return State.md5(b.toString());
    }

    public static void main(String[] args) throws Exception {
        StandInServer s = new StandInServer();
        System.out.println(s.start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
        Thread.currentThread().join();
    }
}
