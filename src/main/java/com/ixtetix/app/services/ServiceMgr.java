/*
 * Starts and stops the app's update services by TService entry, resolving each entry to its
 * service class through App.ct(). On API 26 and above a start goes through startForegroundService,
 * and below that through startService. stopAll stops each entry whose mustStop is set, or every
 * entry when forced.
 */
package com.ixtetix.app.services;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.ixtetix.app.App;

import lib.self.ex.ServiceEx;

public class ServiceMgr {

    public enum TService {
        force_version_update(ForcedUpdateService.class, true),
        app_version_service(AppVersionService.class, true);

        private boolean mMustStop;
        private Class<? extends ServiceEx> mClz;
        TService(Class<? extends ServiceEx> clz, boolean mustStop) {
            mClz = clz;
            mMustStop = mustStop;
        }

        public Class getClz() {
            return mClz;
        }

        public boolean mustStop() { return mMustStop; }


    }


    /**
     * Sends an intent with no extras; use the overload below to pass values such as "app_name" or
     * "update_url".
     */
    public static void startService(TService  ts) {
        Context ct = App.ct();
        Intent it = new Intent();

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ct.startForegroundService(it.setClass(ct, ts.getClz()));
        } else {
            ct.startService(it.setClass(ct, ts.getClz()));
        }
    }

    public static void stopService(TService  ts) {
        Context ct = App.ct();
        Intent it = new Intent(ct, ts.getClz());
        ct.stopService(it);
    }

    /**
     * The caller's intent gets its target class set in place, so its extras reach the service.
     */
    public static void startService(TService  ts, Intent it) {

        Context ct = App.ct();
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ct.startForegroundService(it.setClass(ct, ts.getClz()));
        } else {
            ct.startService(it.setClass(ct, ts.getClz()));
        }

    }

    public static void stopAll(boolean bForce) {
        TService[] arrTS = TService.values();
        for (int i = 0; i < arrTS.length; i++) {
            // Both current entries have mustStop true, so stopAll(false) also stops both.
            if (bForce || arrTS[i].mustStop()) {
                stopService(arrTS[i]);
            }
        }


    }

}
