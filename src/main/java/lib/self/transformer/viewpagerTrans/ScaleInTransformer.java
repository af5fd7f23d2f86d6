/*
 * Shrinks pages that leave the centre, down to mMinScale at one full page away. The pivot moves
 * toward the centre so the scaled page stays close to its neighbour. Positions beyond one page
 * stay fixed at the minimum scale. Each branch meets the next at the boundary, so scale and pivot
 * change without a jump.
 */
package lib.self.transformer.viewpagerTrans;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 向内缩小动画
 *
 * pageTransformer : 原始transformer, 如果没有其他动画则设置为NonPageTransformer.INSTANCE
 * mMinScale：最小缩小多少
 */
public class ScaleInTransformer extends BasePageTransformer {

    private static final float DEFAULT_MIN_SCALE = 0.85f;

    private float mMinScale = DEFAULT_MIN_SCALE;

    public ScaleInTransformer() {
    }

    /**
     * pageTransformer may be null, in which case the base class skips it.
     */
    public ScaleInTransformer(float minScale, ViewPager.PageTransformer pageTransformer) {
        this.mMinScale = minScale;
        this.mPageTransformer = pageTransformer;
    }

    public ScaleInTransformer(float minScale) {
        this(minScale, NonPageTransformer.INSTANCE);
    }

    public ScaleInTransformer(ViewPager.PageTransformer pageTransformer) {
        this(DEFAULT_MIN_SCALE, pageTransformer);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void pageTransform(View view, float position) {
        int pageWidth = view.getWidth();
        int pageHeight = view.getHeight();
        // These are integer divisions, so an odd size is truncated; a height of 101 gives a pivot
        // of 50. The pivot is the centre unless a branch below moves pivotX.
        view.setPivotY(pageHeight / 2);
        view.setPivotX(pageWidth / 2);
        // The page is wholly off to the left. Its pivot at the right edge matches the value the
        // next branch reaches at position -1.
        if (position < -1) {
            view.setScaleX(mMinScale);
            view.setScaleY(mMinScale);
            view.setPivotX(pageWidth);

        } else if (position <= 1) {
            if (position < 0) {
                // Scale runs linearly from mMinScale at -1 up to 1 at 0; with 0.85, position -0.5
                // gives 0.85 + 0.5 × 0.15 = 0.925.
                float scaleFactor = mMinScale + (1 + position) * (1 - mMinScale);
                // The pivot fraction goes from 1.0 at -1 to 0.5 at 0; position -0.5 gives 0.75 of
                // the width.
                float pivotX = 0.5f + (-position) * DEFAULT_CENTER;
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);
                view.setPivotX(pageWidth * pivotX);

            } else {
                // This mirrors the left side: position 0.5 gives 0.925, and position 1 gives
                // mMinScale.
                float scaleFactor = mMinScale + (1 - position) * (1 - mMinScale);
                // The pivot fraction goes from 0.5 at 0 to 0 at 1, which meets the left-edge pivot
                // of the branch below.
                float pivotX = DEFAULT_CENTER * (1 - position);
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);
                view.setPivotX(pageWidth * pivotX);
            }
        } else {
            view.setPivotX(0);
            view.setScaleX(mMinScale);
            view.setScaleY(mMinScale);
        }
    }
}
