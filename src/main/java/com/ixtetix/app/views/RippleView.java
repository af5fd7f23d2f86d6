/*
 * Draws three concentric circles at the view centre: a middle circle of radius mRadiusMaxM, with a
 * small ring and a big ring that grow outward from it and can fade as they grow. The view does
 * nothing until start() is called. After that, each TimerUtil tick calls onTimerTick, which only
 * invalidates, and onDraw then reads the progress of two InterpolatorUtil instances to work out
 * each ring's radius and alpha. When the small ring's cycle ends, onDraw restarts both
 * interpolators. If stop() has been called, it instead stops and drops the timer and notifies the
 * RippleListener. Attaching and detaching the view resume and pause the timer.
 */
package com.ixtetix.app.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.ixtetix.app.R;

import lib.self.timer.InterpolatorUtil;
import lib.self.timer.OnTimerCallback;
import lib.self.timer.TimerUtil;
import lib.self.util.autoFit.FitDpUtil;
import lib.self.utils.CustomViewUtil;

public class RippleView extends View implements OnTimerCallback {

    /**
     * Added to the start delay of both interpolators, so both rings wait this long before growing,
     * and the small ring waits delay_time on top of it.
     */
    private static final int KDelay = 300;
    private static final int KAlphaMax = 255;// 0-255


    /**
     * Fallbacks passed to getDimen as defaultDp. The small and big values are how far each ring
     * grows past the middle radius, not absolute radii.
     */
    private static final int KSmallRadius = 58;
    private static final int KBigRadius = 70;
    private static final int KMiddleRadius = 43;

    /**
     * Set to null once a requested stop completes; start() then builds a new timer.
     */
    private TimerUtil mTimer;

    /**
     * 根据传过来的时间进行偏移,计算Alpha和半径的大小
     **/
    private InterpolatorUtil mSInterpolator;
    private InterpolatorUtil mBInterpolator;

    /**
     * View的一半宽度和高度
     **/
    private int mHalfWidth;
    private int mHalfHeight;

    /**
     * 最大的半径
     **/
    private int mRadiusMaxS;
    private int mRadiusMaxB;
    private int mRadiusMaxM;


    /**
     * 当前小波纹的Radius和Alpha
     **/
    private int mRadiusS;
    private int mAlphaS;

    /**
     * 当前大波纹的Radius和Alpha
     **/
    private int mRadiusB;
    private int mBAlpha;

    /**
     * 小波纹和大波纹的透明度是否会发生变化
     **/
    private boolean mSChange;
    private boolean mBChange;

    /**
     * 最大的Alpha值
     **/
    private int mSMaxAlpha;
    private int mBMaxAlpha;


    private Paint mPaintS;
    private Paint mPaintB;
    private Paint mPaintM;

    private int mSColor;
    private int mBColor;
    private int mMColor;

    private boolean mIsStroke;
    private int mStrokeWidth;

    private int mDurationTime;
    private int mDelayTime;

    /**
     * Set by stop() and checked only when the small ring's cycle ends in onDraw, so the current
     * cycle always finishes first.
     */
    private boolean mShouldStop;

    /**
     * Set by start() so that onAttachedToWindow knows whether to resume the timer.
     */
    private boolean mRunning;

    /**
     * Defaults to the same colour resource as the per-ring colours, and init compares it against
     * that resource.
     */
    private int mAllColor;


    /**
     * All animation state is worked out in onDraw from the interpolators, so each tick only asks
     * for a redraw.
     */
    @Override
    public void onTimerTick() {
        invalidate();
    }

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSMaxAlpha = KAlphaMax;
        mBMaxAlpha = KAlphaMax;
        mShouldStop = false;
        // Every attribute is read into fields before init(), because init builds the paints and
        // interpolators from those fields.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ripple);
        mRadiusMaxS = getDimen(array, R.styleable.ripple_small_radius, KSmallRadius);
        mRadiusMaxB = getDimen(array, R.styleable.ripple_big_radius, KBigRadius);
        mRadiusMaxM = getDimen(array, R.styleable.ripple_middle_radius, KMiddleRadius);
        mSChange = array.getBoolean(R.styleable.ripple_small_alpha_change, true);
        mBChange = array.getBoolean(R.styleable.ripple_big_alpha_change, true);
        mBMaxAlpha = array.getInteger(R.styleable.ripple_big_max_alpha, KAlphaMax);
        mSMaxAlpha = array.getInteger(R.styleable.ripple_small_max_alpha, KAlphaMax);

        mIsStroke = array.getBoolean(R.styleable.ripple_is_stroke, false);
        mStrokeWidth = getDimen(array, R.styleable.ripple_stroke_width, 1);
        // Shared fallback for all three circles and for ripple_all_color.
        int defaultC = getColor(R.color.ripple_small_ripple);
        mBColor = array.getColor(R.styleable.ripple_big_color, defaultC);
        mSColor = array.getColor(R.styleable.ripple_small_color, defaultC);
        mMColor = array.getColor(R.styleable.ripple_middle_color, defaultC);
        // delay_time delays only the small ring (see initInterpolator), so the small ring trails
        // the big one by that amount. The duration fallback of 1000 applies to both rings.
        mDelayTime = array.getInteger(R.styleable.ripple_delay_time, 0);
        mDurationTime = array.getInteger(R.styleable.ripple_duration_time, 1000);
        mAllColor = array.getColor(R.styleable.ripple_all_color, defaultC);
        array.recycle();
        init();
    }

    private void init() {
        mPaintS = new Paint();
        mPaintS.setAntiAlias(true);
        mPaintB = new Paint();
        mPaintB.setAntiAlias(true);
        mPaintM = new Paint();
        mPaintM.setAntiAlias(true);

        // A ripple_all_color that differs from the default colour overrides all three per-circle
        // colours. One equal to the default cannot be told apart from an unset attribute, so the
        // per-circle colours are used.
        if (mAllColor != getColor(R.color.ripple_small_ripple)) {
            mPaintB.setColor(mAllColor);
            mPaintS.setColor(mAllColor);
            mPaintM.setColor(mAllColor);
        } else {
            mPaintB.setColor(mBColor);
            mPaintS.setColor(mSColor);
            mPaintM.setColor(mMColor);
        }

        // Starting alphas. A ring whose alpha change is turned off keeps its starting alpha, and
        // the middle circle starts fully opaque.
        mPaintS.setAlpha(mSMaxAlpha);
        mPaintB.setAlpha(mBMaxAlpha);
        mPaintM.setAlpha(KAlphaMax);

        // Only the big ring is switched to a stroke here; the small ring and the middle circle
        // stay filled.
        if (mIsStroke) {
            mPaintB.setStyle(Paint.Style.STROKE);
            mPaintB.setStrokeWidth(dpToPx(mStrokeWidth));
        }

        mTimer = new TimerUtil(this);
        mTimer.setAttrs(300L);

        initInterpolator(mDurationTime, mDelayTime);
    }


    /**
     * Both rings use the same duration and a linear curve but different delays. Since onDraw
     * restarts them together, the small ring lags the big one by delayTime in every cycle.
     */
    private void initInterpolator(int durationTime, int delayTime) {
        mSInterpolator = new InterpolatorUtil();
        mSInterpolator.setAttrs(durationTime, InterpolatorUtil.TInterpolatorType.ELinear, delayTime + KDelay);
        mBInterpolator = new InterpolatorUtil();
        mBInterpolator.setAttrs(durationTime, InterpolatorUtil.TInterpolatorType.ELinear, KDelay);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The half sizes are the shared centre of all three circles, recomputed on each measure
        // pass so the rings stay centred after a resize.
        mHalfWidth = getMeasuredWidth() / 2;
        mHalfHeight = getMeasuredHeight() / 2;

    }


    @Override
    protected void onDraw(Canvas canvas) {
        // The radius starts at the middle radius and adds a share of the growth. For example,
        // progress 0.5 with small growth 58 and middle radius 43 gives 0.5*58+43 = 72, and the
        // alpha becomes (1-0.5)*255 = 127 after int truncation.
        float interpolation = mSInterpolator.getInterpolation();
        mRadiusS = (int) (interpolation * mRadiusMaxS + mRadiusMaxM);
        if (mSChange) {
            mAlphaS = (int) ((1.0f - interpolation) * mSMaxAlpha);
            mPaintS.setAlpha(mAlphaS);
        }
        canvas.drawCircle(mHalfWidth, mHalfHeight, mRadiusS, mPaintS);

        // Same calculation for the big ring, using its own interpolator, which starts earlier.
        float interpolationB = mBInterpolator.getInterpolation();
        mRadiusB = (int) (interpolationB * mRadiusMaxB + mRadiusMaxM);
        if (mBChange) {
            mBAlpha = (int) ((1.0f - interpolationB) * mBMaxAlpha);
            mPaintB.setAlpha(mBAlpha);
        }

        canvas.drawCircle(mHalfWidth, mHalfHeight, mRadiusB, mPaintB);

        // The middle circle is drawn last so it covers the inner part of both rings, which at
        // progress 0 are the same size as it.
        canvas.drawCircle(mHalfWidth, mHalfHeight, mRadiusMaxM, mPaintM);

        // 小波纹一轮结束后,停止或重新开始
        if (interpolation>=1.f) {
            if (mShouldStop) {
                // The timer is dropped rather than kept, so onAttachedToWindow will not restart it
                // and the next start() creates a new one.
                if (mTimer != null) {
                    mTimer.stop();
                    mTimer = null;
                }
                if (mListener != null) {
                    mListener.onRipplerStop();
                }
            } else {
                // Restarting both interpolators together keeps the fixed lag between the rings.
                mBInterpolator.start();
                mSInterpolator.start();
            }
        }
    }

    /**
     * If a stop is pending, this clears it and restarts both rings from zero. If a stop has
     * already completed, it first rebuilds the discarded timer.
     */
    public void start() {
        if (mTimer == null) {
            mTimer = new TimerUtil(this);
            mTimer.setAttrs(300L);
        }
        mShouldStop = false;
        mRunning = true;
        mTimer.start();
        mBInterpolator.start();
        mSInterpolator.start();
    }

    /**
     * Only records the request; the timer stops and the listener fires when the current small-ring
     * cycle ends in onDraw.
     */
    public void stop() {
        mShouldStop = true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes only if start() has run and no completed stop has discarded the timer.
        if (mRunning && mTimer != null) {
            mTimer.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Pauses the timer but keeps it, so a later re-attach can resume it.
        if (mTimer != null) {
            mTimer.stop();
        }
        super.onDetachedFromWindow();
    }


    /**
     * Set Attr
     **/

    /**
     * 设置小波纹的颜色
     **/
    public void setSmallColor(int color) {
        mPaintS.setColor(getColor(color));
    }

    /**
     * 设置大波纹的颜色
     **/
    public void setBigColor(int bigColor) {
        mPaintB.setColor(getColor(bigColor));
    }

    /**
     * 设置中间的圆的颜色
     **/
    public void setMiddleColor(int middleColor) {
        mPaintM.setColor(getColor(middleColor));
    }

    /**
     * 设置大圆半径,小圆半径,中圆半径
     **/
    public void setRadiusAttrs(int bigRadius, int smallRadius, int middleRadius) {

        // The arguments are in dp and are converted to pixels. Nothing is invalidated here, so the
        // change shows on the next frame drawn.
        mRadiusMaxB = dpToPx(bigRadius);
        mRadiusMaxS = dpToPx(smallRadius);
        mRadiusMaxM = dpToPx(middleRadius);
    }

    /**
     * 设置透明度变化
     **/
    public void setAlphChange(boolean smallChange, boolean bigChange) {
        // With alpha change off, a ring keeps whatever alpha its paint last had.
        mSChange = smallChange;
        mBChange = bigChange;
    }

    /**
     * 设置大圆和小圆的最大透明度
     **/
    public void setAlph(int smallMaxAlph, int bigMaxAlph) {

        // Read only in onDraw, and only for rings whose alpha change is on.
        mSMaxAlpha = smallMaxAlph;
        mBMaxAlpha = bigMaxAlph;
    }

    /**
     * 设置大圆画笔的样式和画笔的宽度
     **/
    public void setBigPainStyleAndStrokeWidth(int width) {
        // The width is in dp. The big ring becomes a stroke whatever the is_stroke attribute says.
        mPaintB.setStyle(Paint.Style.STROKE);
        mPaintB.setStrokeWidth(dpToPx(width));
    }


    private int dpToPx(float dp) {
        return FitDpUtil.dpToPx(dp, getContext());
    }

    private int getColor(int id) {
        return getResources().getColor(id);
    }

    private int getDimen(TypedArray array, int index, int defaultDp) {
        // -999 is the value passed to processValue when the attribute is absent, together with
        // defaultDp.
        return processValue(array.getDimensionPixelSize(index, -999), defaultDp);
    }

//    ====================处理属性值
    private int processValue(int value, int defaultDp) {
        return CustomViewUtil.processValue(getContext(), value, defaultDp);
    }

    /**
     * Optional; while it is null, a stop completes without any callback.
     */
    private RippleListener mListener;


    public void setListener(RippleListener listener) {
        mListener = listener;
    }

    /**
     * 当关闭Rippler的时候调用的接口
     */
    public interface RippleListener {
        /**
         * Called from onDraw once a requested stop has let the last small-ring cycle finish.
         */
        void onRipplerStop();
    }
}
