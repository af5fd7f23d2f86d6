/*
 * Stacked swipe-card layout: setData builds up to four DragItem cards from the list and adds them
 * in reverse, so the first card is drawn on top and a ViewDragHelper lets the user drag only that
 * card. While it moves, the cards below fade in, grow and shift in step with the drag distance. A
 * fast horizontal release flings the card off screen; otherwise it settles back to its centred
 * origin. When a fling settles, the flung card is reloaded with the next unseen record and sent to
 * the back, or dropped once the records run out. setData must come before the first measure,
 * because onMeasure and onLayout read the card list it creates.
 */
package com.ixtetix.app.views.discovery;

import android.content.Context;
import android.graphics.Point;
import androidx.customview.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixtetix.app.bean.RippleDataDetails;

import java.util.ArrayList;
import java.util.List;

import lib.self.util.autoFit.FitDpUtil;

public class DragLayout extends RelativeLayout {

    /** 每张卡片比上一个卡片宽的量 */
    private final float KBaseScale = 0.04f;

    /** 拖拽的最大距离*/
    private final float KMaxDragOffset = 400.0f;

    /** 卡片首次展示跟上一个卡片的差一个margin值*/
    private int KBaseOffsetY;

    /** 拖拽进度的最大值 */
    private final float KMaxScale = 1.0f;

    /** 松手时判定卡片滑走的最小横向速度 */
    private final float KMaxVel = 2000.0f;

    /** 透明度初始值跟结尾值的差 */
    private final float KAlpha = 0.3f;

    /** 界面上一次性展示的最多卡片数（当卡数多余该值，拖拽一张后补上一张卡片的时候会隐藏*/
    private final int KMaxChildCount = 4;

    private ViewDragHelper mDragHelper;

    /**
     * Cards in stacking order, index 0 being the draggable top card; views are added in the
     * reverse order, so list order and drawing order are opposite.
     */
    private List<DragItem> mChildList;

    /** 数据总数*/
    private List<RippleDataDetails> mCardData;

    /** 当前数据总数中的项*/
    private int mDataIndex;

    /** 当前数据已显示数量*/
    private int mChildCount = 0;

    /**
     * The top card's centred position; viewNeedAnim measures drag distance from it.
     */
    private int mTopViewStartX = 0, mTopViewStartY = 0;

    private Point mTopViewOrigin;

    private OnSlideListener mSlideListener;

    /**
     * Set from the sign of the latest dx, so a zero step counts as leftward.
     */
    private boolean mIsSlideRight;

    /**
     * True only after a fast release; the idle callback recycles the top card only while it is
     * set.
     */
    private boolean mCanRemove;

    /**
     * Layout size saved in onLayout, used by setViewParams to centre each card.
     */
    private int mWidth;

    private int mHeight;

    public DragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDataIndex = 0;
    }

    private void init() {
        KBaseOffsetY = FitDpUtil.dpToPx(6.0f, getContext());
        initData();
        // Sensitivity 1.0 keeps the helper's normal touch slop.
        mDragHelper = ViewDragHelper.create(this, 1.0f, new DragCallback());
        mTopViewOrigin = new Point();
    }

    private void initData() {
        // A second setData replaces the cards of the first.
        removeAllViews();
        mChildList = new ArrayList<>();
        // Ten records give four cards, two records give two, and an empty list gives none.
        if (mCardData.size() < KMaxChildCount) {
            mChildCount = mCardData.size();
        } else {
            mChildCount = KMaxChildCount;
        }
        for (int i = 0; i < mChildCount; i++) {
            DragItem item = new DragItem(getContext());
            item.setData(mCardData.get(i));
            mChildList.add(item);
        }
        // Adding in reverse puts card 0 last, so it is drawn on top and gets touches first.
        for (int i = mChildList.size() - 1; i >= 0; i--) {
            addView(mChildList.get(i));
        }
    }

    @Override
    public void computeScroll() {
        // True while a fling or settle is still moving; invalidate schedules another computeScroll
        // on the next frame until it stops.
        if (mDragHelper.continueSettling(true)) {
            invalidate();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        mDragHelper.processTouchEvent(ev);
        // Returning true keeps the rest of the gesture's events coming to this layout.
        return true;
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec,heightMeasureSpec);

        // The top card's centred spot, where onLayout places it; known from the sizes just
        // measured, before any layout. A release without a fling settles back to this point.
        if (!mChildList.isEmpty()) {
            View topV = mChildList.get(0);
            // For example, a 1080 px wide layout and a 900 px card give x = 90.
            mTopViewStartX = (getMeasuredWidth() - topV.getMeasuredWidth()) / 2;
            mTopViewStartY = (getMeasuredHeight() - topV.getMeasuredHeight()) / 2;
            mTopViewOrigin.x = mTopViewStartX;
            mTopViewOrigin.y = mTopViewStartY;
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        mWidth = getMeasuredWidth();
        mHeight = getMeasuredHeight();
        int childSize = mChildList.size();
        int lastChildIndex = childSize - 1;
        for (int i = 0; i < childSize; i++) {
            View view = mChildList.get(i);
            // With exactly four cards, the fourth is placed with the third card's values (index
            // 2), so it sits hidden behind it. Every layout pass re-centres all cards, the top one
            // included, at zero drag progress.
            if (childSize == KMaxChildCount && i == lastChildIndex) {
                setViewParams(view, i - 1);
            } else {
                setViewParams(view, i);
            }
        }
        if (childSize >= KMaxChildCount) {
            // The list never holds more than four cards, so this only hides the fourth card, which
            // fades in as the top card is dragged.
            mChildList.get(lastChildIndex).setAlpha(0.0f);
        }
    }

    private void viewNeedAnim(View v) {
        int left = v.getLeft();
        int top = v.getTop();
        int dx = Math.abs(left - mTopViewStartX);
        int dy = Math.abs(top - mTopViewStartY);
        // Drag progress is the straight-line distance over 400, capped at 1; dx 120 and dy 160
        // give 200 / 400 = 0.5.
        float topViewMoveDelta = (float)Math.sqrt(dx * dx + dy * dy) / KMaxDragOffset;
        if (topViewMoveDelta > KMaxScale) {
            topViewMoveDelta = KMaxScale;
        }
        int childSize = mChildList.size();
        // With four cards the last one is left out of the scale loop and only gets its alpha
        // raised.
        int needAnimCount = childSize < KMaxChildCount ? childSize : childSize - 1;
        // Starts at 1 because card 0 is the one being dragged.
        for (int i = 1;i < needAnimCount; i++) {
            setViewParams(mChildList.get(i), i, topViewMoveDelta);
        }
        if (childSize == KMaxChildCount) {
            int lastChildIndex = childSize - 1;
            // At progress 0.5 this gives 1 - 3 * 0.3 + 0.3 * 0.5 = 0.25 alpha; at progress 1 it
            // reaches 0.4, the resting alpha of index 2.
            mChildList.get(lastChildIndex).setAlpha(math(1.0f, KAlpha, lastChildIndex, topViewMoveDelta));
        }
    }

    private void setViewParams(View view, int index) {
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();
        int l = (mWidth - width) / 2;
        int t = (mHeight - height) / 2;
        view.layout(l, t, l + width, t + height);
        float delta = 0;
        setViewParams(view, index, delta);
    }

    private float math(float max, float basicNum, int index, float delta) {
        // Moves the value for index i linearly toward the value for index i - 1 as delta goes from
        // 0 to 1; for scale at index 2, delta 0 gives 0.92 and delta 1 gives 0.96.
        return max - index * basicNum + basicNum * delta;
    }

    private void setViewParams(View view, int index, float delta) {
        // The top card keeps its own alpha, scale and translation.
        if (index != 0) {
            view.setAlpha(math(1.0f, KAlpha, index, delta));
            float scale = math(1.0f, KBaseScale, index, delta);
            view.setScaleX(scale);
            view.setScaleY(scale);
            int offsetY = (int)(-KBaseOffsetY * index + KBaseOffsetY * delta);
            // If the step were 18 px, index 1 at rest gives -18, then -18 + -18 * 0.96 = -35 px,
            // so each lower card peeks out above the one in front.
            offsetY = (int) (offsetY + offsetY * scale);
            view.setTranslationY(offsetY);
        }
    }

    public void setOnSlideListener(OnSlideListener onSlideListener) {
        mSlideListener = onSlideListener;
    }

    public RippleDataDetails getItem() {
        // Only valid while mDataIndex is below the list size; it advances by one after each
        // completed fling.
        return mCardData.get(mDataIndex);
    }

    /**
     * The list must be non-null; calling this again resets the index and rebuilds the cards and
     * the drag helper.
     */
    public void setData(List<RippleDataDetails> list) {
        mCardData = list;
        mDataIndex = 0;
        init();
    }

    /**
     *位置移动监听
     */
    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View view, int i) {
            // Only the top card can be captured, so the cards below never move under the finger.
            return mChildList.indexOf(view) == 0;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Positions are returned unchanged, so the card follows the finger with no bounds.
            return left;
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            return top;
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            if (dx <= 0) {
                mIsSlideRight = false;
            } else {
                mIsSlideRight = true;
            }
            viewNeedAnim(changedView);
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // Only horizontal speed decides: for example, xvel -2500 px/s is a left fling and 1500
            // px/s settles back.
            if (xvel > KMaxVel || xvel < -KMaxVel) {
                mCanRemove = true;
                if (mIsSlideRight) {
                    // Sliding to the layout width moves the card off the right edge at its current
                    // height; onSlideRight fires as the fling starts, before it settles.
                    mDragHelper.smoothSlideViewTo(releasedChild, getWidth(), releasedChild.getTop());
                    if (mSlideListener != null) {
                        mSlideListener.onSlideRight();
                    }
                } else {
                    mDragHelper.smoothSlideViewTo(releasedChild, -releasedChild.getWidth(), releasedChild.getTop());
                }
            } else {
                mCanRemove = false;
                // The helper accepts settleCapturedViewAt only during this release callback.
                mDragHelper.settleCapturedViewAt(mTopViewOrigin.x, mTopViewOrigin.y);
            }

            // Starts the computeScroll loop that drives the slide.
            invalidate();
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // A non-zero range lets the helper capture the card even when its children consume
            // clicks.
            return getMeasuredWidth();
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            return getMeasuredHeight();
        }

        @Override
        public void onViewDragStateChanged(int state) {
            // Runs when a fling has finished moving the card off screen.
            if (state == ViewDragHelper.STATE_IDLE && mCanRemove) {
                if (mChildList.isEmpty()) {
                    return;
                }

                DragItem item = mChildList.get(0);
                mChildList.remove(0);
                // mChildCount counts records handed out so far; with six records, the first fling
                // reloads the card with record 4 and moves it to the end of the list.
                if (mChildCount < mCardData.size()) {
                    item.setData(mCardData.get(mChildCount));
                    mChildList.add(mChildList.size(), item);
                    // Bringing the remaining cards to the front from the back of the list forward
                    // leaves card 0 on top; for [B, C, D, X] the drawing order becomes X, D, C, B.
                    for (int i = mChildList.size() - 2; i >= 0; i--) {
                        mChildList.get(i).bringToFront();
                    }
                }
                mChildCount++;
                mDataIndex++;
                // Fires once the last card has been flung.
                if (mChildList.isEmpty() && mSlideListener != null) {
                    mSlideListener.onCardsEmpty();
                    return;
                }
            }
        }
    }

    public interface OnSlideListener {

        void onSlideRight();

        void onCardsEmpty();
    }
}
