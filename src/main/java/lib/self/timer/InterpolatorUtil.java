package lib.self.timer;

import android.os.SystemClock;

/**
 * 插值器: progress of a timed move from 0 to 1, read off the clock. The move starts delay ms
 * after start() and lasts duration ms.
 */
public class InterpolatorUtil {

    public enum TInterpolatorType {
        /** progress grows evenly with time */
        ELinear,
    }

    private long mDuration;
    private long mDelay;
    private TInterpolatorType mType = TInterpolatorType.ELinear;
    private long mStartTime;

    public void setAttrs(long duration, TInterpolatorType type, long delay) {
        mDuration = duration;
        mType = type;
        mDelay = delay;
    }

    public void start() {
        mStartTime = SystemClock.uptimeMillis();
    }

    /**
     * 0 until the delay has passed, then the share of the duration gone by, capped at 1:
     * duration 1000, delay 0, 250 ms after start() gives 0.25.
     */
    public float getInterpolation() {
        long moved = SystemClock.uptimeMillis() - mStartTime - mDelay;
        if (moved <= 0) {
            return 0;
        }
        if (mDuration <= 0 || moved >= mDuration) {
            return 1;
        }
        return moved / (float) mDuration;
    }

    public long getDelayedTime() {
        return mDelay;
    }

    public long getMoveTotalTime() {
        return mDuration;
    }
}
