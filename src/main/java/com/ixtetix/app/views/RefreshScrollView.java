/*
 * Turns vertical drags at scroll position 0 into a change of the head view's top padding, which
 * starts negative at its full height so the head stays out of sight. The states DROP_DOWN_REFRESH
 * and RELEASE_AND_REFRESH come from how far the finger has moved, and are reported only when they
 * change. Lifting the finger in RELEASE_AND_REFRESH shows the whole head, sets mRefreshing and
 * calls startRefresh. Touches then scroll normally until the owner calls stopRefresh.
 * onScrollChanged separately calls loadMore once the content's bottom is reached.
 */
package com.ixtetix.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * A ScrollView with pull-to-refresh: the head view (inside the scrolled content) stays hidden
 * above the top until the user pulls down at the top. Pulling reports RefreshListener states
 * (DROP_DOWN_REFRESH, RELEASE_AND_REFRESH, REFRESHING); letting go far enough starts a refresh,
 * which the owner ends with stopRefresh(). Reaching the bottom asks the listener to loadMore().
 */
public class RefreshScrollView extends ScrollView {

    private View mHeadView;
    private int mHeadHeight;
    private RefreshListener mListener;
    /**
     * -1 means no start point yet, for gestures whose down event this view did not see.
     */
    private float mDownY = -1;
    /**
     * 0 is idle, as set by stopRefresh; the other values are the RefreshListener states.
     */
    private int mState;
    /**
     * While true, touches skip the pull handling entirely.
     */
    private boolean mRefreshing;

    public RefreshScrollView(Context context) {
        super(context);
    }

    public RefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RefreshScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setHeadView(View headView) {
        mHeadView = headView;
        // Measured with UNSPECIFIED, because its height is needed before any layout pass.
        headView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        mHeadHeight = headView.getMeasuredHeight();
        setHeadTop(-mHeadHeight);
    }

    public void setListsner(RefreshListener listener) {
        mListener = listener;
    }

    /** Hides the head view again after a refresh. */
    public void stopRefresh() {
        mRefreshing = false;
        mState = 0;
        setHeadTop(-mHeadHeight);
    }

    private void setHeadTop(int top) {
        if (mHeadView != null) {
            mHeadView.setPadding(mHeadView.getPaddingLeft(), top, mHeadView.getPaddingRight(), mHeadView.getPaddingBottom());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mHeadView == null || mRefreshing) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDownY < 0) {
                    mDownY = ev.getY();
                }
                // The offset is half the finger's travel. With a head of 120, moving 160 gives 80
                // (top -40, DROP_DOWN_REFRESH); moving 260 gives 130, which is at least 120
                // (RELEASE_AND_REFRESH).
                float pulled = (ev.getY() - mDownY) / 2;
                if (getScrollY() == 0 && pulled > 0) {
                    setHeadTop((int) pulled - mHeadHeight);
                    int state = pulled >= mHeadHeight ? RefreshListener.RELEASE_AND_REFRESH : RefreshListener.DROP_DOWN_REFRESH;
                    if (state != mState && mListener != null) {
                        mListener.hintChange(state == RefreshListener.RELEASE_AND_REFRESH ? "释放刷新" : "下拉刷新", state);
                    }
                    mState = state;
                    // Consuming the move keeps the ScrollView from scrolling while the head is
                    // pulled.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDownY = -1;
                if (mState == RefreshListener.RELEASE_AND_REFRESH) {
                    mRefreshing = true;
                    mState = RefreshListener.REFRESHING;
                    // Top 0 shows the whole head, and it stays shown until stopRefresh.
                    setHeadTop(0);
                    if (mListener != null) {
                        mListener.hintChange("刷新中...", RefreshListener.REFRESHING);
                        mListener.startRefresh();
                    }
                    return true;
                } else if (mState == RefreshListener.DROP_DOWN_REFRESH) {
                    // Released before the threshold: the head is hidden again and no refresh
                    // starts.
                    stopRefresh();
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        View child = getChildAt(0);
        // Fires on every downward scroll step while the bottom is reached, so loadMore can be
        // called several times in a row.
        if (mListener != null && child != null && t > oldt && t + getHeight() >= child.getHeight()) {
            mListener.loadMore();
        }
    }
}
