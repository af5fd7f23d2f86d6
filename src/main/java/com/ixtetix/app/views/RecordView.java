/*
 * Draws a bitmap that scrolls sideways and wraps around. On each timer tick it takes a linear
 * interpolation value, set up with a duration argument of 1000, turns it into a pixel offset
 * across the bitmap width, and redraws. onDraw needs bitmap, bitmapWidth and bitmapHeight to be
 * set before it runs. restart begins the loop, and stopTimer or detaching from the window halts
 * it.
 */
package com.ixtetix.app.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import lib.self.timer.OnTimerCallback;
import lib.self.timer.InterpolatorUtil;
import lib.self.timer.TimerUtil;
import lib.self.utils.UiUtil;

public class RecordView extends View implements OnTimerCallback {
    private Rect dstRect;
    private int offsetX;
    private Rect srcRect;
    private TimerUtil timer;

    Bitmap bitmap;
    int bitmapWidth;
    int bitmapHeight;
    private InterpolatorUtil animator;

    public RecordView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Timer, rects and interpolator are only created outside the layout editor preview.
        if (!isInEditMode()) {
            getViewTreeObserver().addOnPreDrawListener(new RecordViewPreDrawListener(this));

            srcRect = new Rect();
            dstRect = new Rect();

            timer = new TimerUtil(this);

            animator = new InterpolatorUtil();
            animator.setAttrs(1000, InterpolatorUtil.TInterpolatorType.ELinear, 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        UiUtil.setCanvasAntialias(canvas);
        // The bitmap is drawn shifted right by offsetX, and the part pushed past the right edge is
        // copied to the left. With bitmapWidth 200 and offsetX 50, source columns 150 to 200 fill
        // destination columns 0 to 50.
        canvas.drawBitmap(bitmap, offsetX, 0, null);
        int l = bitmapWidth - offsetX;
        srcRect.set(l, 0, bitmapWidth, bitmapHeight);
        dstRect.set(0, 0, offsetX, bitmapHeight);
        canvas.drawBitmap(bitmap, srcRect, dstRect, null);
    }

    @Override
    public void onTimerTick() {
        float r = animator.getInterpolation();

        // r runs from 0 to 1, so offsetX runs from 0 to bitmapWidth. When r reaches 1 the
        // interpolator restarts and the scroll repeats from 0.
        offsetX = (int) (bitmapWidth * r);
        invalidate();

        if (r == 1) {
            animator.start();
        }
    }

    public void restart() {
        animator.start();
        timer.start();
    }

    public void stopTimer() {
        timer.stop();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping the timer here keeps ticks from invalidating a view that is no longer attached.
        timer.stop();
        super.onDetachedFromWindow();
    }
}
