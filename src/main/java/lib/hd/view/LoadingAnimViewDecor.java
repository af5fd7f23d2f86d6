/*
 * A loading spinner of two concentric arcs: a long outer arc turning clockwise and a quarter arc
 * inside turning the other way. Arc rectangles and the centre are computed once, in a pre-draw
 * listener, after the view has a size. start() arms a linear interpolator for mDuration and starts
 * a timer. Each tick redraws and restarts the interpolator when it reaches 1, so onDraw maps
 * progress to a 0–360° rotation that loops until stop().
 */
package lib.hd.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import lib.self.ex.decor.IDecorProgressView;
import lib.self.timer.InterpolatorUtil;
import lib.self.timer.OnTimerCallback;
import lib.self.timer.TimerUtil;
import lib.self.util.autoFit.FitDpUtil;

/**
 * Loading加载动画
 */
public class LoadingAnimViewDecor extends View implements OnTimerCallback, IDecorProgressView {
	/**
	 * One full turn takes this long, 650 ms, unless setDuration changes it.
	 */
	private final int KDuration = 650;//ms
	private final float KMaxDegrees = 360f;//共旋转角度
	private final int KWidthDp = 6;//圆环宽度
	private final String KColorInside = "#5ac3f8";
	private final String KColorOut = "#87d7ff";
	private Paint mPaintInside;
	private Paint mPaintOut;
	private Point mPointCenter;
	private RectF mArcOut;
	private RectF mArcInside;
	private int mRadiusOut;
	private int mRadiusInside;
	
	private TimerUtil mTimerUtil;
	private InterpolatorUtil mInUtil;
	/**
	 * Only read in start(), so a new value from setDuration applies from the next start().
	 */
	private int mDuration;//ms
	
	public LoadingAnimViewDecor(Context context, AttributeSet attrs) {
		super(context, attrs);
		mDuration = KDuration;
		init();
	}
	
	private void init() {
		mPaintInside = new Paint();
		mPaintInside.setAntiAlias(true);
		mPaintInside.setColor(Color.parseColor(KColorInside));
		mPaintInside.setStyle(Paint.Style.STROKE);
		mPaintInside.setStrokeWidth(FitDpUtil.dpToPx(KWidthDp, getContext()));
		mPaintInside.setStrokeCap(Paint.Cap.ROUND);
		
		mPaintOut = new Paint();
		mPaintOut.setAntiAlias(true);
		mPaintOut.setColor(Color.parseColor(KColorOut));
		mPaintOut.setStyle(Paint.Style.STROKE);
		mPaintOut.setStrokeWidth(FitDpUtil.dpToPx(KWidthDp, getContext()));
		mPaintOut.setStrokeCap(Paint.Cap.ROUND);
		
		mArcOut = new RectF();
		mArcInside = new RectF();
		mPointCenter = new Point();
		
		mInUtil = new InterpolatorUtil();
		mTimerUtil = new TimerUtil(this);
		
		if (getViewTreeObserver().isAlive()) {
			getViewTreeObserver().addOnPreDrawListener(
					new ViewTreeObserver.OnPreDrawListener() {
						@Override
						public boolean onPreDraw() {
							
							final int w2 = getWidth() / 2;
							final int h2 = getHeight() / 2;
							// Returning true while the size is zero lets the draw go on and keeps
							// the listener registered until the view has been laid out.
							if (w2 == 0 || h2 == 0) {
								return true;
							}
							//取最大半径
							mRadiusOut = w2 > h2 ? h2 : w2;
							//去掉一半画笔宽度，得到实际的绘圆所需radius
							mRadiusOut = (int) (mRadiusOut - mPaintInside.getStrokeWidth() / 2);
							mArcOut.set(w2 - mRadiusOut, h2 - mRadiusOut, 
										w2 + mRadiusOut, h2 + mRadiusOut);
							mRadiusInside = mRadiusOut / 2;
							mArcInside.set(w2 - mRadiusInside, h2 - mRadiusInside, 
										w2 + mRadiusInside, h2 + mRadiusInside);
							mPointCenter.set(w2, h2);
							
							// The listener removes itself after the first nonzero size, so later
							// size changes do not recompute the geometry.
							getViewTreeObserver().removeOnPreDrawListener(this);
							return true;
						}
					}
			);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		
		// Saving the canvas keeps each rotation from adding to the next one and to later drawing.
		final int sc = canvas.save();
		final float percent = mInUtil.getInterpolation();
		final float degrees = KMaxDegrees * percent;
		
		// 外圈顺时针旋转
		canvas.rotate(degrees, mPointCenter.x, mPointCenter.y);
		// A 285° sweep, leaving a 75° gap that makes the turning visible.
		canvas.drawArc(mArcOut, 0, 360 - 75, false, mPaintOut);
		
		canvas.restore();
		canvas.save();
		
		// 内圈逆时针旋转
		canvas.rotate(-degrees, mPointCenter.x, mPointCenter.y);
		// A 90° sweep starting at 180°, rotated by -degrees so it turns opposite to the outer arc.
		canvas.drawArc(mArcInside, 180, 90, false, mPaintInside);
		
		canvas.restoreToCount(sc);
	}

	@Override
	public void onTimerTick() {
		// Restarting at 1 wraps progress back to 0, so the spin repeats without calling start()
		// again.
		if (mInUtil.getInterpolation() == 1) {
			mInUtil.start();
		}

		invalidate();
	}
	
	@Override
	public void start() {
		mInUtil.setAttrs(mDuration, InterpolatorUtil.TInterpolatorType.ELinear, 0);
		mInUtil.start();
		mTimerUtil.start();
	}

	@Override
	public void stop() {
		mTimerUtil.stop();
	}
	
	public void setDuration(int duration) {
		mDuration = duration;
	}
}
