/*
 * Wraps a share so that starting it logs a "share" event and a later onShareComplete logs
 * "share_complete", both with the platform as a parameter. share stores the platform and the app
 * context in static fields. Completion is therefore reported for the most recent share only, and
 * nothing is logged before the first share.
 */
package lib.um.share;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.HashMap;

import lib.um.stats.UMStats;

/**
 * 带统计的分享: 发起时记"share", 完成时记"share_complete", 均带平台
 */
public class ShareStats {

    private static final String KShare = "share";
    private static final String KShareComplete = "share_complete";
    private static final String KPlatform = "platform";

    private static Context sContext;
    private static SHARE_MEDIA sMedia;

    public static void share(SHARE_MEDIA media, Activity act, String title, String content, String url, UMImage image) {
        // The application context is kept rather than the activity, so the static field does not
        // hold on to the activity.
        sContext = act.getApplicationContext();
        sMedia = media;
        UMStats.onEvent(act, KShare, platform(media));
        UMSocialShareUtil.postShare(media, act, title, content, url, image);
    }

    /**
     * 最近一次{@link #share}完成时调用
     */
    public static void onShareComplete() {
        if (sContext != null) {
            UMStats.onEvent(sContext, KShareComplete, platform(sMedia));
        }
    }

    private static HashMap<String, String> platform(SHARE_MEDIA media) {
        HashMap<String, String> map = new HashMap<>();
        // String.valueOf gives the enum constant's name, or "null" when media is null.
        map.put(KPlatform, String.valueOf(media));
        return map;
    }
}
