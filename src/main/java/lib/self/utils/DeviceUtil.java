/*
 * Reads device and app facts: connectivity, the app's version from its package info, the device id
 * behind a permission check, build model and OS version, and a market intent for this app. Most
 * lookups use the context from AppEx.ct(); getIMEI takes its own. Failed lookups give false, 0,
 * "", the caller's default or null instead of throwing.
 */
package lib.self.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;

import lib.self.AppEx;

/**
 * 设备和应用信息
 */
public class DeviceUtil {

    /**
     * True when a network connection is up.
     */
    public static boolean isNetworkEnable() {
        ConnectivityManager cm = (ConnectivityManager) AppEx.ct().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service counts as offline.
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // With no active network the info is null, which also counts as offline.
        return info != null && info.isConnected();
    }

    /**
     * The app's versionCode, 0 when unknown.
     */
    public static int getAppVersion() {
        PackageInfo info = getPackageInfo();
        return info == null ? 0 : info.versionCode;
    }

    public static String getAppVersionName() {
        PackageInfo info = getPackageInfo();
        return info == null ? "" : info.versionName;
    }

    private static PackageInfo getPackageInfo() {
        Context ct = AppEx.ct();
        try {
            // Flag 0 asks only for the basic package info; any failure gives null, which the
            // callers turn into 0 or "".
            return ct.getPackageManager().getPackageInfo(ct.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The device id, or defaultImei when it can't be read (no permission, no phone, empty).
     */
    @SuppressWarnings({"deprecation", "MissingPermission"})
    public static String getIMEI(Context context, String defaultImei) {
        String imei = null;
        try {
            // Checked first so getDeviceId runs only with READ_PHONE_STATE granted; newer Android
            // versions can still throw SecurityException here, which the catch turns into the
            // default.
            if (context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (tm != null) {
                    imei = tm.getDeviceId();
                }
            }
        } catch (Exception e) {
            imei = null;
        }
        // TextUtil.isEmpty also counts blank text and the text "null" as empty, so those give
        // defaultImei too.
        return TextUtil.isEmpty(imei) ? defaultImei : imei;
    }

    public static String getMobileType() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static int getSDKVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * Opens this app's page in a market app, or null when no market app is installed.
     */
    public static Intent getMarketIntent() {
        Context ct = AppEx.ct();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + ct.getPackageName()));
        // NEW_TASK lets the intent be started from a context that is not an activity, such as the
        // one from AppEx.ct().
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Resolving first avoids ActivityNotFoundException when nothing handles market: links;
        // callers must check for null.
        if (ct.getPackageManager().queryIntentActivities(intent, 0).isEmpty()) {
            return null;
        }
        return intent;
    }
}
