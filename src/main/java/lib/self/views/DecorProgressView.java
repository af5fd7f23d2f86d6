/*
 * Draws a 270-degree stroked arc centred in the view. While running, each onDraw advances the
 * arc's start angle and schedules the next frame, which makes the drawing its own animation loop.
 * start and stop only set the flag and request a redraw, so stopping freezes the arc at its last
 * angle rather than hiding it.
 */
package lib.self.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import lib.self.ex.decor.IDecorProgressView;

/**
 * A turning arc, shown while loading: it turns between start() and stop().
 */
public class DecorProgressView extends View implements IDecorProgressView {

    /**
     * Degrees added per drawn frame; at 60 redraws a second this is two full turns a second.
     */
    private static final int KDegreesPerFrame = 12;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private boolean mRunning;
    private int mAngle;

    public DecorProgressView(Context context) {
        this(context, null);
    }

    public DecorProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setColor(0xFF999999);
        // The stroke is 2dp wide, so a density of 3 gives 6 pixels.
        mPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    @Override
    public void start() {
        mRunning = true;
        invalidate();
    }

    @Override
    public void stop() {
        mRunning = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The arc is inset by half the stroke so the whole stroke stays inside the square. For
        // example, a 100x60 view with a 6px stroke has a 60px square starting at x=20, and the
        // rectangle is 23,3 to 77,57.
        float half = mPaint.getStrokeWidth() / 2f;
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        mRect.set(left + half, top + half, left + size - half, top + size - half);
        canvas.drawArc(mRect, mAngle, 270, false, mPaint);
        if (mRunning) {
            // The modulo keeps the angle in 0..359. Because the next frame is requested only from
            // here, the loop ends by itself once mRunning is false.
            mAngle = (mAngle + KDegreesPerFrame) % 360;
            postInvalidateOnAnimation();
        }
    }
}
