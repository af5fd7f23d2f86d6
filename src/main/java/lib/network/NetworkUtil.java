package lib.network;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import lib.network.param.NameValuePair;

public class NetworkUtil {

    /**
     * 把参数(utf-8编码)拼到url的query上
     */
    public static String generateGetUrl(String url, List<NameValuePair> params) {
        if (params == null || params.isEmpty()) {
            return url;
        }
        StringBuilder sb = new StringBuilder(url);
        sb.append(url.contains("?") ? '&' : '?');
        for (int i = 0; i < params.size(); i++) {
            NameValuePair p = params.get(i);
            if (i > 0) {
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
