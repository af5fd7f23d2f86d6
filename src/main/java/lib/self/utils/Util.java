/*
 * Miscellaneous helpers: an array copied into an ArrayList, plain text put on the clipboard
 * through the app context, and a URL opened in an outside app.
 */
package lib.self.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Arrays;

import lib.self.AppEx;

/**
 * 杂项工具
 */
public class Util {

    public static <T> ArrayList<T> objArray2ArrayList(T[] array) {
        // A null array gives an empty list; copying asList into a new ArrayList makes the list
        // resizable.
        return array == null ? new ArrayList<T>() : new ArrayList<>(Arrays.asList(array));
    }

    public static void copyToClipboard(String text) {
        ClipboardManager cm = (ClipboardManager) AppEx.ct().getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText(null, text));
        }
    }

    /**
     * Opens url in the system browser.
     */
    public static void startOuterBrowser(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
