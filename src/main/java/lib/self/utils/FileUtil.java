/*
 * Text file I/O in UTF-8 plus folder housekeeping: saving makes missing parent folders and
 * overwrites the file, reading loads the whole file into memory, and size and clearing walk the
 * folder tree recursively. Errors become false, null or a no-op, and each opened stream is closed
 * through the private close helper in a finally block.
 */
package lib.self.utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件读写
 */
public class FileUtil {

    /**
     * Writes text as UTF-8, replacing the file and creating its folders. False on failure.
     */
    public static boolean saveFile(File file, String text) {
        if (file == null || text == null) {
            return false;
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            // The mkdirs result is not checked; if it fails, the FileOutputStream below throws and
            // the method returns false.
            parent.mkdirs();
        }
        OutputStream os = null;
        try {
            // Opening without append truncates any existing content.
            os = new FileOutputStream(file);
            os.write(text.getBytes("UTF-8"));
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            close(os);
        }
    }

    /**
     * The file's UTF-8 text, or null when it can't be read.
     */
    public static String readFile(File file) {
        // A missing file gives null at once; a folder passes this check, fails in FileInputStream
        // and gives null too.
        if (file == null || !file.exists()) {
            return null;
        }
        InputStream is = null;
        try {
            is = new FileInputStream(file);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // Copies in 4 KB chunks until read returns -1 at end of stream.
            byte[] buf = new byte[4096];
            int n;
            while ((n = is.read(buf)) != -1) {
                bos.write(buf, 0, n);
            }
            // Decoding once at the end keeps multi-byte characters that span a chunk boundary
            // intact.
            return bos.toString("UTF-8");
        } catch (Exception e) {
            return null;
        } finally {
            close(is);
        }
    }

    public static String readFile(String path) {
        return path == null ? null : readFile(new File(path));
    }

    public static String readFilePath(String path) {
        return readFile(path);
    }

    /**
     * Total bytes of the files under the folder, 0 when it doesn't exist.
     */
    public static long getFolderSize(File dir) {
        if (dir == null || !dir.exists()) {
            return 0;
        }
        // A plain file adds its own length, which also ends the recursion.
        if (dir.isFile()) {
            return dir.length();
        }
        long size = 0;
        File[] files = dir.listFiles();
        // listFiles gives null for a folder that can't be listed; it adds nothing.
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }

    /**
     * Deletes everything inside the folder and keeps the folder itself.
     */
    public static void delOnlyFolderContained(String path) {
        File dir = new File(path);
        File[] files = dir.listFiles();
        // Null when path is not a folder or can't be listed; then nothing is deleted.
        if (files == null) {
            return;
        }
        for (File f : files) {
            // Subfolders are emptied first because File.delete fails on a non-empty folder; failed
            // deletes are not reported.
            if (f.isDirectory()) {
                delOnlyFolderContained(f.getAbsolutePath());
            }
            f.delete();
        }
    }

    private static void close(java.io.Closeable c) {
        if (c != null) {
            try {
                // Close failures are dropped so they can't replace a result already being
                // returned.
                c.close();
            } catch (Exception e) {
                // nothing left to do
            }
        }
    }
}
