/*
 * Streams a web picture straight into a new MediaStore image entry: the gallery row is created
 * only after a 200 reply, the body is copied into it, and the row is deleted again if the copy
 * fails. Every failure is logged and reported as 0.
 */
package com.ixtetix.app.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import lib.self.LogMgr;

/**
 * App file helpers: saving a picture from the web into the system gallery.
 */
public class FileUtil {

    private static final String TAG = "FileUtil";

    /**
     * Downloads the picture at url into the gallery (Pictures). Runs on the caller's thread,
     * which must not be the main one. Returns 1 when saved, 0 when not.
     */
    public static int saveImageFile(Activity activity, String url) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            // Without timeouts a stalled server would block the calling thread indefinitely; here
            // connect waits up to 10 s and reads up to 20 s.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(20000);
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return 0;
            }
            // The millisecond time makes the name, e.g. IMG_1234.jpg; the suffix stays .jpg
            // whatever the content type.
            String name = "IMG_" + System.currentTimeMillis() + ".jpg";
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
            values.put(MediaStore.Images.Media.MIME_TYPE, conn.getContentType() == null ? "image/jpeg" : conn.getContentType());
            Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                return 0;
            }
            try (InputStream in = conn.getInputStream(); OutputStream out = activity.getContentResolver().openOutputStream(uri)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
            } catch (Exception e) {
                // Removing the half-written row keeps a broken picture out of the gallery;
                // rethrowing lets the outer catch log it and return 0.
                activity.getContentResolver().delete(uri, null, null);
                throw e;
            }
            return 1;
        } catch (Exception e) {
            LogMgr.e(TAG, e);
            return 0;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
