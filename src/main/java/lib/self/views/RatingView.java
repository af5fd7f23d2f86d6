/*
 * Splits the width into five equal cells and draws a star in each with the off paint. Depending on
 * how many of the rating's points fall on that star, it then paints it over with the on paint in
 * full or clipped to its left half. One shared Path is rebuilt for each cell before drawing.
 */
package lib.self.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Five stars showing a rating of 0 to 10, two points a star: 7 shows three and a half stars.
 */
public class RatingView extends View {

    private static final int KStars = 5;
    private static final int KMax = KStars * 2;

    private final Paint mOnPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mOffPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStar = new Path();
    private int mRating;

    public RatingView(Context context) {
        this(context, null);
    }

    public RatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mOnPaint.setColor(0xFFFFB400);
        mOffPaint.setColor(0xFFDDDDDD);
    }

    /**
     * Values outside 0..10 are brought inside.
     */
    public void setRating(int rating) {
        // For example, 12 becomes 10 and -3 becomes 0.
        mRating = Math.max(0, Math.min(KMax, rating));
        invalidate();
    }

    public int getRating() {
        return mRating;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 16dp of height and one square cell per star, each resolved against the parent's
        // limits; at density 2 that is 32 high by 160 wide.
        int h = resolveSize((int) (16 * getResources().getDisplayMetrics().density), heightMeasureSpec);
        int w = resolveSize(h * KStars, widthMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / (float) KStars;
        // The star uses the smaller of the cell width and the height, so stars stay whole in a
        // wide or tall view.
        float size = Math.min(cell, getHeight());
        for (int i = 0; i < KStars; i++) {
            float cx = cell * i + cell / 2f;
            float cy = getHeight() / 2f;
            buildStar(cx, cy, size / 2f);
            canvas.drawPath(mStar, mOffPaint);
            // Points left for star i: a rating of 7 gives 7, 5, 3, 1, -1, so stars 0 to 2 fill,
            // star 3 is half filled and star 4 stays off.
            int points = mRating - i * 2;
            if (points >= 2) {
                canvas.drawPath(mStar, mOnPaint);
            } else if (points == 1) {
                canvas.save();
                // The clip keeps only the left half of the star's bounding square, from its left
                // edge to its centre.
                canvas.clipRect(cx - size / 2f, 0, cx, getHeight());
                canvas.drawPath(mStar, mOnPaint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float cx, float cy, float r) {
        mStar.reset();
        for (int k = 0; k < 10; k++) {
            // Ten points, starting straight up and stepping 36 degrees, alternate between the
            // outer radius r and the inner radius 0.4r. y is subtracted because canvas y grows
            // downward.
            double a = Math.PI / 2 + k * Math.PI / 5;
            float rr = k % 2 == 0 ? r : r * 0.4f;
            float x = cx + (float) (rr * Math.cos(a));
            float y = cy - (float) (rr * Math.sin(a));
            if (k == 0) {
                mStar.moveTo(x, y);
            } else {
                mStar.lineTo(x, y);
            }
        }
        mStar.close();
    }
}
