/*
 * Starts the gallery picker, the camera and CutPicActivity through startActivityForResult with the
 * caller's request code. It also turns the returned image uri into a readable file path, decodes
 * Base64 images, and saves bitmaps as JPEG files. The result of each launch arrives in the calling
 * Activity's onActivityResult.
 */
package lib.hd.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Base64;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import lib.hd.activity.CutPicActivity;
import lib.self.AppEx;
import lib.self.LogMgr;

/**
 * 选图、拍照、裁剪和保存图片
 */
public class PhotoUtil {
    private static final String TAG = "PhotoUtil";

    /**
     * 从相册选图, the picked image's uri comes back in the result's data.
     */
    public static void fromLocal(Activity act, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        act.startActivityForResult(intent, requestCode);
    }

    /**
     * 拍照, the camera writes the picture to path.
     */
    public static void photograph(Activity act, String path, int requestCode) {
        File file = new File(path);
        File dir = file.getParentFile();
        // The camera app cannot create missing folders, so the parent directory is made before
        // launching.
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        Uri uri;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(act, act.getPackageName() + ".fileprovider", file);
            // Without these grants, the camera app has no right to write the content uri.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        act.startActivityForResult(intent, requestCode);
    }

    /**
     * 图片uri转为文件路径; a content uri without a file path is copied to a new photograph file.
     * Returns null when the uri can't be read.
     */
    public static String decodePicUri(Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file uri already holds the path.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Context ct = AppEx.ct();
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = null;
        try {
            cursor = ct.getContentResolver().query(uri, proj, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                // The DATA column can be null or point to a file this app cannot see. In either
                // case the uri's contents are copied below instead.
                if (path != null && new File(path).exists()) {
                    return path;
                }
            }
        } catch (Exception e) {
            // A query failure is logged and falls through to the copy, so it does not end the
            // method.
            LogMgr.e(TAG, e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Fallback copy. FileOutputStream truncates, so whatever is at the photograph path is
        // replaced by this image.
        String path = BaseCacheUtil.getPhotographPath();
        try (InputStream in = ct.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(path)) {
            if (in == null) {
                return null;
            }
            byte[] buf = new byte[8192];
            int n;
            // The loop ends when read returns -1 at the end of the stream.
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return path;
        } catch (IOException e) {
            LogMgr.e(TAG, e);
            return null;
        }
    }

    /**
     * 打开裁剪页面, which writes the crop to BaseCacheUtil.getCutPicFilePath().
     */
    public static void startCutPicActivity(Activity act, String path, int requestCode) {
        Intent intent = new Intent(act, CutPicActivity.class);
        intent.putExtra("pic_path", path);
        act.startActivityForResult(intent, requestCode);
    }

    /**
     * Base64 image text (with or without a "data:image/...;base64," prefix) to a bitmap; null when
     * it doesn't decode.
     */
    public static Bitmap base64ToBitmap(String base64) {
        if (base64 == null) {
            return null;
        }
        // For example, "data:image/png;base64,iVBOR..." keeps only the text after the first comma.
        // A string without the data: prefix is decoded whole, commas included.
        int comma = base64.indexOf(',');
        if (base64.startsWith("data:") && comma > 0) {
            base64 = base64.substring(comma + 1);
        }
        try {
            // Bad Base64 throws IllegalArgumentException, which is caught below. Bytes that are
            // not an image make decodeByteArray return null instead.
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            LogMgr.e(TAG, e);
            return null;
        }
    }

    /**
     * 保存图片: writes bitmap as dir/name.jpg and lets the gallery see it.
     */
    public static void saveBitmapByBase64(String dir, String name, Bitmap bitmap) throws IOException {
        if (bitmap == null) {
            throw new IOException("no bitmap");
        }
        File d = new File(dir);
        // The directory is created when it is missing, and a failure to create it is reported as
        // an IOException.
        if (!d.exists() && !d.mkdirs()) {
            throw new IOException("can't create " + dir);
        }
        File file = new File(d, name + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 100. JPEG has no alpha channel, so transparent pixels do not
            // survive.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        // The broadcast asks the media scanner to index the new file so that gallery apps list it.
        Intent scan = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
        AppEx.ct().sendBroadcast(scan);
    }
}
