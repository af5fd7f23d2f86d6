/*
 * Moves the pager one page every interval ms by reposting mNext on a main-thread Handler, going
 * back to the first page after the last. mAutoScroll says whether the chain should run. It is kept
 * when the view is detached, so the chain restarts once the view is attached again.
 */
package lib.self.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;

import lib.self.util.view.ViewUtil;

/**
 * ViewPager that moves to the next page every interval ms between startAutoScroll() and
 * stopAutoScroll(); a touch holds the scrolling until the finger lifts. After the last page it
 * goes back to the first.
 */
public class AutoScrollViewPager extends CustomViewPager {

    private static final long KDefaultInterval = 3000;

    private long mInterval = KDefaultInterval;
    private boolean mAutoScroll;
    private boolean mTouching;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            if (!mAutoScroll) {
                return;
            }
            // While a finger is down, or with fewer than two pages, the move is skipped but the
            // run is still posted again, so scrolling resumes after the finger lifts.
            if (!mTouching && getAdapter() != null && getAdapter().getCount() > 1) {
                int next = getCurrentItem() + 1;
                setCurrentItem(next >= getAdapter().getCount() ? 0 : next, true);
            }
            mHandler.postDelayed(this, mInterval);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterval(long interval) {
        mInterval = interval;
    }

    /**
     * How long one page change takes, in ms.
     */
    public void setScrollDuration(int duration) {
        ViewUtil.setViewPagerScrollDuration(this, duration);
    }

    public void startAutoScroll() {
        mAutoScroll = true;
        // Any queued run is dropped first, so repeated starts don't make two chains and the first
        // move comes a full interval later.
        mHandler.removeCallbacks(mNext);
        mHandler.postDelayed(mNext, mInterval);
    }

    public void stopAutoScroll() {
        mAutoScroll = false;
        mHandler.removeCallbacks(mNext);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The action is masked, so a second finger going down or up doesn't change the touching
        // state.
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mTouching = true;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mTouching = false;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Posting stops while detached, but mAutoScroll is kept for onAttachedToWindow to restart.
        mHandler.removeCallbacks(mNext);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mAutoScroll) {
            startAutoScroll();
        }
    }
}
