/*
 * Animates a view from a begin value to an end value on a Timer shared by all runs of one
 * instance. Each tick posts work to sHandler, where the IAnimView computes and applies the current
 * value. When the interpolator returns exactly 1.0f, the task cancels itself, the last running
 * task stops and clears the Timer, and a final post applies end.
 */
package com.ixtetix.calc.lib.util;

import android.os.Handler;
import android.view.View;

import com.ixtetix.calc.lib.interfaces.IAnimView;

import java.util.Timer;
import java.util.TimerTask;

import lib.self.timer.InterpolatorUtil;

public class ProgressUtil {
    /**
     * Created at class initialization, so it binds to the looper of the thread that first loads
     * this class, and that thread must have a looper. Every view update runs on that thread.
     */
    private static Handler sHandler = new Handler();
    private Timer mTimer = new Timer();
    private int mRunningTasks;

    public <T> void progressFromBeginToEnd(final View v, final T begin, final T end,
            final int repeatTime, final InterpolatorUtil interpolatorUtil,
            final IAnimView<T> handleView) {
        interpolatorUtil.start();
        synchronized (this) {
            if (mTimer == null) {
                mTimer = new Timer();
            }
            // Counted before scheduling, so a finishing task cannot cancel the Timer under it.
            mRunningTasks++;
        }
        // The period is getMoveTotalTime() / repeatTime; for example, 1000 / 50 = 20 ms. It must
        // be above 0 or scheduleAtFixedRate throws, so repeatTime must be positive and no larger
        // than the total time.
        mTimer.scheduleAtFixedRate(new TimerTask() {

            @Override
            public void run() {
                if (interpolatorUtil.getInterpolation() == 1.0f) {
                    // Cancels this task; the Timer thread ends once no task of this instance runs.
                    cancel();
                    synchronized (ProgressUtil.this) {
                        if (--mRunningTasks == 0) {
                            mTimer.cancel();
                            mTimer = null;
                        }
                    }
                    sHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The Handler runs posts in order, so end is applied after every
                            // earlier tick of this task.
                            handleView.setViewValue(v, end);
                        }
                    });
                } else {
                    sHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The value is computed when this runnable runs rather than at the
                            // tick, so it reflects the interpolator at that later moment.
                            T currentValue = handleView.getCurrentValue(begin, end,
                                    interpolatorUtil);
                            handleView.setViewValue(v, currentValue);
                        }
                    });
                }
            }

        }, interpolatorUtil.getDelayedTime(), interpolatorUtil.getMoveTotalTime() / repeatTime);
    }
}
