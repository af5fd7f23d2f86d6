/*
 * Draws a horizontal progress bar with three tip strings and a small triangle that start at the
 * progress point, and a row of scale labels under the bar. setUnitList fixes the geometry: the
 * segment count is the label count minus one, and each segment is the screen width, less side
 * padding, divided by that count but never by more than 4. With more than five labels the bar is
 * wider than the screen, and onMeasure forces the view to that width. setProgress scales the bar
 * length set by setUnitList, so it must be called after it. None of the setters redraw or
 * re-measure the view.
 */
package com.ixtetix.app.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.ixtetix.app.App;
import com.ixtetix.app.R;

import java.util.ArrayList;

import lib.self.bean.Screen;
import lib.self.utils.CustomViewUtil;

/**
 * 额度进度条。可滚动
 * 上面有三角型
 * 进度条下面有文字
 */
public class MoneyBarView extends View {

    /**
     * Segment count and segment width; onMeasure multiplies them to get the view width.
     */
    private static final String TAG = MoneyBarView.class.getSimpleName();

    // 上面文字的大小
    private int mTipTextSize;
    private int mTipTextColor1;
    private int mTipTextColor2;
    private String mTip1 = "";  // 只显示
    private String mTip2 = "";  // 比较特殊
    private String mTip3 = "";  // 只显示
    // 中间的进度条
    private int mBarTop;
    private int mBarHeight;
    private int mProgressWidth;  // 当前进度条的长度
    private int mBarBgColor;
    private int mBarColor;
    private double mPercent;  // 进度条百分比
    private int mOriginalWidth;  // 控件总长度
    private int mFinalWidth;  // 进度条总长度
    private int mPaddingLeft = 0;
    private int mPaddingRight = 0;
    // 上面的三角形
    private int mTriPaddingTop;
    private int mTriWidth; // 三角形宽度
    private int mTriHeight; //三角形高度
    private int mTriColor;
    // 上面的文字
    private int mTipTextPaddingTop;
    // 下面的文字
    private int mUnitTextSize = 12;
    private int mUnitTextColor = Color.BLACK;
    private int mTextPadding = 20;
    // 底部的单位
    private int mSegmentNum = 4;  // 共有4等分
    private int mSegmentWidth = 270;  // 宽度
    private ArrayList<String> mUnitList = new ArrayList<>();  // 刻度的单位

    /**
     * Reads no attributes, so sizes and colors stay at their field defaults, most of them zero.
     */
    public MoneyBarView(Context context) {
        super(context);
    }

    public MoneyBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // getDimensionPixelSize is given -999 as the value to return when an attribute is absent,
        // and getDimen hands that result with the fallback to CustomViewUtil.processValue.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MoneyBarView);
        if (ta != null) {
            // 上面的tip
            // 三角型
            mTriPaddingTop = getDimen(ta, 13, 30);
            mTriWidth = getDimen(ta, 14, 30);
            mTriHeight = getDimen(ta, 12, 30);
            mTriColor = ta.getColor(11, Color.GRAY);
            // 三个文字
            mTipTextPaddingTop = getDimen(ta, 9, 30);
            mTipTextSize = getDimen(ta, 10, 30);
            mTipTextColor1 = ta.getColor(7, Color.GRAY);
            mTipTextColor2 = ta.getColor(8, Color.GRAY);

            // 中间的进度条
            mBarBgColor = ta.getColor(0, Color.GRAY);
            mBarColor = ta.getColor(1, Color.GREEN);
            mBarTop = getDimen(ta, 3, 15);
            mBarHeight = getDimen(ta, 2, 15);

            mPaddingLeft = getDimen(ta, 4, 0);
            mPaddingRight = getDimen(ta, 5, 0);

            // 底部的单位
            mTextPadding = getDimen(ta, 6, 20);
            mUnitTextSize = getDimen(ta, 16, 20);
            mUnitTextColor = ta.getColor(15, Color.BLACK);
            ta.recycle();
        }
        // Starts with no labels, so onDraw draws no scale until setUnitList is called.
        mUnitList = new ArrayList<>();
    }

    public MoneyBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);

        // 1. 三个文字
        paint.setTextSize(mTipTextSize);
        paint.setColor(mTipTextColor1);
        // drawText places the baseline at y, so adding the text size puts the glyphs just below
        // the top padding; for example 30 + 30 gives a baseline at 60.
        int text1Baseline = mTipTextPaddingTop + mTipTextSize;
        canvas.drawText(mTip1, mProgressWidth, text1Baseline, paint);
        // The third tip is drawn before the color changes, so it uses the first color. It is
        // offset by the measured widths of the first two tips, which leaves room for the second
        // tip drawn next.
        canvas.drawText(mTip3, mProgressWidth + getTextWidth(paint, mTip1) + getTextWidth(paint, mTip2), text1Baseline, paint);
        // 中间的特殊处理
        paint.setColor(mTipTextColor2);
        canvas.drawText(mTip2, mProgressWidth + getTextWidth(paint, mTip1), text1Baseline, paint);


        // 2. 三角形
        paint.setColor(mTriColor); // 三角形颜色
        paint.setStyle(Paint.Style.FILL);
        Path path = new Path();
        // Right triangle with its right angle at the top-left: a horizontal top edge running from
        // the progress x to the right, and a vertical left edge at the progress x, so its lower
        // point sits over the progress position.
        path.moveTo(mProgressWidth, mTriPaddingTop); // 起始位置
        path.lineTo(mProgressWidth + mTriWidth, mTriPaddingTop);
        path.lineTo(mProgressWidth, mTriHeight + mTriPaddingTop);
        path.close(); // 关闭
        canvas.drawPath(path, paint);  // 画

        // 3. 进度条背景
        paint.setColor(mBarBgColor); // 进度条背景颜色
        // The background spans the bar length from setUnitList, which is wider than the screen
        // when there are more than four segments.
        Rect barBgRect = new Rect(0, mBarTop, mFinalWidth, mBarTop + mBarHeight);
        canvas.drawRect(barBgRect, paint);

        // 4. 进度条前景
        paint.setColor(mBarColor);
        Rect barRect = new Rect(0, mBarTop, mProgressWidth, mBarTop + mBarHeight);
        canvas.drawRect(barRect, paint);

        // 5. 单位标示
        paint.setColor(mUnitTextColor);
        paint.setTextSize(mUnitTextSize);
        // Labels sit a text height below the bar plus the gap; for example 15 + 15 + 20 + 20 puts
        // the baseline at 70.
        int text2Baseline = mBarTop + mBarHeight + mTextPadding + mUnitTextSize;
        if (!mUnitList.isEmpty()) {
            for (int i = 0; i < mUnitList.size(); i++) {
                // Labels are left-aligned on each tick. The last tick is the bar's end, the view's
                // right edge, so the last label ends there instead of starting there.
                float x = mSegmentWidth * i;
                if (i == mUnitList.size() - 1) {
                    x -= paint.measureText(mUnitList.get(i));
                }
                canvas.drawText(mUnitList.get(i), x, text2Baseline, paint);
            }
        }
    }

    // 第一个参数
    public void setTip1(String tip) {
        mTip1 = tip;
    }

    // 第二个参数
    public void setTip2(String tip) {
        mTip2 = tip;
    }

    // 第三个参数
    public void setTip3(String tip) {
        mTip3 = tip;
    }

    // 底部的单位
    public void setUnitList(ArrayList<String> list) {
        mUnitList = list;
        // Five labels give 4 segments. On a 1080-px screen with no padding each is 270 wide and
        // the bar is 1080. Nine labels give 8 segments, still 270 each, so the bar is 2160 and
        // must scroll.
        mSegmentNum = mUnitList.size() - 1; // 分段数为单位数减一
        Screen screen = new Screen(App.ct());
        mOriginalWidth = screen.mWidth - mPaddingLeft - mPaddingRight;
        if (mSegmentNum <= 4) {
            mSegmentWidth = mOriginalWidth / mSegmentNum; // 每一段的宽度
        } else {
            mSegmentWidth = mOriginalWidth / 4; // 每一段的宽度  让可视区域为4
        }
        mFinalWidth = mSegmentWidth * mSegmentNum;
    }

    // 颜色设置(各种颜色)
    public void setTriColor(int color) {
        mTriColor = color;
    }

    public void setBarColor(int color) {
        mBarColor = color;
    }

    public void setBarBgColor(int color) {
        mBarBgColor = color;
    }

    // 加载数据
    public void setProgress(int progress) {
        // Progress is a percentage of the bar length; for example 50 on a 1080-px bar gives 540
        // px.
        mPercent = progress / 100.0f;
        mProgressWidth = (int) (mFinalWidth * mPercent);
    }

    /**
     * Changes only the count used by onMeasure and getFinalWidth. The segment width, mFinalWidth
     * and the progress width keep the values from setUnitList.
     */
    public void setSegmentNum(int segmentNum) {
        mSegmentNum = segmentNum;
    }

    public int getOriginalWidth() {
        return mOriginalWidth;
    }

    public int getProgressWidth() {
        return mProgressWidth;
    }

    public int getFinalWidth() {
        // Recomputed from the segment fields instead of reading mFinalWidth, so it follows
        // setSegmentNum.
        return mSegmentWidth * mSegmentNum;
    }

    /**
     * Returns the horizontal offset that brings the progress point to the middle of the visible
     * width. It is clamped at 0 at the start and at the overflow width at the end. With a width of
     * 1080 and a bar of 2160, progress 1500 gives 1500 - 540 = 960. Progress 1800 leaves only 360
     * to the right, under the 540 center, so the result is 2160 - 1080 = 1080.
     */
    public int getScollWidth() {
        int center = getOriginalWidth() / 2;
        if (mProgressWidth < center) {
            return 0; // 不能滚动
        }
        if (mOriginalWidth == getFinalWidth()) {
            return 0; // 不能滚动
        }
        // 得出需要滚动的距离
        if (getFinalWidth() - mProgressWidth < center) {
            return getFinalWidth() - mOriginalWidth;
        }
        return mProgressWidth - center;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's width constraint is ignored and the width is set exactly to the bar length;
        // the height follows the parent's normal measuring.
        int width = MeasureSpec.makeMeasureSpec(mSegmentWidth * mSegmentNum, MeasureSpec.EXACTLY);
        super.onMeasure(width, heightMeasureSpec);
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
        // Sums the width of each character rounded up, so the result can exceed the width of the
        // whole string; for example two characters at 7.2 px count as 16.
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
}
