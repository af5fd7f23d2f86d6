package lib.volley.network;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import lib.network.param.NameValuePair;
import lib.volley.network.bean.param.KeyValue;

public class UrlBuilder {

    /**
     * 把参数(utf-8编码)拼到url的query上
     */
    public static String build(String url, List<KeyValue> params) {
        if (params == null || params.isEmpty()) {
            return url;
        }
        StringBuilder sb = new StringBuilder(url);
        sb.append(url.contains("?") ? '&' : '?');
        for (int i = 0; i < params.size(); i++) {
            KeyValue kv = params.get(i);
            if (i > 0) {
                sb.append('&');
            }
            sb.append(encode(kv.getKey())).append('=').append(encode(kv.getValue()));
        }
        return sb.toString();
    }

    /**
     * 鉴权参数拼成 "k=v&k=v" (utf-8编码), as sent in a login body's auth key
     */
    public static String buildAuthKey(List<NameValuePair> params) {
        StringBuilder sb = new StringBuilder();
        for (NameValuePair p : params) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(encode(p.getName())).append('=').append(encode(p.getValue()));
        }
        return sb.toString();
    }

    private static String encode(String s) {
        if (s == null) {
            return "";
        }
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }
}
