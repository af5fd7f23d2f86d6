package com.ixtetix.app.utils;

import android.app.Activity;
import android.content.Intent;

import com.ixtetix.app.activity.popup.LiveSharePopup;

/**
 * App-wide actions shared by several screens.
 */
public class AppUtils {

    /**
     * Opens the share panel for a page (the live share popup reads live_url, live_title and
     * live_content).
     */
    public static void share(Activity act, String url, String title, String content) {
        Intent intent = new Intent(act, LiveSharePopup.class);
        intent.putExtra("live_url", url);
        intent.putExtra("live_title", title);
        intent.putExtra("live_content", content);
        act.startActivity(intent);
    }

    // other-version screens

    /**
     * Opens the screen an app-scheme link names (its path is the screen tag, its query the
     * parameters), as ActivityUtil does for the current scheme host.
     */
    public static void openSchemeUrl(Activity act, String url) throws org.json.JSONException {
        ActivityUtil util = ActivityUtil.getInstance();
        String decodeUrl = java.net.URLDecoder.decode(url);
        util.startActivityByParam(act, util.getPathByUrl(decodeUrl), util.getQueryByUrl(decodeUrl));
    }

    // old 我的 page

    /**
     * Opens a web page in the given web view screen (url extra); jsTitle lets the page set the
     * title.
     */
    public static void startWebView(Activity act, Class<?> clz, String url, boolean jsTitle) {
        Intent intent = new Intent(act, clz);
        intent.putExtra("url", url);
        intent.putExtra("js_title", jsTitle);
        act.startActivity(intent);
    }
}
