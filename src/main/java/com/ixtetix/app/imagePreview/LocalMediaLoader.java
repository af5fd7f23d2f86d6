/*
 * Each loadAllImage call starts its own worker thread, runs one MediaStore query, groups the rows
 * into folders, and then hands the whole list to the listener once on the activity's UI thread.
 * The same ImageData object is added both to the all-images folder and to its directory's folder,
 * so a change to its select flag shows up in both.
 */
package com.ixtetix.app.imagePreview;

import android.app.Activity;
import android.database.Cursor;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import lib.self.LogMgr;

/**
 * Reads the device's pictures (MediaStore, newest first) off the main thread and reports them on
 * it as folders: the first holds every image, then one folder per directory.
 */
public class LocalMediaLoader {

    public static final int TYPE_IMAGE = 1;

    public interface LocalMediaLoadListener {
        void loadComplete(ArrayList<LocalMediaFolder> folders);
    }

    private final Activity mActivity;
    private final int mType;

    public LocalMediaLoader(Activity activity, int type) {
        mActivity = activity;
        mType = type;
    }

    /**
     * Returns at once; the listener runs later on the UI thread and gets an empty all-images
     * folder if the query failed before reading anything.
     */
    public void loadAllImage(final LocalMediaLoadListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<LocalMediaFolder> folders = query();
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.loadComplete(folders);
                    }
                });
            }
        }).start();
    }

    private ArrayList<LocalMediaFolder> query() {
        ArrayList<ImageData> all = new ArrayList<>();
        // LinkedHashMap keeps directories in the order they are first met; because the rows come
        // newest first, folders are ordered by their newest image.
        Map<String, ArrayList<ImageData>> byDir = new LinkedHashMap<>();
        Cursor c = null;
        try {
            // Only the DATA column is requested, which is why the loop reads column 0.
            c = mActivity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, null, null,
                    MediaStore.Images.Media.DATE_ADDED + " DESC");
            while (c != null && c.moveToNext()) {
                String path = c.getString(0);
                // Rows without a file path are skipped and counted nowhere.
                if (path == null) {
                    continue;
                }
                ImageData image = new ImageData();
                image.save(ImageData.TImageData.path, path);
                image.save(ImageData.TImageData.select, false);
                all.add(image);
                String dir = new File(path).getParent();
                ArrayList<ImageData> list = byDir.get(dir);
                if (list == null) {
                    list = new ArrayList<>();
                    byDir.put(dir, list);
                }
                list.add(image);
            }
        } catch (Exception e) {
            LogMgr.e("LocalMediaLoader", e);
        } finally {
            if (c != null) {
                c.close();
            }
        }
        ArrayList<LocalMediaFolder> folders = new ArrayList<>();
        // The all-images folder is always first and always present, even with no images; its path
        // is empty.
        folders.add(folder("所有图片", "", all));
        // Example: rows /a/1.jpg, /b/2.jpg, /a/3.jpg, newest first, give all (3 images), a (2,
        // first /a/1.jpg), b (1).
        for (Map.Entry<String, ArrayList<ImageData>> e : byDir.entrySet()) {
            folders.add(folder(new File(e.getKey()).getName(), e.getKey(), e.getValue()));
        }
        return folders;
    }

    private static LocalMediaFolder folder(String name, String path, ArrayList<ImageData> images) {
        LocalMediaFolder f = new LocalMediaFolder();
        f.save(LocalMediaFolder.TLocalMediaFolder.name, name);
        f.save(LocalMediaFolder.TLocalMediaFolder.path, path);
        // The first entry is the newest image of the folder; an empty folder gets an empty path
        // instead.
        f.save(LocalMediaFolder.TLocalMediaFolder.firstImage_path, images.isEmpty() ? "" : images.get(0).getString(ImageData.TImageData.path));
        f.save(LocalMediaFolder.TLocalMediaFolder.image_num, images.size());
        f.save(LocalMediaFolder.TLocalMediaFolder.images, images);
        return f;
    }
}
