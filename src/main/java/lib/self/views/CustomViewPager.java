/*
 * Turns off drag paging by returning false from both interception and touch handling while the
 * flag is off, so gestures go on to children or back up to parents instead of moving pages.
 */
package lib.self.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swiping can be switched off (setScrollable(false)); pages still change in code.
 */
public class CustomViewPager extends ViewPager {

    /**
     * True by default, so a new pager swipes like a plain ViewPager.
     */
    private boolean mScrollable = true;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollable(boolean scrollable) {
        mScrollable = scrollable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The && short-circuits, so ViewPager never sees the event while scrolling is off and no
        // drag of its own begins.
        return mScrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mScrollable && super.onTouchEvent(ev);
    }
}
