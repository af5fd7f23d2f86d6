/*
 * Builds URL query strings from name/value pairs, URL-encoding each name and value as UTF-8 and
 * joining the pairs with '&' in list order.
 */
package lib.network;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import lib.network.param.NameValuePair;

public class NetworkUtil {

    /**
     * 把参数(utf-8编码)拼到url的query上
     */
    public static String generateGetUrl(String url, List<? extends NameValuePair> params) {
        if (params == null || params.isEmpty()) {
            return url;
        }
        return url + (url.contains("?") ? '&' : '?') + toQuery(params);
    }

    /**
     * 参数拼成 "k=v&k=v" (utf-8编码)
     */
    public static String toQuery(List<? extends NameValuePair> params) {
        StringBuilder sb = new StringBuilder();
        for (NameValuePair p : params) {
            // Adds '&' between pairs only, so there is no leading or trailing separator.
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(encode(p.getName())).append('=').append(encode(p.getValue()));
        }
        return sb.toString();
    }

    private static String encode(String s) {
        // A null name or value encodes as empty, so a pair with a null value becomes "k=".
        if (s == null) {
            return "";
        }
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this fallback only covers a
            // broken runtime.
            return s;
        }
    }
}
