package com.ixtetix.app.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.ixtetix.app.App;
import com.ixtetix.app.activity.user.LoginActivity;
import com.ixtetix.app.sp.SpUser;

import java.security.SecureRandom;
import java.util.Locale;

import lib.self.ex.TitleBarEx;
import lib.self.utils.DeviceUtil;

/**
 * Small app helpers: logout, random strings, phone number masks and checks, calls and SMS,
 * time texts, list empty views.
 */
public class Utils {

    private static final String KLetters = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final String KDigits = "0123456789";
    private static final SecureRandom KRandom = new SecureRandom();

    /**
     * Forgets the local user (profile, login state, uid, ukey and token) and opens the login
     * screen on a fresh task, so no screen of the logged-in user stays behind it.
     */
    public static void userLogout() {
        SpUser.getInstance().setUserModel(null);
        Intent intent = new Intent(App.ct(), LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        App.ct().startActivity(intent);
    }

    /**
     * @param onlyDigits true for digits only, else letters and digits
     */
    public static String getRandomString(int length, boolean onlyDigits) {
        String chars = onlyDigits ? KDigits : KLetters;
        StringBuilder b = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            b.append(chars.charAt(KRandom.nextInt(chars.length())));
        }
        return b.toString();
    }

    /** 138****5678; anything that is not an 11-digit number comes back as it is. */
    public static String hideMiddlePhone(String phone) {
        if (phone == null || phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /** 138********; numbers shorter than 8 characters come back as they are. */
    public static String hideLastEightPhone(String phone) {
        if (phone == null || phone.length() < 8) {
            return phone;
        }
        return phone.substring(0, phone.length() - 8) + "********";
    }

    /** A mainland mobile number: 11 digits starting with 1. */
    public static boolean validateMobilePhone(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    /** Calls the number when the call permission is granted, else opens the dialer with it. */
    public static void call(String phone) {
        Context ct = App.ct();
        boolean granted = ContextCompat.checkSelfPermission(ct, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
        Intent intent = new Intent(granted ? Intent.ACTION_CALL : Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ct.startActivity(intent);
    }

    /** Opens the SMS app with the text; phone may be null (the user picks who). */
    public static void sendMsg(String phone, String content) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + (phone == null ? "" : phone)));
        intent.putExtra("sms_body", content);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.ct().startActivity(intent);
    }

    /** Two digits: 5 -> "05". */
    public static String getResultTime(int value) {
        return String.format(Locale.CHINA, "%02d", value);
    }

    /** "mm:ss". */
    public static String getResultTime(int minute, int second) {
        return getResultTime(minute) + ":" + getResultTime(second);
    }

    /** "HH:mm", as the server takes a time of day. */
    public static String getUpdataTime(int hour, int minute) {
        return getResultTime(hour) + ":" + getResultTime(minute);
    }

    public static boolean isWifi(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isNetworkOnline() {
        return DeviceUtil.isNetworkEnable();
    }

    /** The empty view of a pull-to-refresh list: the text, centred. */
    public static View getSRListEmptyView(@StringRes int textId) {
        TextView tv = new TextView(App.ct());
        tv.setText(textId);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(0, 80, 0, 80);
        return tv;
    }

    /** A text button on the right of the title bar. */
    public static TextView addTitleTextViewRight(TitleBarEx titleBar, @StringRes int textId, OnClickListener lsn) {
        return titleBar.addTextViewRight(textId, lsn);
    }

    /**
     * A mobile number as the server sends it: AES/ECB/PKCS5Padding under the 16 bytes of
     * md5(app secret), Base64 (no wrap). Returns null when the text does not decode.
     */
    public static String decrypt(String text) {
        try {
            byte[] key = java.security.MessageDigest.getInstance("MD5").digest(
                    com.ixtetix.app.newNetWork.GlobalParamKey.Secret.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            javax.crypto.Cipher c = javax.crypto.Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(javax.crypto.Cipher.DECRYPT_MODE, new javax.crypto.spec.SecretKeySpec(key, "AES"));
            return new String(c.doFinal(android.util.Base64.decode(text, android.util.Base64.NO_WRAP)),
                    java.nio.charset.StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
