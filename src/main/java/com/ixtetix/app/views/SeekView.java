/*
 * Draws a horizontal progress bar with a rounded bubble above it showing "N%" and a triangle
 * pointing down at the end of the filled part. The progress is treated as a percentage of the
 * bar's width between two fixed 13dp side paddings. setProgress stores the value and invalidates,
 * and onDraw recomputes all geometry from the current width on every frame. Only the two-argument
 * constructor reads styled attributes.
 */
package com.ixtetix.app.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.ixtetix.app.R;

import lib.self.util.autoFit.FitDpUtil;

public class SeekView extends View {

    private static final String TAG=SeekView.class.getSimpleName();

    /**
     * Bubble sizes in pixels. The fallbacks given to getDimension are used as raw pixels, not
     * converted from dp.
     */
    private int mPopWidth;
    private int mPopHeight;
    private int mPopRound;//标签的圆角
    private int mPopTriWidth;//等腰三角形宽度
    private int mPopTriHeight;//等腰三角形高度
    private int mPopTextPadding;
    private int mPopTextColor;
    private int mPopTextSize;

    private int mProgress;
    private int mBarBgColor;
    private int mBarColor;
    /**
     * Both side paddings are a fixed 13dp rather than attributes. The bubble is centred on the
     * progress end, so near 0 or 100 it can extend into this margin.
     */
    private int mBarPaddingLeft;
    private int mBarPaddingTop;
    private int mBarPaddingRight;
    private int mBarHeight;

    private int mProgressWidth;

    /**
     * The one- and three-argument constructors read no attributes and leave every size and colour
     * at zero.
     */
    public SeekView(Context context) {
        super(context);
    }

    public SeekView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray=context.obtainStyledAttributes(attrs, R.styleable.SeekView);
        mPopWidth=(int) typedArray.getDimension(R.styleable.SeekView_pop_width, 60.f);
        mPopHeight=(int) typedArray.getDimension(R.styleable.SeekView_pop_height, 42.f);
        mPopRound=(int) typedArray.getDimension(R.styleable.SeekView_pop_round, 6.f);
        mPopTriWidth=(int) typedArray.getDimension(R.styleable.SeekView_pop_triangle_width, 42.f);
        mPopTriHeight=(int) typedArray.getDimension(R.styleable.SeekView_pop_triangle_height, 42.f);
        mPopTextPadding=(int) typedArray.getDimension(R.styleable.SeekView_pop_padding, 5.f);
        mPopTextColor=typedArray.getColor(R.styleable.SeekView_pop_text_color, Color.WHITE);
        mPopTextSize=(int) typedArray.getDimension(R.styleable.SeekView_pop_text_size, 24.f);

        mProgress=typedArray.getInt(R.styleable.SeekView_progress,0);
        mBarBgColor=typedArray.getColor(R.styleable.SeekView_bar_bg_color, Color.GRAY);
        mBarColor=typedArray.getColor(R.styleable.SeekView_bar_color, Color.GREEN);

        mBarHeight=(int) typedArray.getDimension(R.styleable.SeekView_bar_height, 21.f);
        mBarPaddingTop=(int) typedArray.getDimension(R.styleable.SeekView_bar_padding_top, 60.f);
        mBarPaddingRight =FitDpUtil.dpToPx(13.f,context);
        mBarPaddingLeft =mBarPaddingRight;
        typedArray.recycle();
    }

    public SeekView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Float division, so progress 37 gives 0.37. For example, a width of 400 with 39px
        // paddings gives selectWidth 322, progress 50 gives 161, and the progress end sits at x =
        // 39+161 = 200.
        float ratio=mProgress/100.f;
        int selectWidth=getWidth()-mBarPaddingLeft - mBarPaddingRight;
        mProgressWidth=(int) (selectWidth*ratio);

        Paint linePaint=new Paint();
        linePaint.setAntiAlias(true);
        String progressStr = mProgress + "%";

        linePaint.setTextSize(mPopTextSize);
        linePaint.setTextAlign(Paint.Align.CENTER);

        //        ============计算文字的宽度==================
        int textWidth = getTextWidth(linePaint, progressStr);

        //        =========绘制弹出气泡===============
        linePaint.setColor(mBarColor);
        // The bubble spans textWidth/2 plus mPopTextPadding on each side of the progress end, from
        // the top of the view down to mPopHeight.
        RectF rect=new RectF(mBarPaddingLeft -mPopTextPadding+mProgressWidth -textWidth/2,
                0,
                mBarPaddingLeft +mProgressWidth +textWidth/2+mPopTextPadding,
                mPopHeight);
        canvas.drawRoundRect(rect, mPopRound, mPopRound, linePaint);

        //        =======绘制三角形========
        linePaint.setStyle(Paint.Style.FILL);
        Path path=new Path();
        // The triangle's base lies along the bubble's bottom edge and is mPopTriWidth wide; its
        // tip is mPopTriHeight below, at the progress end.
        path.moveTo(mBarPaddingLeft +mProgressWidth -mPopTriWidth/2,mPopHeight);
        path.lineTo(mBarPaddingLeft +mProgressWidth +mPopTriWidth/2,mPopHeight);
        path.lineTo(mBarPaddingLeft +mProgressWidth, mPopHeight+mPopTriHeight);
        path.close();
        canvas.drawPath(path, linePaint);

//        ====绘制文字============
        linePaint.setColor(mPopTextColor);
        // With Align.CENTER, x is the centre of the text; the baseline sits at the text size plus
        // half the padding from the top.
        canvas.drawText(progressStr,
                mBarPaddingLeft +mProgressWidth,
                mPopTextSize+mPopTextPadding/2, linePaint);

//        ====绘制背景进度条
        linePaint.setColor(mBarBgColor);
        // The grey background is drawn first so the foreground bar, from the left padding to the
        // progress end, paints over it.
        Rect rect2 = new Rect(mBarPaddingLeft, mBarPaddingTop, getWidth()- mBarPaddingRight,
                mBarPaddingTop+ mBarHeight);
        canvas.drawRect(rect2, linePaint);
//        =========绘制前景进度条
        linePaint.setColor(mBarColor);
        Rect rect3 = new Rect(mBarPaddingLeft, mBarPaddingTop, mBarPaddingLeft +mProgressWidth,
                mBarPaddingTop+ mBarHeight);
        canvas.drawRect(rect3, linePaint);
    }

    //    ========获取文字的宽度=========
    private int getTextWidth(Paint paint, String str) {
        // Sums the width of each glyph rounded up, so the result can be slightly larger than the
        // exact width. Returns 0 for null or empty text.
        int iRet = 0;
        if (str != null && str.length() > 0) {
            int len = str.length();
            float[] widths = new float[len];
            paint.getTextWidths(str, widths);
            for (int j = 0; j < len; j++) {
                iRet += (int) Math.ceil(widths[j]);
            }
        }
        return iRet;
    }


    /**
     * The value is not clamped here; the redraw picks it up.
     */
    public void setProgress(int progress){
        this.mProgress=progress;
        invalidate();
    }
}
