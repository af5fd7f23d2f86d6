/*
 * Appends each field of a JSON object to a URL as name=value pairs, choosing '?' or '&' as the
 * first separator by whether the URL already holds a query.
 */
package com.zenbevio.secure.util;

import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;

/**
 * Appends a JSON object's fields to a URL as its query (URL-encoded, UTF-8 unless a charset is
 * given).
 */
public class UrlBuilder {

    public static String build(String url, JSONObject params, String charset) {
        // A null url counts as empty, so the result can then start with '?'.
        StringBuilder b = new StringBuilder(url == null ? "" : url);
        if (params == null || params.length() == 0) {
            return b.toString();
        }
        // Any '?' already in the URL means a query exists, so the new pairs join it with '&'; e.g.
        // "a?x=1" with {y:"2"} gives "a?x=1&y=2".
        b.append(b.indexOf("?") < 0 ? '?' : '&');
        String cs = charset == null ? "UTF-8" : charset;
        Iterator<String> keys = params.keys();
        try {
            while (keys.hasNext()) {
                String k = keys.next();
                b.append(URLEncoder.encode(k, cs)).append('=').append(URLEncoder.encode(params.optString(k), cs));
                // The separator goes only between pairs, so the result never ends with '&'.
                if (keys.hasNext()) {
                    b.append('&');
                }
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalArgumentException(e);
        }
        return b.toString();
    }
}
