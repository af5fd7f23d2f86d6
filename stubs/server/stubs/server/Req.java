package stubs.server;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in server (see StandInServer): one request as the handlers see it. Query and
 * form (or multipart) fields are merged into params; uploaded files keep their name and size.
 * The auth check fills device, token and user before the handler runs.
 */
public class Req {
    public final String method;
    public final String path;
    public final Map<String, String> params = new LinkedHashMap<>();
    /** Header names in lower case. */
    public final Map<String, String> headers = new LinkedHashMap<>();
    /** Uploaded files: field name to file name and byte count. */
    public final Map<String, String> files = new LinkedHashMap<>();
    /** Uploaded files' bytes, by field name. */
    public final Map<String, byte[]> fileData = new LinkedHashMap<>();

    public State.Device device;
    public State.Session session;
    public State.User user;

    public Req(String method, String path) {
        this.method = method;
        this.path = path;
    }

    /** The parameter's value, "" when absent. */
    public String p(String key) {
        String v = params.get(key);
        return v == null ? "" : v;
    }

    public boolean has(String key) {
        String v = params.get(key);
        return v != null && !v.isEmpty();
    }

    public int i(String key, int def) {
        try {
            return Integer.parseInt(p(key).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public String header(String name) {
        String v = headers.get(name.toLowerCase());
        return v == null ? "" : v;
    }

    static void putAll(Map<String, String> into, Map<String, List<String>> from) {
        for (Map.Entry<String, List<String>> e : from.entrySet()) {
            if (e.getKey() != null && !e.getValue().isEmpty()) {
                into.put(e.getKey().toLowerCase(), e.getValue().get(0));
            }
        }
    }
}
