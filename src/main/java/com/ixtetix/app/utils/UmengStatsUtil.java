/*
 * Keeps the time of each event id's last report in SpUmengStats under the id itself and checks it
 * before reporting again.
 */
package com.ixtetix.app.utils;

import android.content.Context;

import com.ixtetix.app.sp.SpUmengStats;
import com.umeng.analytics.MobclickAgent;

import lib.self.utils.MilliUtil;

/**
 * 友盟事件统计工具类，同一事件一天内只上报一次
 */
public class UmengStatsUtil {

    public static void onUmengEvent(Context context, String id) {
        // An id never reported reads 0, so its first call always reports. A report at 10:00 blocks
        // that id until just after 10:00 the next day.
        long lastTime = SpUmengStats.getInstance().getLong(id, 0);
        long now = System.currentTimeMillis();
        if((now - lastTime) > MilliUtil.day(1)) {
            MobclickAgent.onEvent(context, id);
            SpUmengStats.getInstance().save(id, now);
        }
    }
}
