package lib.self.timer;

import android.os.Handler;
import android.os.Looper;

/**
 * 定时器: calls the callback's onTimerTick on the main thread every period ms between start()
 * and stop().
 */
public class TimerUtil {

    /** about one frame */
    private static final long KDefaultPeriod = 16;

    private final OnTimerCallback mCallback;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private long mPeriod = KDefaultPeriod;
    private boolean mRunning;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (!mRunning) {
                return;
            }
            mCallback.onTimerTick();
            if (mRunning) {
                mHandler.postDelayed(this, mPeriod);
            }
        }
    };

    public TimerUtil(OnTimerCallback callback) {
        mCallback = callback;
    }

    public void setAttrs(long period) {
        mPeriod = period;
    }

    /**
     * The first tick comes one period after start; starting again restarts the count.
     */
    public void start() {
        mHandler.removeCallbacks(mTick);
        mRunning = true;
        mHandler.postDelayed(mTick, mPeriod);
    }

    public void stop() {
        mRunning = false;
        mHandler.removeCallbacks(mTick);
    }
}
