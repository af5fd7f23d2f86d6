package lib.self.util;

import android.os.Handler;
import android.os.Looper;

/**
 * 线程工具
 */
public class ThreadUtil {

    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    /**
     * Runs r now when called on the main thread, otherwise posts it there.
     */
    public static void runOnUiThread(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            sMainHandler.post(r);
        }
    }
}
