/*
 * Draws a gauge made of two arcs and animates the inner arc, with a pointer bitmap at its tip, up
 * to an angle derived from a score. Call setProgress first to set the target sweep, then start to
 * run the interpolator and timer. Each timer tick redraws the view, and onDraw reads the
 * interpolation fraction to scale the sweep. Ticks stop once the drawn sweep reaches the target.
 */
package lib.hd.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import lib.hd.R;
import lib.self.LogMgr;
import lib.self.timer.InterpolatorUtil;
import lib.self.timer.OnTimerCallback;
import lib.self.timer.TimerUtil;
import lib.self.util.res.ResLoader;
import lib.self.utils.CustomViewUtil;

public class ZhiMaArcView extends View implements OnTimerCallback {

    private static final int KDefaultStrokeColor = Color.parseColor("#cccccc");
    // 默认的圆 起點，繪製角度
    private float mStartAngle = 155;
    private float mMaxAngle = 230;
    // 默认圆的宽高
    public  int mWidth = 0;
    public  int mHeight = 0;
    private int mRadius;
    /**
     * Scores outside this range are clamped in setProgress; its piecewise breakpoints (550, 700)
     * assume these defaults.
     */
    private float mMinProgress = 350;
    private float mMaxProgress = 950;
    // 动画时长
    private final int KDuration = 4000;

    // 内环，外环宽度，画笔
    private int mStrokeWidth;
    private int mBigArcColor;
    private int mLittleArcColor;
    private Paint mBigArcP;
    private Paint mLittleArcP;

    // 跟着内弧移动的进度条
    private Bitmap mPicBmp;
    private Paint  mBmpPaint;
    private int    mBmpW;
    private int    mBmpH;
    private Matrix mBmpMatrix;

    private InterpolatorUtil mInUtil;
    private TimerUtil mTimerUtil;

    private float mInterpolation;
    private float mCurrSweepAngle;
    private float mMaxSweepAngle;

    // 宽高的范围矩形
    private RectF mArcRect;
    private float mRectR;
    private float mRectB;

    private OnChangeTextCallBack mCallBack;

    public ZhiMaArcView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        TypedArray typeArray = ctx.obtainStyledAttributes(attrs, R.styleable.arc_view);
        mStrokeWidth = typeArray.getDimensionPixelOffset(R.styleable.arc_view_arc_stroke_width, 20);
        mStrokeWidth = CustomViewUtil.processValue(getContext(), mStrokeWidth, 20);

        mBigArcColor         = typeArray.getColor(R.styleable.arc_view_arc_bigArc_strokeColor, KDefaultStrokeColor);
        mLittleArcColor         = typeArray.getColor(R.styleable.arc_view_arc_littleArc_strokeColor, KDefaultStrokeColor);

        mRadius = typeArray.getDimensionPixelOffset(R.styleable.arc_view_arc_radius, 0);
        mRadius = CustomViewUtil.processValue(getContext(), mRadius, 0);
        // These attribute defaults (160 and 220) replace the field initializers whenever the
        // attribute is absent.
        mStartAngle = typeArray.getFloat(R.styleable.arc_view_arc_startArc, 160);
        mMaxAngle = typeArray.getFloat(R.styleable.arc_view_arc_maxArc, 220);
        typeArray.recycle();
        init();
    }

    private void init() {
        mBmpPaint = new Paint();

        mBigArcP = new Paint();
        mBigArcP.setColor(mBigArcColor);
        mBigArcP.setStyle(Paint.Style.STROKE);
        mBigArcP.setStrokeWidth(mStrokeWidth);
        mBigArcP.setAntiAlias(true);

        mLittleArcP = new Paint();
        mLittleArcP.setColor(mLittleArcColor);
        mLittleArcP.setStyle(Paint.Style.STROKE);
        mLittleArcP.setStrokeWidth(mStrokeWidth);
        mLittleArcP.setAntiAlias(true);

        // The drawing square is twice the radius on each side, with its origin at the view's
        // top-left, so the arc's centre is (mRadius, mRadius).
        mRectR = mRadius * 2;
        mRectB = mRadius * 2;

        mInUtil   = new InterpolatorUtil();
        mTimerUtil = new TimerUtil(this);
        mBmpMatrix = new Matrix();
        mPicBmp = ResLoader.getBitmap(R.mipmap.zhima_pointer);
        mBmpW = mPicBmp.getWidth();
        mBmpH = mPicBmp.getHeight();

        // Insetting by the stroke width keeps the thick stroke inside the square.
        mArcRect = new RectF(mStrokeWidth, mStrokeWidth, mRectR - mStrokeWidth, mRectB - mStrokeWidth);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mInterpolation = mInUtil.getInterpolation();
        // The sweep grows linearly from 0 to mMaxSweepAngle as the interpolation goes from 0 to 1
        // over KDuration.
        mCurrSweepAngle = mMaxSweepAngle  * mInterpolation;
        // 绘制长弧
        canvas.drawArc(mArcRect, mStartAngle, mMaxAngle, false, mBigArcP);
        // 绘制短弧 - 根据当前动画执行的角度，在总的角度中，算出短弧的角度
        canvas.drawArc(mArcRect, mStartAngle, mCurrSweepAngle, false, mLittleArcP);

        mBmpMatrix.postRotate(mStartAngle + mCurrSweepAngle, mRadius, mRadius);
        // The pre-translation is applied before the rotation, so the bitmap is first placed at
        // angle 0 on the right edge of the arc, vertically centred, then rotated about the centre
        // to the tip of the inner arc.
        mBmpMatrix.preTranslate(mRadius * 2 - mBmpW * 3 / 4 - mStrokeWidth, mRadius - mBmpH / 2 - mStrokeWidth / 2);
        canvas.drawBitmap(mPicBmp, mBmpMatrix, mBmpPaint);
        // Reset so the next frame's rotation does not stack on this one.
        mBmpMatrix.reset();
    }


    /**
     * 设置进度
     */
    public void setProgress(float progress) {
        if (progress < mMinProgress) {
            progress = mMinProgress;
        }
        if (progress > mMaxProgress) {
            progress = mMaxProgress;
        }

        // The 350–950 range maps to three unequal bands of mMaxAngle (2/10, 6/10 and 2/10), plus 5
        // degrees. With mMaxAngle 220: a score of 450 gives 0.22*100+5 = 27, 700 gives 181, and
        // 950 gives 225.
        if (progress <= 550) {
            mMaxSweepAngle   = ((mMaxAngle / 10) * 2) / 200 * (progress - 350) + 5;
        } else if (progress > 550 && progress <= 700) {
            mMaxSweepAngle   = (mMaxAngle / 10) * 6 / 150 * (progress - 550) + (mMaxAngle / 10) * 2 + 5;
        } else if (progress > 700) {
            mMaxSweepAngle   = (mMaxAngle / 10) * 2 / 250 * (progress - 700) + (mMaxAngle / 10) * 8 + 5;
        }
        LogMgr.d("www", "mMaxSweepAngle = " + mMaxSweepAngle);
    }

    @Override
    public void onTimerTick() {
        // mCurrSweepAngle only reaches the target when the interpolation reaches 1, so the timer
        // stops at the end of the animation. This tick still invalidates once more.
        if (mCurrSweepAngle >= mMaxSweepAngle) {
            stop();
        }
        if (null != mCallBack) {
            // The value passed is the 0–1 interpolation from the last onDraw, not the score.
            mCallBack.onChangeText(mInterpolation);
        }
        invalidate();
    }

    public void start() {
        // Each start restarts the linear 4000 ms interpolation from zero.
        mInUtil.setAttrs(KDuration, InterpolatorUtil.TInterpolatorType.ELinear, 0);
        mInUtil.start();
        mTimerUtil.start();
    }

    public void stop() {
        mTimerUtil.stop();
    }

    public void setOnChangeTextCallBack(OnChangeTextCallBack callBack) {
        mCallBack = callBack;
    }


    public interface OnChangeTextCallBack {
        void onChangeText(float progress);
    }
}
