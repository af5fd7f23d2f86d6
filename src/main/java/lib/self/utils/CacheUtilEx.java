package lib.self.utils;

import android.os.Environment;

import java.io.File;

/**
 * 缓存目录工具的基类
 */
public class CacheUtilEx {

    /**
     * The external storage root, without a trailing slash; subclasses append paths starting
     * with "/".
     */
    protected static String getSdcardPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * Makes the folder (and its parents) when missing.
     */
    protected static void ensureFileExist(String path) {
        File f = new File(path);
        if (!f.exists()) {
            f.mkdirs();
        }
    }
}
