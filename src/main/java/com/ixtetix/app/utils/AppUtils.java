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
}
