package lib.self.util.res;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import lib.self.AppEx;

/**
 * 资源工具
 */
public class ResUtil {

    /**
     * Resource type names as getIdentifier takes them.
     */
    public enum TResType {
        id,
        mipmap,
        drawable,
        string,
        color,
        layout,
        raw,
    }

    /**
     * The UTF-8 text of a raw resource, or null when it can't be read.
     */
    public static String readRawString(int id) {
        InputStream is = null;
        try {
            is = AppEx.ct().getResources().openRawResource(id);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = is.read(buf)) != -1) {
                bos.write(buf, 0, n);
            }
            return bos.toString("UTF-8");
        } catch (Exception e) {
            return null;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                    // nothing left to do
                }
            }
        }
    }
}
