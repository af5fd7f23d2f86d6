/*
 * Draws an on/off switch as a rounded track with a white knob whose position is mOffset, from 0
 * for off to 1 for on. Taps arrive through the view's own click listener and call setToggleState
 * with notify and animate set. The state changes at once, while the knob either jumps or slides
 * there over KAnimDuration by way of a ValueAnimator that rewrites mOffset and redraws.
 */
package lib.hd.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开关按钮: a rounded track with a round knob. A tap flips the state and tells the listener;
 * setToggleState sets it from code, telling the listener only when asked.
 */
public class ToggleButton extends View implements View.OnClickListener {

    public interface OnToggleChangedListener {
        void onToggleChanged(View view, boolean toggle);
    }

    /**
     * Track color once the knob is past halfway.
     */
    private static final int KColorOn = 0xff4bd763;
    private static final int KColorOff = 0xffe5e5e5;
    /**
     * Slide time in milliseconds. It is the same for a full or a partial slide.
     */
    private static final long KAnimDuration = 200;

    private boolean mToggle;
    private float mOffset; // knob position, 0 = off, 1 = on
    private ValueAnimator mAnimator;
    private OnToggleChangedListener mListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public ToggleButton(Context context) {
        this(context, null);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The view is its own click listener. A later outside call to setOnClickListener replaces
        // it, and taps then stop toggling.
        setOnClickListener(this);
    }

    public void setOnToggleChangedListener(OnToggleChangedListener listener) {
        mListener = listener;
    }

    public boolean isToggle() {
        return mToggle;
    }

    public void setToggleState(boolean toggle) {
        setToggleState(toggle, false, false);
    }

    public void setToggleState(boolean toggle, boolean notify) {
        setToggleState(toggle, notify, false);
    }

    /**
     * @param notify  tell the listener, as a tap does
     * @param animate slide the knob instead of jumping
     */
    public void setToggleState(boolean toggle, boolean notify, boolean animate) {
        // The state is updated before any animation, so isToggle returns the new value even while
        // the knob is still moving.
        mToggle = toggle;
        if (mAnimator != null) {
            // Stops a slide in progress, so two animators never write mOffset at the same time.
            mAnimator.cancel();
        }
        float target = toggle ? 1f : 0f;
        if (animate) {
            // Starts from the current knob position. A tap during a slide therefore reverses
            // smoothly from wherever the knob is.
            mAnimator = ValueAnimator.ofFloat(mOffset, target).setDuration(KAnimDuration);
            mAnimator.addUpdateListener(a -> {
                mOffset = (float) a.getAnimatedValue();
                invalidate();
            });
            mAnimator.start();
        } else {
            mOffset = target;
            invalidate();
        }
        // The listener hears of the change right away, before an animated slide finishes.
        if (notify && mListener != null) {
            mListener.onToggleChanged(this, toggle);
        }
    }

    @Override
    public void onClick(View v) {
        setToggleState(!mToggle, true, true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (w <= 0 || h <= 0) {
            return;
        }
        // Corner radius and knob radius come from half the inner height, which gives a pill-shaped
        // track.
        float r = h / 2;
        mRect.set(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + w, getPaddingTop() + h);
        // The color switches at the midpoint rather than fading, so it flips partway through a
        // slide.
        mPaint.setColor(mOffset > 0.5f ? KColorOn : KColorOff);
        canvas.drawRoundRect(mRect, r, r, mPaint);
        // The knob center moves from r to w − r. For example, with w 100 and h 40 the center runs
        // from 20 to 80 and is 50 at offset 0.5.
        float cx = getPaddingLeft() + r + (w - 2 * r) * mOffset;
        mPaint.setColor(Color.WHITE);
        // The 2 px smaller radius leaves a ring of track color around the knob.
        canvas.drawCircle(cx, getPaddingTop() + r, r - 2, mPaint);
    }
}
