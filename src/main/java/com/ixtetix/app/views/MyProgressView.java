/*
 * Draws a six-cell segmented bar that tracks a count in blocks of five, with ball images around
 * it. setNumber stores the count, derives ratio (its position 1–5 within the current block) and
 * redraws. onDraw fills ratio cells, labels the first and fifth cells with the first and last
 * counts of the block, draws one of two images after the bar depending on whether the block is
 * complete, and draws a left-hand image that changes as the count passes 5, 10 and 15. When ratio
 * is 4 the fifth cell grows with the value driven by startAnimation. All geometry is fixed once in
 * the constructor from the screen width.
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
import android.view.View;

import com.ixtetix.app.R;

import lib.self.bean.Screen;
import lib.self.util.autoFit.FitDpUtil;
import lib.self.utils.CustomViewUtil;

/**
 * 模拟进度条
 */
public class MyProgressView extends View {

    private Context mContext;
    private int mBgColor;
    private int mProgressColor;
    private int mTextColor;
    private int mTextSize;

    private float mWidth = 1080;    // 底部进度条长度
    private float mHight;    // 底部进度条高度
    private Paint mBgPaint;    // 背景颜色画笔
    private Paint mProgressPaint;    // 覆盖后的进度条颜色画笔
    private Paint mTextPaint;    // 设置文字的画笔
    private Path mBgPath;    // 背景颜色path
    private Path mPath;    // 覆盖上去的path
    /**
     * Count set through setNumber. ratio is its position within a block of five, 1 to 5, and stays
     * at its last value when the count is set to zero or below.
     */
    private int num = 0;    // 点击的次数
    private int ratio = 0;
    private float mStart = 0;    // 进度条的起始点

    private float mBitmapRadius;  // 左边图片的半径
    private boolean isStartDraw;  // 是否开始画
    private Bitmap mPBitmap;     // 白色小球bitmap
    private Bitmap mNBitmap;     // 金色小球bitmap

    private ValueAnimator anim;       // 滚动时的操作
    /**
     * Width of one of the six cells. Each cell is drawn 4 px narrower than this, leaving gaps
     * between cells.
     */
    private float interval;     // 进度条的间隔宽度
    private float currentValue;       // 滚动的值
    private float paddingLeft;       // 左边的间隔


    public MyProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MyProgressView);
        if (ta != null) {
            mBgColor = ta.getColor(1, Color.WHITE);
            mProgressColor = ta.getColor(2, Color.RED);
            mTextColor = ta.getColor(3, Color.BLACK);
            mTextSize = getDimen(ta, 5, 11);
            ta.recycle();
        }

        paddingLeft = FitDpUtil.dpToPx(32, mContext);

        init();
    }


    private void init() {
        // mBitmapRadius, the vertical layout in onDraw and the bar start all depend on this
        // image's width.
        mNBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.gold_one);
        mPBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.white_three);
        mBitmapRadius = mNBitmap.getWidth() / 2;
        mHight = FitDpUtil.dpToPx(6, mContext);

        mBgPaint = new Paint();   // 背景颜色画笔
        mBgPaint.setAntiAlias(true); // 设置抗锯齿
        mBgPaint.setStrokeWidth(mHight); // 设置画笔粗细
        mBgPaint.setColor(mBgColor);

        mProgressPaint = new Paint();  // 前景颜色画笔
        mProgressPaint.setAntiAlias(true); // 设置抗锯齿
        mProgressPaint.setStrokeWidth(mHight); // 设置画笔粗细
        mProgressPaint.setColor(mProgressColor);

        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setStrokeWidth(20);
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setColor(mTextColor);  // 文字颜色
        mTextPaint.setTextAlign(Paint.Align.CENTER);

        mPath = new Path();   // 创建一个path
        mBgPath = new Path();  // 背景的path

        Screen screen = new Screen(getContext());
        // The bar spans the screen less twice the 32 dp padding, and starts half that padding plus
        // the image radius from the left.
        mWidth = screen.mWidth - 2 * paddingLeft;
        mStart = paddingLeft / 2 + mBitmapRadius;

        intData(); // 数据

    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 绘制进度条
     *
     * @param canvas
     */
    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // Everything is placed relative to three image radii from the top, so the view's layout
        // depends on the image size.
        float top = mBitmapRadius * 3;  // 起始点
        float bottom = top + mHight;
        // 画背景
        for (int i = 0; i < 6; i++) {
            float left = i * interval + mStart;
            float right = left + interval - 4;
            // Cell i runs from i * interval + mStart to 4 px short of the next cell; for example
            // with interval 150 and start 100, cell 0 covers 100 to 246.
            mBgPath.addRect(left, top, right, bottom, Path.Direction.CW);
        }
        canvas.drawPath(mBgPath, mBgPaint);
        // 关闭
        mBgPath.close();
        // addRect adds to the path, so both paths are reset after each draw; without this,
        // rectangles would pile up across frames.
        mBgPath.reset();

        if (num > 0) {  // 条件一：经过几次的数字颜色，点击次数-1表示下标（0-4， 每5个一循环）

            // Four full cells are drawn, then the fifth grows from its left edge by currentValue,
            // which runs from 0 to the full cell width while the animation runs.
            if (ratio == 4) {
                for (int i = 0; i <= ratio - 1; i++) {
                    float mLeft = i * interval + mStart;
                    float mRight = mLeft + interval - 4;
                    mPath.addRect(mLeft, top, mRight, bottom, Path.Direction.CW);
                }
                canvas.drawPath(mPath, mProgressPaint);

                // 需要滚动的效果
                float animLeft = ratio * interval + mStart;
                Path path = new Path();
                RectF mark = new RectF(animLeft, top, animLeft + currentValue, bottom);
                path.addRect(mark, Path.Direction.CW);
                path.computeBounds(mark, true);
                // 画
                canvas.drawPath(path, mProgressPaint);
                path.reset();

            } else {
                // 画进度
                for (int i = 0; i < ratio; i++) {
                    float mLeft = i * interval + mStart;
                    float mRight = mLeft + interval - 4;
                    mPath.addRect(mLeft, top, mRight, bottom, Path.Direction.CW);
                }
                canvas.drawPath(mPath, mProgressPaint);

            }
        }
        mPath.close();
        mPath.reset();


        // 画文字
        int count = 1;
        if (num > 0) {
            // A count that is an exact multiple of five stays in the block it completes. For
            // example, 7 gives count 6, so the labels are 6 and 10. 5 gives mRadio 0, so nb drops
            // to 0 and the labels are 1 and 5.
            int mRadio = num % 5;
            int nb = num / 5;
            if (mRadio == 0) {
                nb -= 1;
            }
            count = nb * 5 + 1;
        }
        mTextPaint.setColor(mTextColor);
        // mPBitmap is reset to white_three at the end of every draw and in init, so the heights
        // read here and at the labels below are always that image's height.
        canvas.drawText(String.format("%s单", count), mStart + interval / 2, (mPBitmap.getHeight()) * 3, mTextPaint);
        canvas.drawText(String.format("%s单", count + 4), interval * 4 + interval / 2 + mStart, (mPBitmap.getHeight()) * 3, mTextPaint);

        // 在最后画
        float nowL = interval * 5;
        float meanL = paddingLeft / 2;
        // 最后一个进度
        if (num > 0) {
            // A full block (ratio 5) shows the gold image and the completed label in the progress
            // color; otherwise the white image and the default label are shown.
            if (ratio == 5) {
                mTextPaint.setColor(mProgressColor);
                canvas.drawText("获赠1单", mStart + nowL, mPBitmap.getHeight(), mTextPaint);
                mNBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.gold_one);
                canvas.drawBitmap(mNBitmap, nowL + meanL, top - top / 6, mTextPaint);
            } else {
                mTextPaint.setColor(mTextColor);
                canvas.drawText("满5赠1", mStart + nowL, mPBitmap.getHeight(), mTextPaint);
                mPBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.white_one);
                canvas.drawBitmap(mPBitmap, nowL + meanL, top - top / 6, mTextPaint);
            }
        } else {
            mTextPaint.setColor(mTextColor);
            canvas.drawText("满5赠1", mStart + nowL, mPBitmap.getHeight(), mTextPaint);
            mPBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.white_one);
            canvas.drawBitmap(mPBitmap, nowL + meanL, top - top / 6, mTextPaint);
        }

        // 第一个起始帐簿
        if (num > 5 && num < 10) {  // 大于5时小于10变成金色
            mNBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.gold_one);
            canvas.drawBitmap(mNBitmap, paddingLeft / 3, top - top / 6, mTextPaint);
        } else if (num >= 10 && num < 15) {   // 大于等于10小于15变为双金色
            mNBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.gold_two);
            canvas.drawBitmap(mNBitmap, paddingLeft / 3, top - top / 6, mTextPaint);
        } else if (num >= 15) {  // 大于等于15变成三个金色
            mNBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.gold_three);
            canvas.drawBitmap(mNBitmap, paddingLeft / 3, top - top / 6, mTextPaint);
        }

        mPBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.white_three);
        canvas.drawBitmap(mPBitmap, mWidth + meanL, top - top / 6, mTextPaint);
    }

    /**
     * 设置点击几次之后的置为画进度条的条件
     */
    public void setNumber(int number) {
        num = number;
        if (num > 0) {
            // Maps 1–5 to 1–5 and 6 to 1, so a multiple of five gives 5 rather than 0; for example
            // 10 gives 5 and 12 gives 2.
            ratio = num % 5 == 0 ? 5 : num % 5;
        }
        invalidate();
    }

    // Dp -> Px
    private int getDimen(TypedArray ta, int resIndex, int defaultVal) {
        return processValue(ta.getDimensionPixelSize(resIndex, -999), defaultVal);
    }

    private int processValue(int sourceValue, int defaultVal) {
        return CustomViewUtil.processValue(getContext(), sourceValue, defaultVal);
    }

    //获取文字长度的方法
    private int getTextWidth(Paint paint, String str) {
        int iTextWidth = 0;
        if (str != null && str.length() > 0) {
            int len = str.length();
            float[] widths = new float[len];
            paint.getTextWidths(str, widths);
            for (int j = 0; j < len; j++) {
                iTextWidth += (int) Math.ceil(widths[j]);// 上取整
            }
        }
        return iTextWidth;
    }


    /**
     * 开始滚动的动画
     */
    public void startAnimation() {
        // Runs from 0 to the drawn cell width over 2.5 s and repeats until stopped. Each update
        // stores the value for the ratio-4 branch of onDraw.
        anim = ValueAnimator.ofFloat(0, interval - 4);
        anim.setDuration(2500);
        anim.setRepeatCount(ValueAnimator.INFINITE);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                currentValue = (Float) animation.getAnimatedValue();
                postInvalidate(); // 通过此方法放回主线程刷新界面操作
            }
        });
        anim.start();
    }

    // 停止动画
    public void stopAnimation() {
        if (anim != null) {
            anim.end();
            anim.cancel();
        }
    }

    private void intData() {

        // intData runs only from init, while num is still 0, so this block and the num >= 10
        // branch do not apply there. The bar is shortened by one image radius before being split
        // into six cells.
        if (num > 0) {  // 条件一：经过几次的数字颜色，点击次数-1表示下标（0-4， 每5个一循环）
            ratio = num % 5 == 0 ? 5 : num % 5;
        }

        if (num >= 10) {
            mWidth -= 2 * mBitmapRadius;
        } else {
            mWidth -= mBitmapRadius;
        }
        interval = mWidth / 6;
    }
}
