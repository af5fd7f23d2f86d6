/*
 * Polls ActivityManager memory info every KInterval milliseconds on the given handler's thread,
 * and sends KWhatLowMemory when the system reports low memory. The check reposts itself until
 * release clears the handler, and a null handler never starts it.
 */
package lib.live.mediaplayer.util;

import android.app.ActivityManager;
import android.os.Handler;

/**
 * 播放时定时(每{@link #KInterval}毫秒)检查内存, 系统内存不足时给handler发{@link #KWhatLowMemory}(obj为可用字节数)
 */
public class MemoryMonitor {

    public static final int KWhatLowMemory = 0x4d4d;
    private static final long KInterval = 5000;

    private final ActivityManager mActivityManager;
    private Handler mHandler;

    /**
     * The check reschedules itself on every run, whether or not memory is low, so only release
     * stops it.
     */
    private final Runnable mCheck = new Runnable() {
        @Override
        public void run() {
            // The field is read once, so the null check and both sends use the same handler.
            Handler h = mHandler;
            if (h == null) {
                return;
            }
            ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
            mActivityManager.getMemoryInfo(info);
            if (info.lowMemory) {
                // availMem is a long and is boxed into obj as a Long.
                h.obtainMessage(KWhatLowMemory, info.availMem).sendToTarget();
            }
            h.postDelayed(this, KInterval);
        }
    };

    public MemoryMonitor(ActivityManager activityManager, Handler handler) {
        mActivityManager = activityManager;
        mHandler = handler;
        if (handler != null) {
            handler.postDelayed(mCheck, KInterval);
        }
    }

    /**
     * 停止检查
     */
    public void release() {
        if (mHandler != null) {
            // removeCallbacks drops the pending check. Clearing mHandler makes any check that runs
            // afterwards return without reposting.
            mHandler.removeCallbacks(mCheck);
            mHandler = null;
        }
    }
}
