/*
 * Draws a segmented progress bar on a SurfaceView from its own thread. The bar has six equal
 * slots: up to five fill according to num, the first and fifth carry group labels beneath, and the
 * sixth holds a reward label and icon, with tier badges at both ends. The attribute constructor
 * reads colours and text size, then init builds the paints, bitmaps and layout sizes that doDraw
 * reuses every frame. surfaceCreated starts a thread that calls doDraw in a loop until
 * surfaceDestroyed clears flag. startAnimation drives currentValue, which grows the partial fifth
 * segment when four are filled.
 */
package com.ixtetix.app.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.ixtetix.app.R;

import lib.self.LogMgr;
import lib.self.bean.Screen;
import lib.self.util.autoFit.FitDpUtil;
import lib.self.utils.CustomViewUtil;

public class MySurfaceView extends SurfaceView implements Runnable, SurfaceHolder.Callback {
    private Bitmap mNBitmap, mPBitmap;
    private float mBitmapRadius;
    private float mHight;
    private Paint mProgressPaint, mBgPaint, mTextPaint;
    /**
     * Written by the surface callbacks on the UI thread and read by the drawing thread's loop;
     * volatile makes the cleared value visible so that loop ends.
     */
    private volatile boolean flag;
    /**
     * Becomes the screen width minus both paddings in init, then intData narrows it by one or two
     * bitmap radii before splitting it into six intervals.
     */
    private float mWidth = 1080;
    private Path mPath, mBgPath;
    private Thread t;
    private ValueAnimator anim;
    /**
     * Order count shown by the bar; it is 14 until setNumber changes it, and 14 is the value
     * intData sees during construction.
     */
    private int num = 14;
    /**
     * Filled segments in the current group of five, from 1 to 5 once num is positive; it stays 0
     * while num is 0 or less.
     */
    private int ratio = 0;
    /**
     * X of the first segment's left edge.
     */
    private float mStart = 0;
    private Context mContext;
    private int mBgColor;
    private int mProgressColor;
    private int mTextColor;
    private int mTextSize;
    private float paddingLeft;

    private int getDimen(TypedArray ta, int dimenId, int defaultValDp) {
        // -999 is the fallback getDimensionPixelSize returns when the attribute is unset;
        // processValue receives it together with the dp default.
        return processValue(ta.getDimensionPixelSize(dimenId, -999), defaultValDp);
    }

    private int processValue(int value, int defaultValDp) {
        return CustomViewUtil.processValue(getContext(), value, defaultValDp);
    }

    private SurfaceHolder mHolder;

    public MySurfaceView(Context context) {
        super(context);
    }

    /**
     * Only this constructor registers the surface callback and runs init; colours fall back to
     * white, red and black when the attributes are absent.
     */
    public MySurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHolder = this.getHolder();
        mHolder.addCallback(this);
        this.setFocusable(true);
        mContext = context;
        // Indices 1, 2, 3 and 5 are positions within the MyProgressView styleable array, so
        // reordering its attributes changes what each read picks up.
        TypedArray mType = context.obtainStyledAttributes(attrs, R.styleable.MyProgressView);
        if (mType != null) {
            mBgColor = mType.getColor(1, Color.WHITE);
            mProgressColor = mType.getColor(2, Color.RED);
            mTextColor = mType.getColor(3, Color.BLACK);
            mTextSize = getDimen(mType, 5, 11);
            mType.recycle();
        }
        // Must be set before init, which uses it for both mWidth and mStart.
        paddingLeft = FitDpUtil.dpToPx(32, mContext);
        init();
    }

    public MySurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A fresh thread is made on each surface creation because a Thread object cannot be
        // started twice.
        t = new Thread(this);
        flag = true;
        t.start();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The drawing thread finishes its current frame and then exits; it is not joined here.
        flag = false;
    }

    @Override
    public void run() {
        // Draws back to back with no frame delay; when lockCanvas returns null, doDraw returns at
        // once and the loop tries again.
        while (flag) {
            doDraw();
        }
    }

    private void init() {
        mNBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.gold_one);
        mPBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.white_three);
        // Half the gold_one width; it sets the vertical placement and shifts mStart and mWidth.
        mBitmapRadius = mNBitmap.getWidth() / 2;
        mHight = FitDpUtil.dpToPx(6, mContext);
        mBgPaint = new Paint();
        mBgPaint.setAntiAlias(true);
        mBgPaint.setStrokeWidth(mHight);
        mBgPaint.setColor(mBgColor);
        mProgressPaint = new Paint();
        mProgressPaint.setAntiAlias(true);
        mProgressPaint.setStrokeWidth(mHight);
        mProgressPaint.setColor(mProgressColor);
        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setStrokeWidth(20);
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setColor(mTextColor);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mPath = new Path();
        mBgPath = new Path();
        Screen screen = new Screen(getContext());
        mWidth = screen.mWidth - paddingLeft * 2 ;
        // Example: with paddingLeft at 96 px and a 30 px radius, the first segment starts at x 78.
        mStart = paddingLeft / 2 + mBitmapRadius;
        intData();
    }

    /**
     * Example: 7 gives ratio 2 and 10 gives 5, while 0 or less leaves ratio unchanged; mWidth and
     * interval keep the values intData set at construction.
     */
    public void setNumber(int number) {
        this.num = number;
        if (number > 0) {
            ratio = num % 5 == 0 ? 5 : num % 5;
        }
    }

    /**
     * Width in pixels of the partly filled fifth segment, written by the animator listener and
     * read by the drawing thread.
     */
    private float currentValue;

    private void doDraw() {
        Canvas canvas = mHolder.lockCanvas();
        if (canvas == null) {
            return;
        }
        // The bar sits three badge radii down, leaving room above for the labels and for icons
        // drawn at top minus a sixth of top.
        float top = mBitmapRadius * 3;
        float bottom = top + mHight;
        float left;
        float right;
        // Each of the six background rectangles is interval minus 4 wide, leaving a 4 px gap; they
        // collect in one path, which is drawn once and reset so the next frame does not add to it.
        for (int i=0;i<6;i++) {
            left = mStart + i * interval;
            right = left + interval - 4;
            mBgPath.addRect(left, top,right, bottom, Path.Direction.CW);
        }
        canvas.drawPath(mBgPath, mBgPaint);
        mBgPath.reset();
        if (num >0) {
            // With four segments filled, a fifth rectangle starts at the fifth slot's left edge
            // and is currentValue wide, sweeping from 0 to interval minus 4 while the animation
            // runs.
            if (ratio == 4) {
                for (int i = 0; i <= ratio - 1; i++) {
                    float mLeft = mStart + i * interval;
                    float mRight = mLeft + interval - 4;
                    mPath.addRect(mLeft, top, mRight, bottom, Path.Direction.CW);
                    // The path keeps its earlier rectangles, so each pass repaints every segment
                    // added so far; it is reset only after the branch.
                    canvas.drawPath(mPath, mProgressPaint);
                }
                    left = mStart + ratio * interval;
                    Path mCurrentPath = new Path();
                    RectF rectF = new RectF(left, top, left + currentValue, bottom);
                    mCurrentPath.addRect(rectF, Path.Direction.CW);
                    mCurrentPath.computeBounds(rectF, true);
                    canvas.drawPath(mCurrentPath, mProgressPaint);
                    mCurrentPath.reset();
            } else {
                // For ratio 1, 2, 3 or 5 this draws that many full segments with no animated part.
                for (int i = 0; i < ratio; i++) {
                    float mLeft = mStart + i * interval;
                    float mRight = mLeft + interval - 4;
                    mPath.addRect(mLeft, top, mRight, bottom, Path.Direction.CW);
                    canvas.drawPath(mPath, mProgressPaint);
                }
            }
        }
        mPath.reset();
        // First order number of the current group of five; it labels the first segment and initNum
        // plus 4 labels the fifth. Example: num 7 gives yu 2 and shang 1, so labels 6 and 10; num
        // 10 gives yu 0, shang drops to 1, so still 6 and 10 until the count reaches 11; num 0
        // keeps 1 and 5.
        int initNum = 1;
        if (num > 0) {
            int yu = num % 5;
            int shang = num / 5;
            if (yu == 0) {
                shang = shang - 1;
            }
            initNum = shang * 5 + 1;
        }
        mTextPaint.setColor(mTextColor);
        canvas.drawText(String.format("%s单", initNum), mStart + interval / 2, mPBitmap.getHeight() * 3, mTextPaint);
        canvas.drawText(String.format("%s单", initNum + 4), mStart + interval / 2 + interval * 4, mPBitmap.getHeight() * 3, mTextPaint);
        if (num > 0) {
            // A full group draws its label in the progress colour with the gold_one icon; any
            // other count, including none, uses the text colour and the white_one icon.
            if (ratio == 5) {
                mTextPaint.setColor(mProgressColor);
                canvas.drawText("获赠1单", mStart + interval * 5, mPBitmap.getHeight(), mTextPaint);
                mNBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.gold_one);
                canvas.drawBitmap(mNBitmap, paddingLeft / 2 + interval * 5, top - top / 6, mTextPaint);
            } else {
                mTextPaint.setColor(mTextColor);
                canvas.drawText("满5赠1", mStart + interval * 5, mPBitmap.getHeight(), mTextPaint);
                mPBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.white_one);
                canvas.drawBitmap(mPBitmap, paddingLeft / 2 + interval * 5, top - top / 6, mTextPaint);
            }
        } else {
            mTextPaint.setColor(mTextColor);
            canvas.drawText("满5赠1", mStart + interval * 5, mPBitmap.getHeight(), mTextPaint);
            mPBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.white_one);
            canvas.drawBitmap(mPBitmap, paddingLeft / 2 + interval * 5, top - top / 6, mTextPaint);
        }
        // Left-end badge by tier: 6 to 9 shows gold_one, 10 to 14 gold_two, 15 and above
        // gold_three, and up to 5 shows none.
        if (num > 5 && num < 10) {
            mNBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.gold_one);
            canvas.drawBitmap(mNBitmap, paddingLeft / 3, top - top / 6, mTextPaint);
        } else if (num >= 10 && num < 15) {
            mNBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.gold_two);
            canvas.drawBitmap(mNBitmap, paddingLeft / 3, top - top / 6, mTextPaint);
        } else if (num >= 15) {
            mNBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.gold_three);
            canvas.drawBitmap(mNBitmap, paddingLeft / 3, top - top / 6, mTextPaint);
        }
        // Restoring white_three here means the label heights read at the start of the next frame
        // come from the same bitmap that init loaded.
        mPBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.white_three);
        canvas.drawBitmap(mPBitmap, mWidth + paddingLeft / 2, top - top / 6, mTextPaint);
        // Posting releases the lock taken at the top of doDraw and shows the frame.
        mHolder.unlockCanvasAndPost(canvas);
    }

    public void startAnimation() {
        if (anim == null) {
            // The range is fixed from interval on the first call; later calls reuse the same
            // animator.
            anim = ValueAnimator.ofFloat(0f, interval - 4);
        }
        anim.setDuration(2500);
        // -1 is ValueAnimator.INFINITE, so the sweep restarts every 2500 ms until stopAnimation.
        anim.setRepeatCount(-1);
        // Each call replaces the update listener on the same animator.
        anim.removeAllUpdateListeners();
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The new width reaches the screen when the drawing thread runs its next frame.
                currentValue = (float) animation.getAnimatedValue();
                LogMgr.i("currentValue", "" + currentValue);
                MySurfaceView.this.invalidate();
            }
        });
        // Checking isStarted keeps a repeat call from restarting a running sweep at zero.
        if (!anim.isStarted()) {
            anim.start();
        }
    }

    /**
     * Cancelling leaves currentValue at its last animated width, so the partial segment stays
     * drawn at that size.
     */
    public void stopAnimation() {
        if (anim != null) {
            if (anim.isRunning()) {
                anim.cancel();
            }
        }
    }

    private float interval;

    /**
     * Called from init while num is still 14. Example: with a 1080 px screen, 96 px paddingLeft
     * and a 30 px radius, mWidth becomes 888, then 828 after the num >= 10 branch, giving an
     * interval of 138 and segments 134 px wide.
     */
    private void intData() {
        if (num > 0) {
            ratio = num % 5 == 0 ? 5 : num % 5;
        }
        if (num >= 10) {
            mWidth = mWidth - mBitmapRadius * 2;
        } else {
            mWidth = mWidth - mBitmapRadius;
        }
        // Six intervals: five progress segments plus the reward slot.
        interval = mWidth / 6;
    }
}
