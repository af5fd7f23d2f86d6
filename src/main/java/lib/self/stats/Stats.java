/*
 * Static front for usage statistics that forwards activity, fragment and event calls to UMStats.
 * init must run first to set the debug flag. After init(true), every other method returns before
 * reaching UMStats, but init itself still passes the flag on.
 */
package lib.self.stats;

import android.content.Context;

import java.util.HashMap;

import lib.um.stats.UMStats;

/**
 * 统计
 */
public class Stats {
    /**
     * Starts as false, so any call made before init is forwarded and reported.
     */
    private static boolean mIsDebug;
    public static void init(boolean isDebug) {
        mIsDebug = isDebug;
        //友盟统计
        UMStats.init(isDebug);
    }

    public static void onActivityResume(Context context, String name) {
        if (mIsDebug) {
            return;
        }
        //友盟统计
        UMStats.onActivityResume(context, name);
    }

    public static void onActivityPause(Context context, String name) {
        if (mIsDebug) {
            return;
        }
        //友盟统计
        UMStats.onActivityPause(context, name);
    }

    public static void onFragmentVisible(String name) {
        if (mIsDebug) {
            return;
        }
        //友盟统计
        UMStats.onFragmentVisible(name);
    }

    public static void onFragmentInvisible(String name) {
        if (mIsDebug) {
            return;
        }
        //友盟统计
        UMStats.onFragmentInvisible(name);
    }

    public static void onEvent(Context context, String pageName) {
        if (mIsDebug) {
            return;
        }
        //友盟统计
        UMStats.onEvent(context, pageName);
    }

    /**
     * The map is passed on unchanged as the event's attributes.
     */
    public static void onEvent(Context context, String pageName, HashMap<String, String> map) {
        if (mIsDebug) {
            return;
        }
        //友盟统计
        UMStats.onEvent(context, pageName, map);
    }
}
