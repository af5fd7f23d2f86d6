/*
 * Draws a filled rectangle placed from the page and offset the bound pager reports while
 * scrolling. The indicator becomes the pager's page listener. It stores the latest page, offset
 * and scroll state, redraws, and passes each event on to the listener set on it. With fades on,
 * one Runnable lowers the paint's alpha a step per frame until zero. A scroll with a pixel offset
 * cancels the fade and restores full opacity, and coming to rest schedules it again.
 */
package lib.self.view.pageIndicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A line under the current page's slot that follows the pager's scrolling. The view's width is
 * split into one slot per page; the line fills its slot, or is lineWidth px wide and centred in
 * it once setLineWidth was called. With fades on, the line fades out when the pager rests.
 */
public class UnderlinePageIndicator extends View implements PageIndicator {

    /**
     * Wait in ms after the pager rests before the line starts to fade.
     */
    private static final int KFadeDelay = 300;
    /**
     * Total fade time in ms. With 30 ms frames, each frame takes 255 * 30 / 400 = 19 off the alpha
     * (integer division), so a full line is gone after 14 frames.
     */
    private static final int KFadeLength = 400;
    private static final int KFadeFrameMs = 30;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mListener;
    private int mCurrentPage;
    private float mPositionOffset;
    private int mScrollState;
    private boolean mFades = true;
    /**
     * -1 means no width was set, so the line fills its whole slot.
     */
    private int mLineWidth = -1;

    private final Runnable mFadeRunnable = new Runnable() {
        @Override
        public void run() {
            if (!mFades) {
                return;
            }
            // Clamped at 0 so the last frame ends fully transparent and the loop stops.
            int alpha = Math.max(mPaint.getAlpha() - 0xFF * KFadeFrameMs / KFadeLength, 0);
            mPaint.setAlpha(alpha);
            invalidate();
            if (alpha > 0) {
                postDelayed(this, KFadeFrameMs);
            }
        }
    };

    public UnderlinePageIndicator(Context context) {
        this(context, null);
    }

    public UnderlinePageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnderlinePageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mPaint.setColor(0xFF33B5E5);
    }

    public void setSelectedColor(int color) {
        int alpha = mPaint.getAlpha();
        mPaint.setColor(color);
        // Setting the colour also sets its alpha, so the current fade level is put back; with
        // fades off the line stays opaque.
        mPaint.setAlpha(mFades ? alpha : 0xFF);
        invalidate();
    }

    public void setFades(boolean fades) {
        if (fades != mFades) {
            mFades = fades;
            if (fades) {
                // Turning fades on starts fading at once rather than after KFadeDelay.
                post(mFadeRunnable);
            } else {
                removeCallbacks(mFadeRunnable);
                mPaint.setAlpha(0xFF);
                invalidate();
            }
        }
    }

    /**
     * Width of the line in px, centred in its page slot.
     */
    public void setLineWidth(int px) {
        mLineWidth = px;
        invalidate();
    }

    private int getPageCount() {
        if (mViewPager == null || mViewPager.getAdapter() == null) {
            return 0;
        }
        if (mViewPager.getAdapter() instanceof IconPagerAdapter) {
            return ((IconPagerAdapter) mViewPager.getAdapter()).getLoopCount();
        }
        return mViewPager.getAdapter().getCount();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getPageCount();
        if (count == 0) {
            return;
        }
        // The modulo wraps a looping pager's position onto a slot: page 5 with 3 slots is slot 2.
        int page = mCurrentPage % count;
        // 300 px of content and 3 pages give 100 px slots, so page 1 at offset 0.5 draws from 150
        // to 250.
        float slot = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) count;
        float left = getPaddingLeft() + slot * (page + mPositionOffset);
        float right = left + slot;
        // A width of at least the slot, or the unset -1, leaves the line filling the slot; 60 px
        // in a 100 px slot insets it by 20 on each side.
        if (mLineWidth >= 0 && mLineWidth < slot) {
            left += (slot - mLineWidth) / 2f;
            right = left + mLineWidth;
        }
        canvas.drawRect(left, getPaddingTop(), right, getHeight() - getPaddingBottom(), mPaint);
    }

    @Override
    public void setViewPager(ViewPager viewPager) {
        if (mViewPager == viewPager) {
            return;
        }
        if (viewPager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        mViewPager = viewPager;
        mViewPager.setOnPageChangeListener(this);
        // Takes the starting page now, so the first draw is in place before any scroll event.
        mCurrentPage = viewPager.getCurrentItem();
        invalidate();
        if (mFades) {
            postDelayed(mFadeRunnable, KFadeDelay);
        }
    }

    @Override
    public void setCurrentItem(int item) {
        if (mViewPager == null) {
            throw new IllegalStateException("ViewPager has not been bound.");
        }
        mViewPager.setCurrentItem(item);
        mCurrentPage = item;
        invalidate();
    }

    @Override
    public void notifyDataSetChanged() {
        invalidate();
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        mScrollState = state;
        if (mListener != null) {
            mListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mCurrentPage = position;
        mPositionOffset = positionOffset;
        if (mFades) {
            // A non-zero pixel offset means the pages are moving, so a pending fade is dropped and
            // the line is shown fully opaque.
            if (positionOffsetPixels > 0) {
                removeCallbacks(mFadeRunnable);
                mPaint.setAlpha(0xFF);
            } else if (mScrollState != ViewPager.SCROLL_STATE_DRAGGING) {
                postDelayed(mFadeRunnable, KFadeDelay);
            }
        }
        invalidate();
        if (mListener != null) {
            mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Only a selection made while idle is drawn here; during a scroll, onPageScrolled already
        // tracks the position.
        if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
            mCurrentPage = position;
            mPositionOffset = 0;
            invalidate();
            if (mFades) {
                postDelayed(mFadeRunnable, KFadeDelay);
            }
        }
        if (mListener != null) {
            mListener.onPageSelected(position);
        }
    }
}
