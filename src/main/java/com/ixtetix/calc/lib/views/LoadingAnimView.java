/*
 * Draws a loading spinner of two opposite arcs that rotate under a linear interpolator driven by
 * TimerUtil ticks. Each tick redraws the view and may switch between a plain phase, where
 * full-length arcs rotate for half a run, and a length phase, where the arcs shrink to dots and
 * grow back over a full run. Geometry is computed once on the first pre-draw. Nothing moves until
 * start() is called, and setDuration only takes effect on the next start().
 */
package com.ixtetix.calc.lib.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import lib.self.timer.InterpolatorUtil;
import lib.self.timer.OnTimerCallback;
import lib.self.timer.TimerUtil;
import lib.self.util.autoFit.FitDpUtil;

/**
 * 加载中的动画
 * 
 */
public class LoadingAnimView extends View implements OnTimerCallback {

	private final int KDuration = 800;
	private final float KInterpolatorHalf = 0.5f;
	private final float KMaxDegrees = 360;
	private final int KWitdhDp = 3;
	/**
	 * The arcs span 10..170 and 190..350 degrees, two 160-degree arcs with 20-degree gaps between
	 * them.
	 */
	private final int KArcStartAngleUp = 190;
	private final int KArcStartAngleDown = 10;
	private final int KArcLengthMax = 160;
	private final int KArcLengthMin = 4;
	private final String KColor = "#cccccc";
	private InterpolatorUtil mInUtil;
	private TimerUtil mTimerUtil;
	private Paint mPaint;
	private int mRadius;
	private Point mPointCenter;
	private RectF mArc;
	private int mCountScale;
	private boolean mNeedChangeLength = false;
	private int mDuration = KDuration;

	public LoadingAnimView(Context cContext, AttributeSet attributeSet) {
		super(cContext, attributeSet);
		init();
	}

	private void init() {
		mPaint = new Paint();
		mPaint.setAntiAlias(true);
		mPaint.setColor(Color.parseColor(KColor));
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeWidth(FitDpUtil.dpToPx(KWitdhDp, getContext()));
		mPaint.setStrokeCap(Paint.Cap.ROUND);
		mArc = new RectF();
		mPointCenter = new Point();
		mInUtil = new InterpolatorUtil();
		mTimerUtil = new TimerUtil(this);
		getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

			@Override
			public boolean onPreDraw() {
				// Runs once, then removes itself. Returning false skips that first frame, and
				// later size changes are not picked up.
				int centerX = getWidth() / 2;
				int centerY = getHeight() / 2;
				mRadius = centerX > centerY ? centerY : centerX;
				// Subtracting the stroke width keeps the stroke inside the view. For example, a
				// 100x60 view with a 6px stroke gives a radius of 30 - 6 = 24.
				mRadius -= mPaint.getStrokeWidth();
				mArc.set(centerX - mRadius, centerY - mRadius, centerX + mRadius, centerY + mRadius);
				mPointCenter.set(centerX, centerY);
				getViewTreeObserver().removeOnPreDrawListener(this);
				return false;
			}
		});
	}

	@Override
	protected void onDraw(Canvas canvas) {

		int iSc = canvas.save();
		// The interpolation rate 0..1 maps to 0..360 degrees of rotation.
		float scrollRate = mInUtil.getInterpolation();
		float degrees = scrollRate * KMaxDegrees;
		canvas.rotate(degrees, mPointCenter.x, mPointCenter.y);
		if (mNeedChangeLength) {
			// On every third length phase (mCountScale a multiple of 3), the whole drawing also
			// scales down to nothing at halfway and back up again.
			boolean isScale = mCountScale % 3 == 0;
			int changeLengthTotal = KArcLengthMax - KArcLengthMin;
			// changeLengthTotal is 156. At rate 0.1, changeLengthNow is 15, so the start is 190 +
			// 30 = 220 and the sweep is 160 - 60 = 100. Start moves by 2n while sweep shrinks by
			// 4n, so each arc's middle stays at 270 or 90 degrees. At 0.25, n is 39 and the sweep
			// is exactly 4.
			int changeLengthNow = (int) (changeLengthTotal * scrollRate);
			if (scrollRate < KInterpolatorHalf) {
				if(isScale){
					canvas.scale(1 - 2 * scrollRate, 1 - 2 * scrollRate, mPointCenter.x,
							mPointCenter.y);
				}
				if (scrollRate < KInterpolatorHalf / 2) {
					canvas.drawArc(mArc, KArcStartAngleUp + changeLengthNow * 2, KArcLengthMax
							- changeLengthNow * 4, false, mPaint);
					canvas.drawArc(mArc, KArcStartAngleDown + changeLengthNow * 2,
							KArcLengthMax - changeLengthNow * 4, false, mPaint);
				} else {
					// Between rates 0.25 and 0.75, both arcs stay as 4-degree dots centred at 270
					// and 90 degrees.
					canvas.drawArc(mArc, KArcStartAngleUp + KArcLengthMax / 2,
							KArcLengthMin, false, mPaint);
					canvas.drawArc(mArc, KArcStartAngleDown + KArcLengthMax / 2,
							KArcLengthMin, false, mPaint);
				}
			} else {
				if(isScale){
					canvas.scale(2 * scrollRate - 1, 2 * scrollRate - 1, mPointCenter.x,
							mPointCenter.y);
				}
				if (scrollRate < KInterpolatorHalf + KInterpolatorHalf / 2) {
					canvas.drawArc(mArc, KArcStartAngleUp + KArcLengthMax / 2,
							KArcLengthMin, false, mPaint);
					canvas.drawArc(mArc, KArcStartAngleDown + KArcLengthMax / 2,
							KArcLengthMin, false, mPaint);
				} else {
					// This mirrors the first quarter. At 0.75, total minus n is 39, giving a
					// 4-degree sweep. At 1.0 it is 0, restoring the full 160 degrees.
					canvas.drawArc(mArc, KArcStartAngleUp + (changeLengthTotal - changeLengthNow) * 2,
							KArcLengthMax - (changeLengthTotal - changeLengthNow) * 4, false, mPaint);
					canvas.drawArc(mArc, KArcStartAngleDown + (changeLengthTotal
							- changeLengthNow) * 2, KArcLengthMax - (changeLengthTotal
												   - changeLengthNow) * 4, false, mPaint);
				}
			}

		} else {
			canvas.drawArc(mArc, KArcStartAngleUp, KArcLengthMax, false, mPaint);
			canvas.drawArc(mArc, KArcStartAngleDown, KArcLengthMax, false, mPaint);
		}
		canvas.restoreToCount(iSc);
	}

	@Override
	public void onTimerTick() {
		invalidate();
		float scrollRate = mInUtil.getInterpolation();
		// The plain phase ends at half a run, about 180 degrees of rotation. The two arcs look the
		// same after a 180-degree turn, so restarting the interpolator at 0 degrees shows no jump.
		if (!mNeedChangeLength && scrollRate > KInterpolatorHalf) {
			mCountScale++;
			mInUtil.start();
			mNeedChangeLength = true;
		}
		// A completed length phase returns to the plain phase and starts a new run.
		if (scrollRate == 1.0f) {
			mNeedChangeLength = false;
			mInUtil.start();
		}
	}

	public void start() {
		mInUtil.setAttrs(mDuration, InterpolatorUtil.TInterpolatorType.ELinear, 0);
		mInUtil.start();
		mTimerUtil.start();
	}

	public void stop() {
		// Only the timer stops, so the view keeps showing its last frame.
		mTimerUtil.stop();
	}

	public void setDuration(int duration) {
		mDuration = duration;
	}

}
