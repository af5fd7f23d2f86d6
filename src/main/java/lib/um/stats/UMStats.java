/*
 * Thin static wrappers over MobclickAgent. Activity resume starts the named page and then the
 * session, and pause ends them in the same order. Fragments report only the page start and end.
 * The name given to a start call is the one to give to the matching end call.
 */
package lib.um.stats;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * 友盟统计: 页面(activity/fragment)的进入离开和自定义事件
 */
public class UMStats {

    public static void init(boolean isDebug) {
        // Only switches the agent's debug mode; nothing else is set up here.
        MobclickAgent.setDebugMode(isDebug);
    }

    public static void onActivityResume(Context context, String name) {
        MobclickAgent.onPageStart(name);
        MobclickAgent.onResume(context);
    }

    public static void onActivityPause(Context context, String name) {
        MobclickAgent.onPageEnd(name);
        MobclickAgent.onPause(context);
    }

    public static void onFragmentVisible(String name) {
        MobclickAgent.onPageStart(name);
    }

    public static void onFragmentInvisible(String name) {
        MobclickAgent.onPageEnd(name);
    }

    public static void onEvent(Context context, String id) {
        MobclickAgent.onEvent(context, id);
    }

    public static void onEvent(Context context, String id, HashMap<String, String> map) {
        MobclickAgent.onEvent(context, id, map);
    }
}
