package com.ixtetix.calc.lib.util;

import com.ixtetix.calc.lib.CalcApp;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the bundled raw files and cached files as text.
 */
public class InputStreamUtil {

    public static InputStream getRawFileStream(int id) {
        return CalcApp.ct().getResources().openRawResource(id);
    }

    /**
     * @return null when the file cannot be opened
     */
    public static InputStream filePathToInputStram(File file) {
        try {
            return new FileInputStream(file);
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    /**
     * Reads the whole stream as UTF-8 and closes it.
     */
    public static String InputStreamToString(InputStream is) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = is.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            is.close();
        }
    }
}
