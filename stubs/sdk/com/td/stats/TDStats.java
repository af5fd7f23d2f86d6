// Stand-in for the TalkingData stats SDK: events and page timings are accepted and dropped.
package com.td.stats;

import android.content.Context;

import java.util.Map;

public class TDStats {

    public static void onEvent(Context context, String eventId) {
    }

    public static void onEvent(Context context, String eventId, String label, Map<String, String> params) {
    }

    public static void onPageStart(Context context, String pageName) {
    }

    public static void onPageEnd(Context context, String pageName) {
    }
}
