package com.ixtetix.app.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch drawn as a rounded track with a round thumb (blue and thumb right when open).
 * It does not toggle itself: the owner flips it in its click listener with openSwitch() /
 * closeSwitch() and reads isSwitchOpen().
 */
public class SwitchButton extends View {

    private static final int KColorOpen = 0xff306fff;
    private static final int KColorClose = 0xffdddddd;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private boolean mIsOpen;

    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isSwitchOpen() {
        return mIsOpen;
    }

    public void openSwitch() {
        mIsOpen = true;
        invalidate();
    }

    public void closeSwitch() {
        mIsOpen = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float w = getWidth();
        float r = h / 2;
        mPaint.setColor(mIsOpen ? KColorOpen : KColorClose);
        mRect.set(0, 0, w, h);
        canvas.drawRoundRect(mRect, r, r, mPaint);
        mPaint.setColor(Color.WHITE);
        canvas.drawCircle(mIsOpen ? w - r : r, r, r - 2, mPaint);
    }
}
