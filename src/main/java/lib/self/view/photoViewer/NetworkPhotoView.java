/*
 * Shows a loaded photo through two matrices: a base one that fits the drawable into the view, and
 * a supplementary one that collects the user's zoom and pan. Pinches go to a scale detector, and
 * drags and taps go to a gesture detector. Each change updates the supplementary matrix. Then
 * apply() corrects it so the photo stays centred or edge to edge, and sets base followed by
 * supplementary as the image matrix. A new drawable resets the zoom, and a size change refits the
 * base.
 */
package lib.self.view.photoViewer;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import lib.self.network.image.NetworkImageView;
import lib.self.network.image.renderer.BaseRenderer;
import lib.self.network.image.renderer.PhotoRenderer;

/**
 * A network image that the user can zoom (pinch, double tap) and pan. The photo starts fitted
 * and centred; zoom stays between 1x and KMaxScale of that.
 */
public class NetworkPhotoView extends NetworkImageView {

    private static final float KMaxScale = 3f;

    /**
     * Fit-to-view transform, recomputed by fit() from the drawable's and the view's sizes.
     */
    private final Matrix mBase = new Matrix();
    /**
     * The user's zoom and pan in view coordinates, applied after mBase; its scale is the zoom
     * relative to the fitted size.
     */
    private final Matrix mSupp = new Matrix();
    /**
     * Scratch objects reused by getDisplayRect and apply, so a returned rect is overwritten by the
     * next call.
     */
    private final Matrix mDraw = new Matrix();
    private final RectF mRect = new RectF();
    private ScaleGestureDetector mScaleDetector;
    private GestureDetector mGestureDetector;
    private OnPhotoTapListener mTapListener;

    public NetworkPhotoView(Context context) {
        super(context);
        init(context);
    }

    public NetworkPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                float scale = getSuppScale();
                // Clamps each step so the zoom stays between 1 and KMaxScale: at zoom 2.5, a pinch
                // factor of 1.5 is cut to 3 / 2.5 = 1.2.
                float factor = Math.max(1f / scale, Math.min(KMaxScale / scale, d.getScaleFactor()));
                mSupp.postScale(factor, factor, d.getFocusX(), d.getFocusY());
                apply();
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // The detector reports the distance scrolled opposite to the finger's motion,
                // hence the negation.
                mSupp.postTranslate(-dx, -dy);
                apply();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float scale = getSuppScale();
                // Below 1.5x a double tap zooms to 2x around the tap; otherwise it returns to 1x.
                float target = scale < 1.5f ? 2f : 1f;
                mSupp.postScale(target / scale, target / scale, e.getX(), e.getY());
                apply();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mTapListener != null && getDisplayRect() != null) {
                    RectF r = getDisplayRect();
                    // The tap is given as a fraction of the shown photo, 0 to 1 when it lands on
                    // the photo, whatever the zoom.
                    mTapListener.onPhotoTap(NetworkPhotoView.this, (e.getX() - r.left) / r.width(), (e.getY() - r.top) / r.height());
                }
                return true;
            }
        });
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        mTapListener = listener;
    }

    /**
     * Photos are shown whole unless another renderer is given.
     */
    @Override
    public void load(String url, int placeholderRes, BaseRenderer renderer) {
        super.load(url, placeholderRes, renderer == null ? new PhotoRenderer() : renderer);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        mSupp.reset();
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        // Both detectors see every event, and returning true keeps the rest of the gesture coming
        // to this view.
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        if (getParent() != null) {
            // a zoomed photo keeps the drag; at 1x the pager may take it
            getParent().requestDisallowInterceptTouchEvent(getSuppScale() > 1.01f || event.getPointerCount() > 1);
        }
        return true;
    }

    private float getSuppScale() {
        float[] v = new float[9];
        mSupp.getValues(v);
        // Only the x scale is read, since every scale step here uses the same factor for x and y.
        return v[Matrix.MSCALE_X];
    }

    /**
     * The base matrix fits the photo inside the view, centred.
     */
    private void fit() {
        Drawable d = getDrawable();
        // Before layout, or for a drawable without intrinsic size, there is nothing to fit;
        // onSizeChanged calls this again once the size is known.
        if (d == null || getWidth() == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        mBase.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        apply();
    }

    private RectF getDisplayRect() {
        Drawable d = getDrawable();
        if (d == null) {
            return null;
        }
        mDraw.set(mBase);
        mDraw.postConcat(mSupp);
        mRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        mDraw.mapRect(mRect);
        return mRect;
    }

    /**
     * Keeps the photo from leaving gaps: smaller than the view it is centred, larger it covers
     * the view's edges.
     */
    private void apply() {
        RectF r = getDisplayRect();
        if (r == null) {
            return;
        }
        float dx = 0, dy = 0;
        // A photo no wider than the view is centred, and a wider one is only moved when an edge
        // has come inside the view. With a view 1000 wide and a photo 2000 wide whose left is at
        // 100, dx = -100.
        if (r.width() <= getWidth()) {
            dx = (getWidth() - r.width()) / 2f - r.left;
        } else if (r.left > 0) {
            dx = -r.left;
        } else if (r.right < getWidth()) {
            dx = getWidth() - r.right;
        }
        if (r.height() <= getHeight()) {
            dy = (getHeight() - r.height()) / 2f - r.top;
        } else if (r.top > 0) {
            dy = -r.top;
        } else if (r.bottom < getHeight()) {
            dy = getHeight() - r.bottom;
        }
        // The correction goes into mSupp so later gestures start from it; mDraw is rebuilt because
        // the rect was measured before the shift.
        mSupp.postTranslate(dx, dy);
        mDraw.set(mBase);
        mDraw.postConcat(mSupp);
        setImageMatrix(mDraw);
    }
}
