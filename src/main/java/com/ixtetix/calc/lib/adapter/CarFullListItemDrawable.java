/*
 * Draws one segment of a grouped list row: a white fill with an outline stroke. The constructor
 * sets the segment type and both paints, and it scales the corner radius by the screen fit factor.
 * draw then picks the top, middle or bottom routine. Top and bottom segments draw a round rect
 * that overflows the bounds by one radius, so only their outer corners look rounded. Middle
 * segments stay square and have side lines. Coordinates take left and top as 0, so bounds are
 * expected to start at the origin.
 */
package com.ixtetix.calc.lib.adapter;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;

import com.ixtetix.calc.lib.CalcApp;

import lib.self.util.autoFit.FitDpUtil;
import lib.self.utils.UiUtil;

public class CarFullListItemDrawable extends ShapeDrawable {
    private static final String KColorPaint = "#dcdddc";
    private static final int KDefaultRadius = 9;
    /**
     * Inset for the horizontal separator lines, in raw pixels and not scaled by the fit factor.
     */
    private static final float KBottomMarginLeft = 3;
    private static final float KBottomMarginRight = 3;

    /**
     * Picks which part of a grouped list this drawable renders.
     */
    public enum TBgType {
        ETop,
        EMid,
        EBottom
    }

    private TBgType  mType;
    private Paint    mPaintStoke;

    private Paint    mPaintFill;

    private int      mRadius;

    public CarFullListItemDrawable(TBgType type) {
        float fitDpRatio = FitDpUtil.getScale(CalcApp.ct());

        mType = type;

        mPaintStoke = new Paint();
        mPaintStoke.setAntiAlias(true);
        mPaintStoke.setColor(Color.parseColor(KColorPaint));
        mPaintStoke.setStyle(Paint.Style.STROKE);

        mPaintFill = new Paint();
        mPaintFill.setAntiAlias(true);
        mPaintFill.setColor(Color.WHITE);
        mPaintFill.setStyle(Paint.Style.FILL);

        // Scaled by the fit ratio and truncated to int; for example, a ratio of 1.5 gives 9 * 1.5
        // = 13.5, stored as 13 px.
        mRadius = (int) (KDefaultRadius * fitDpRatio);
    }

    @Override
    public void draw(Canvas canvas) {
        UiUtil.setCanvasAntialias(canvas);

        Rect bounds = getBounds();

        switch (mType) {
            case ETop: {
                drawTopBg(canvas, bounds);

                drawArcTop(canvas, bounds);

                // The top segment closes with a separator along its bottom edge, inset by the
                // margins.
                drawLineTopBottom(canvas, bounds);
                break;
            }
            case EMid: {
                drawMidBg(canvas, bounds);

                drawLineMidLeft(canvas, bounds);
                drawLineMidRight(canvas, bounds);
                // No bottom line is drawn here; the next segment's top line serves as the
                // separator between rows.
                drawLineMidTop(canvas, bounds);
                break;
            }
            case EBottom: {
                drawBottomBg(canvas, bounds);

                drawArcBottom(canvas, bounds);

                drawLineBottomTop(canvas, bounds);
                break;
            }
        }
    }

    private void drawLineTopBottom(Canvas canvas, Rect bounds) {
        canvas.drawLine(KBottomMarginLeft, bounds.bottom, bounds.right - KBottomMarginRight, bounds.bottom, mPaintStoke);
    }

    private void drawLineMidTop(Canvas canvas, Rect bounds) {
        canvas.drawLine(KBottomMarginLeft, 0, bounds.right - KBottomMarginRight, 0, mPaintStoke);
    }

    private void drawLineMidLeft(Canvas canvas, Rect bounds) {
        canvas.drawLine(0, 0, 0, bounds.bottom, mPaintStoke);
    }

    private void drawLineMidRight(Canvas canvas, Rect bounds) {
        canvas.drawLine(bounds.right, 0, bounds.right, bounds.bottom, mPaintStoke);
    }

    private void drawLineBottomTop(Canvas canvas, Rect bounds) {
        canvas.drawLine(KBottomMarginLeft, 0, bounds.right - KBottomMarginRight, 0, mPaintStoke);
    }

    private void drawTopBg(Canvas canvas, Rect bounds) {
        // Extending the rect one radius below the bounds pushes the lower rounded corners past the
        // bottom edge, so only the top corners appear rounded.
        RectF arcRectF = new RectF(0, 0, bounds.right, bounds.bottom + mRadius);
        canvas.drawRoundRect(arcRectF, mRadius, mRadius, mPaintFill);
    }

    private void drawMidBg(Canvas canvas, Rect bounds) {
        RectF rectF = new RectF(bounds);
        canvas.drawRect(rectF, mPaintFill);
    }

    private void drawBottomBg(Canvas canvas, Rect bounds) {
        // Starting one radius above the bounds hides the upper rounded corners, leaving only the
        // bottom corners rounded.
        RectF arcRectF = new RectF(0, -mRadius, bounds.right, bounds.bottom);
        canvas.drawRoundRect(arcRectF, mRadius, mRadius, mPaintFill);
    }

    private void drawArcTop(Canvas canvas, Rect bounds) {
        RectF arcRectF = new RectF(0, 0, bounds.right, bounds.bottom + mRadius);
        // Outline counterpart of drawTopBg, with the same rect, so the stroke follows the filled
        // shape.
        canvas.drawRoundRect(arcRectF, mRadius, mRadius, mPaintStoke);
    }

    private void drawArcBottom(Canvas canvas, Rect bounds) {
        RectF arcRectF = new RectF(0, -mRadius, bounds.right, bounds.bottom);
        canvas.drawRoundRect(arcRectF, mRadius, mRadius, mPaintStoke);
    }
}
