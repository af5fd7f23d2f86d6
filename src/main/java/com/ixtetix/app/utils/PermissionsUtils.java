/*
 * Holds the permissions the app asks for at start and checks them in two ways: whether they are
 * already granted, and whether the answer to a permission request granted them all. One shared
 * instance comes from getPermissionsUtils(), though neither check reads any instance state.
 */
package com.ixtetix.app.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * The permissions the app asks for at its start, and the check of the user's answer.
 */
public class PermissionsUtils {

    public static final String[] MULTIPLE_PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
    };

    /**
     * permissionsResult rejects any answer whose request code is not this one.
     */
    private static final int KRequestCode = 10;

    private static PermissionsUtils sSelf;

    /**
     * The instance is created on first use, and synchronized so that two threads calling first get
     * the same object.
     */
    public static synchronized PermissionsUtils getPermissionsUtils() {
        if (sSelf == null) {
            sSelf = new PermissionsUtils();
        }
        return sSelf;
    }

    /**
     * Stops at the first permission not granted; an empty array returns true.
     */
    public boolean checkPermission(String[] permissions, Context context) {
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when the answer to the start's request (code 10) grants every permission.
     */
    public boolean permissionsResult(int requestCode, String[] permissions, int[] grantResults, Activity activity) {
        // An empty grantResults, as Android gives when the request dialog is cancelled, counts as
        // a refusal.
        if (requestCode != KRequestCode || grantResults.length == 0) {
            return false;
        }
        for (int r : grantResults) {
            if (r != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
