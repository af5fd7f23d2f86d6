/*
 * Shows rows from the adapter scrolling under a fixed middle band, whose item is the current one.
 * rebuild fills a LinearLayout that is never added as a child with the rows around mCurrentItem;
 * onMeasure finds the row height, and onDraw paints that layout shifted by mScrollingOffset.
 * Drags, flings and animated moves all go through doScroll, which turns each whole row of offset
 * into a new current item and a rebuild. When the scroller stops, justify snaps the leftover
 * offset away before the scrolling listeners hear that it finished.
 */
package lib.self.view.wheel;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of items from a WheelViewAdapter; the item in the middle row is the current
 * one. It scrolls by dragging and flinging and always comes to rest on an item; a tap on a row
 * reports that item to the clicking listeners. A cyclic wheel wraps round past its ends.
 */
public class WheelView extends View {

    private static final int KDefaultVisibleItems = 5;
    /**
     * Length in ms of the snap to the nearest row and of animated setCurrentItem moves.
     */
    private static final int KSnapDuration = 300;

    private WheelViewAdapter mAdapter;
    private int mCurrentItem;
    private int mVisibleItems = KDefaultVisibleItems;
    private boolean mCyclic;

    private final LinearLayout mItemsLayout;
    /**
     * Adapter index of the layout's first row; it can be negative or past the end, where a
     * non-cyclic wheel uses empty rows.
     */
    private int mFirstItem;
    /**
     * Tallest row's height from the last measure; while it is 0, scrolling, taps and drawing do
     * nothing.
     */
    private int mItemHeight;

    /** px the items are moved down from their resting place */
    private int mScrollingOffset;
    /**
     * Set from onScrollingStarted until finishScrolling, so each scroll is reported as started and
     * as finished once.
     */
    private boolean mScrolling;
    /**
     * Last y read from mScroller. It is reset to 0 before each fling or startScroll, which all
     * begin at y 0.
     */
    private int mLastScrollY;
    private final Scroller mScroller;
    private final GestureDetector mGestureDetector;

    private final Paint mLinePaint = new Paint();

    private final List<OnWheelChangedListener> mChangingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> mScrollingListeners = new ArrayList<>();
    private final List<OnWheelClickedListener> mClickingListeners = new ArrayList<>();

    /**
     * Any change or invalidation of the adapter's data rebuilds the rows around the current item.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }

        @Override
        public void onInvalidated() {
            rebuild();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mItemsLayout = new LinearLayout(context);
        mItemsLayout.setOrientation(LinearLayout.VERTICAL);
        mScroller = new Scroller(context);
        mLinePaint.setColor(0xFFDDDDDD);
        mLinePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A new touch stops a running fling or snap so the finger takes over from where
                // the rows are.
                mScroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                startScrolling();
                // distanceY is the old finger y minus the new one, so it is negated: dragging down
                // gives a positive delta, moving the rows toward earlier items.
                doScroll((int) -distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                mLastScrollY = 0;
                int max = 0x7FFFFFFF >> 2;
                // The list ends of a non-cyclic wheel are held by doScroll, not by the scroller's
                // bounds.
                mScroller.fling(0, 0, 0, (int) velocityY, 0, 0, -max, max);
                startScrolling();
                invalidate();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (mItemHeight > 0 && isValidIndex(mCurrentItem)) {
                    // Rows from the middle to the tap, rounded: with a height of 250, rows 50 px
                    // tall and a tap at y 210, (210 - 125) / 50 = 1.7 gives 2, so the item two
                    // after the current one is reported.
                    int rows = Math.round((e.getY() - getHeight() / 2f) / mItemHeight);
                    int item = mCurrentItem + rows;
                    if (mCyclic) {
                        item = wrap(item);
                    }
                    if (isValidIndex(item)) {
                        for (OnWheelClickedListener l : mClickingListeners) {
                            l.onItemClicked(WheelView.this, item);
                        }
                    }
                }
                // A tap while nothing is flinging settles any part-row offset a drag left behind.
                if (mScroller.isFinished()) {
                    justify();
                }
                return true;
            }
        });
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        rebuild();
    }

    public WheelViewAdapter getViewAdapter() {
        return mAdapter;
    }

    public void setVisibleItems(int count) {
        mVisibleItems = count;
        rebuild();
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
        rebuild();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    /**
     * Index outside the items is taken round on a cyclic wheel and ignored otherwise. Animated,
     * the wheel scrolls there and the change is reported on the way.
     */
    public void setCurrentItem(int index, boolean animated) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (!mCyclic) {
                return;
            }
            index = wrap(index);
        }
        if (index == mCurrentItem) {
            return;
        }
        if (animated && mItemHeight > 0) {
            int rows = index - mCurrentItem;
            if (mCyclic) {
                // On a cyclic wheel this takes the shorter way round: with 10 items, going from 8
                // to 1 is 3 rows forward instead of 7 back.
                int other = rows > 0 ? rows - count : rows + count;
                if (Math.abs(other) < Math.abs(rows)) {
                    rows = other;
                }
            }
            mScroller.forceFinished(true);
            mLastScrollY = 0;
            // A negative dy moves the rows toward later items. Subtracting the current offset also
            // clears any part row, so the scroll ends on the target row; doScroll changes the
            // current item on the way.
            mScroller.startScroll(0, 0, 0, -rows * mItemHeight - mScrollingOffset, KSnapDuration);
            startScrolling();
            invalidate();
            return;
        }
        mScrollingOffset = 0;
        int old = mCurrentItem;
        mCurrentItem = index;
        // Listeners get the old and new index; this also runs each time doScroll passes a row.
        for (OnWheelChangedListener l : mChangingListeners) {
            l.onChanged(this, old, index);
        }
        rebuild();
    }

    public void addChangingListener(OnWheelChangedListener l) {
        mChangingListeners.add(l);
    }

    public void removeChangingListener(OnWheelChangedListener l) {
        mChangingListeners.remove(l);
    }

    public void addScrollingListener(OnWheelScrollListener l) {
        mScrollingListeners.add(l);
    }

    public void addClickingListener(OnWheelClickedListener l) {
        mClickingListeners.add(l);
    }

    private int getItemsCount() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    private boolean isValidIndex(int index) {
        int count = getItemsCount();
        return count > 0 && (mCyclic || (index >= 0 && index < count));
    }

    private int wrap(int index) {
        int count = getItemsCount();
        // Adding count back brings negative indexes into range: -1 with 10 items gives 9. Every
        // caller first checks there is at least one item, as 0 would divide by zero.
        return ((index % count) + count) % count;
    }

    /**
     * Fills the items layout with the rows from half a screen above to half a screen below the
     * current item, plus one on each side for scrolling.
     */
    private void rebuild() {
        mItemsLayout.removeAllViews();
        int count = getItemsCount();
        // After the list shrinks, a current item past the end moves to the last item.
        if (count > 0 && mCurrentItem >= count) {
            mCurrentItem = count - 1;
        }
        // The layout gets one row more than half the visible count on each side, so a row is
        // already there as it scrolls in. With 5 visible, half is 3 and 7 rows are built, from
        // current - 3 to current + 3.
        int half = mVisibleItems / 2 + 1;
        mFirstItem = mCurrentItem - half;
        for (int i = mFirstItem; i <= mCurrentItem + half; i++) {
            View v;
            if (count > 0 && (mCyclic || (i >= 0 && i < count))) {
                v = mAdapter.getItem(mCyclic ? wrap(i) : i, null, mItemsLayout);
            } else {
                // Blank rows outside a non-cyclic list keep the current item at its place in the
                // layout; without an adapter a bare View is used.
                v = mAdapter == null ? new View(getContext()) : mAdapter.getEmptyItem(null, mItemsLayout);
            }
            if (v.getLayoutParams() == null) {
                v.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            mItemsLayout.addView(v);
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The rows are measured at this view's width and with unlimited height, so each takes its
        // natural height.
        mItemsLayout.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? MeasureSpec.UNSPECIFIED : MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        mItemHeight = 0;
        for (int i = 0; i < mItemsLayout.getChildCount(); i++) {
            mItemHeight = Math.max(mItemHeight, mItemsLayout.getChildAt(i).getMeasuredHeight());
        }
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            int height = MeasureSpec.getSize(heightMeasureSpec);
            if (mItemHeight == 0 && mVisibleItems > 0) {
                // With an exact height and rows that measure 0 tall, each row gets an equal share
                // of the height.
                mItemHeight = height / mVisibleItems;
            }
            setMeasuredDimension(resolveSize(mItemsLayout.getMeasuredWidth(), widthMeasureSpec), height);
        } else {
            setMeasuredDimension(resolveSize(mItemsLayout.getMeasuredWidth(), widthMeasureSpec),
                    resolveSize(mItemHeight * mVisibleItems, heightMeasureSpec));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        mItemsLayout.layout(0, 0, right - left, mItemsLayout.getMeasuredHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mItemHeight == 0) {
            return;
        }
        float centerTop = (getHeight() - mItemHeight) / 2f;
        canvas.save();
        // Puts the current item's row in the middle band. With a height of 240, rows 48 px tall
        // and the current item 3 rows from the layout's first, the shift is 96 - 144 = -48, plus
        // the scroll offset.
        canvas.translate(0, centerTop - (mCurrentItem - mFirstItem) * mItemHeight + mScrollingOffset);
        mItemsLayout.draw(canvas);
        canvas.restore();
        canvas.drawLine(0, centerTop, getWidth(), centerTop, mLinePaint);
        canvas.drawLine(0, centerTop + mItemHeight, getWidth(), centerTop + mItemHeight, mLinePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemsCount() == 0) {
            // Disabled or empty, the wheel still takes the touch, but does nothing with it.
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE && getParent() != null) {
            // Once the finger moves, a scrolling parent can no longer take the drag away.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (!mGestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
            // An up that the detector does not handle as a tap or fling ends a drag, so the rows
            // snap to the nearest item.
            justify();
        }
        return true;
    }

    private void startScrolling() {
        if (!mScrolling) {
            mScrolling = true;
            for (OnWheelScrollListener l : mScrollingListeners) {
                l.onScrollingStarted(this);
            }
        }
    }

    /**
     * Moves the items by delta px; each whole row passed makes the next item current. A
     * non-cyclic wheel stops at its first and last items.
     */
    private void doScroll(int delta) {
        if (mItemHeight == 0) {
            return;
        }
        mScrollingOffset += delta;
        // Whole rows passed, truncated toward zero: with 50 px rows, an offset of 120 is 2 rows,
        // so the item 2 before the current one becomes current.
        int rows = mScrollingOffset / mItemHeight;
        int pos = mCurrentItem - rows;
        int count = getItemsCount();
        if (mCyclic && count > 0) {
            pos = wrap(pos);
        } else if (pos < 0) {
            // At a non-cyclic start only the rows back to item 0 count, and capping the offset
            // makes it end at 0: current 1 and offset 120 give 1 row and offset 50, leaving 0.
            rows = mCurrentItem;
            pos = 0;
            mScrollingOffset = Math.min(mScrollingOffset, rows * mItemHeight);
        } else if (pos >= count) {
            // The same happens at the end: from the second-last item, an offset of -120 becomes 1
            // row forward and -50, leaving 0.
            rows = mCurrentItem - count + 1;
            pos = count - 1;
            mScrollingOffset = Math.max(mScrollingOffset, rows * mItemHeight);
        }
        // Saved because setCurrentItem resets mScrollingOffset to 0.
        int offset = mScrollingOffset;
        if (pos != mCurrentItem) {
            setCurrentItem(pos, false);
        } else {
            invalidate();
        }
        // Only the part row stays: 120 - 2 * 50 leaves 20 px.
        mScrollingOffset = offset - rows * mItemHeight;
        invalidate();
    }

    /**
     * Scrolls to rest the nearest item in the middle row.
     */
    private void justify() {
        mLastScrollY = 0;
        int offset = mScrollingOffset;
        // Past half a row, the wheel snaps to the neighbour instead. With 50 px rows an offset of
        // 30 becomes -20, so the scroll adds 20 and doScroll moves to the earlier item.
        if (Math.abs(offset) > mItemHeight / 2) {
            offset += offset < 0 ? mItemHeight : -mItemHeight;
        }
        if (Math.abs(offset) > 1 && mItemHeight > 0) {
            mScroller.startScroll(0, 0, 0, -offset, KSnapDuration);
            invalidate();
        } else {
            finishScrolling();
        }
    }

    private void finishScrolling() {
        mScrollingOffset = 0;
        invalidate();
        if (mScrolling) {
            mScrolling = false;
            for (OnWheelScrollListener l : mScrollingListeners) {
                l.onScrollingFinished(this);
            }
        }
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            int y = mScroller.getCurrY();
            // Only the step since the last frame goes to doScroll, as the scroller reports
            // positions counted from 0.
            int delta = y - mLastScrollY;
            mLastScrollY = y;
            if (delta != 0) {
                doScroll(delta);
            }
            if (mScroller.isFinished() || Math.abs(y - mScroller.getFinalY()) < 1) {
                mScroller.forceFinished(true);
                // justify either starts the last snap, whose end returns here, or calls
                // finishScrolling.
                justify();
            } else {
                postInvalidateOnAnimation();
            }
        }
    }
}
