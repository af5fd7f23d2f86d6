package lib.volley.network;

import java.util.List;

import lib.network.NetworkUtil;
import lib.network.param.NameValuePair;
import lib.volley.network.bean.param.KeyValue;

public class UrlBuilder {

    /**
     * 把参数(utf-8编码)拼到url的query上
     */
    public static String build(String url, List<KeyValue> params) {
        return NetworkUtil.generateGetUrl(url, params);
    }

    /**
     * 鉴权参数拼成 "k=v&k=v" (utf-8编码), as sent in a login body's auth key
     */
    public static String buildAuthKey(List<NameValuePair> params) {
        return NetworkUtil.toQuery(params);
    }
}
