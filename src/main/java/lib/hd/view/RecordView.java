/*
 * Scrolls a bitmap sideways in an endless loop. The bitmap is scaled to the view's size once, in a
 * pre-draw listener. Each timer tick sets mOffset from a 1000 ms linear interpolator, restarting
 * it at 1, and redraws. onDraw shifts the bitmap right by mOffset and draws the part pushed past
 * the right edge back in at the left. The timer stops on stop() and on detach.
 */
package lib.hd.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import lib.hd.R;
import lib.self.timer.InterpolatorUtil;
import lib.self.timer.OnTimerCallback;
import lib.self.timer.TimerUtil;
import lib.self.util.bmp.BmpUtil;
import lib.self.util.res.ResLoader;
import lib.self.utils.UiUtil;

public class RecordView extends View implements OnTimerCallback {

	private TimerUtil mTimerUtil;
	private InterpolatorUtil mInterpolator;
	private Bitmap mBmp;
	private int mWidth;
	private int mHeight;
	private int mOffset;
	
	private Rect src;
	private Rect dst;
	
	public RecordView(Context context, AttributeSet attrs){
		super(context, attrs);
		// In edit mode the constructor returns before the listener, rects, timer and interpolator
		// are created.
		if(isInEditMode())
			return;
		if (getViewTreeObserver().isAlive()) {
			getViewTreeObserver().addOnPreDrawListener(
					new ViewTreeObserver.OnPreDrawListener() {
						@Override
						public boolean onPreDraw() {
							
							mWidth = getWidth();
							mHeight = getHeight();
							if (mWidth == 0 || mHeight == 0) {
								// Returning false cancels this draw pass while the size is zero;
								// the listener stays registered for the next one.
								return false;
							}

							final Bitmap bmp = ResLoader.getBitmap(R.mipmap.order_play_anim);
							mBmp = BmpUtil.resizeBmpMutable(bmp, mWidth, mHeight);
							bmp.recycle();
							
							getViewTreeObserver().removeOnPreDrawListener(this);
							return true;
						}
					}
			);
		}
		
		src = new Rect();
		dst = new Rect();
		
		mTimerUtil = new TimerUtil(this);
		mInterpolator = new InterpolatorUtil();
		mInterpolator.setAttrs(1000, InterpolatorUtil.TInterpolatorType.ELinear, 0);
	}
	

	@Override
	protected void onDraw(Canvas canvas) {
		UiUtil.setCanvasAntialias(canvas);
		
		canvas.drawBitmap(mBmp, mOffset, 0, null);
		// Example: with width 200 and offset 50, the bitmap is drawn over x 50–250. Its last 50
		// columns (src 150–200) are also drawn into dst 0–50, closing the gap on the left.
		int sRight = mWidth - mOffset;
		src.set(sRight, 0, mWidth, mHeight);
		dst.set(0, 0, mOffset, mHeight);
		
		canvas.drawBitmap(mBmp, src, dst, null);
	}

	@Override
	public void onTimerTick() {
		float it = mInterpolator.getInterpolation();
		// The offset runs from 0 to the full width over one interpolator cycle.
		mOffset = (int) (mWidth * it);
		invalidate();
		if (it == 1) {
			mInterpolator.start();
		}
	}
	
	public void start() {
		mInterpolator.start();
		mTimerUtil.start();
	}
	
	public void stop() {
		mTimerUtil.stop();
	}
	@Override
	protected void onDetachedFromWindow() {
		// The timer is stopped on detach, so ticks no longer call invalidate() on a view that has
		// left the window.
		mTimerUtil.stop();
		super.onDetachedFromWindow();
	}
}
