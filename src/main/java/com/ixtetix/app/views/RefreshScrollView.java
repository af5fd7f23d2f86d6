package com.ixtetix.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * A ScrollView with a pull-down-to-refresh head. The head view (inside the scrolled content) is
 * kept hidden by a negative top padding; pulling down at the top shows it, reporting the states
 * of RefreshListener through hintChange, and releasing past its height starts the refresh
 * (startRefresh) until stopRefresh hides it again.
 */
public class RefreshScrollView extends ScrollView {
    /** Pull distance over head movement. */
    private static final float KRatio = 2.0f;

    private View mHeadView;
    private int mHeadHeight;
    private RefreshListener mListener;
    private float mStartY = -1;
    private int mState;

    public RefreshScrollView(Context context) {
        super(context);
    }

    public RefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeadView(View headView) {
        mHeadView = headView;
        mHeadView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        mHeadHeight = mHeadView.getMeasuredHeight();
        setHeadPadding(-mHeadHeight);
    }

    public void setListsner(RefreshListener listener) {
        mListener = listener;
    }

    public void stopRefresh() {
        mState = 0;
        if (mHeadView != null) {
            setHeadPadding(-mHeadHeight);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mHeadView == null || mState == RefreshListener.REFRESHING) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartY = getScrollY() == 0 ? ev.getY() : -1;
                break;
            case MotionEvent.ACTION_MOVE: {
                if (mStartY < 0 && getScrollY() == 0) {
                    mStartY = ev.getY();
                }
                int pull = mStartY < 0 ? 0 : (int) ((ev.getY() - mStartY) / KRatio);
                if (pull > 0 && getScrollY() == 0) {
                    setHeadPadding(pull - mHeadHeight);
                    int state = pull >= mHeadHeight ? RefreshListener.RELEASE_AND_REFRESH : RefreshListener.DROP_DOWN_REFRESH;
                    if (state != mState && mListener != null) {
                        mListener.hintChange(state == RefreshListener.RELEASE_AND_REFRESH ? "释放刷新" : "下拉刷新", state);
                    }
                    mState = state;
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mStartY = -1;
                if (mState == RefreshListener.RELEASE_AND_REFRESH) {
                    mState = RefreshListener.REFRESHING;
                    setHeadPadding(0);
                    if (mListener != null) {
                        mListener.hintChange("正在刷新", RefreshListener.REFRESHING);
                        mListener.startRefresh();
                    }
                    return true;
                } else if (mState == RefreshListener.DROP_DOWN_REFRESH) {
                    stopRefresh();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void setHeadPadding(int top) {
        mHeadView.setPadding(mHeadView.getPaddingLeft(), top, mHeadView.getPaddingRight(), mHeadView.getPaddingBottom());
    }
}
