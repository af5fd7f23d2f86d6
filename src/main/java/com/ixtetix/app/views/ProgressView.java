/*
 * Draws a rounded horizontal progress bar with a milestone icon and label for each
 * OrderListHeaderData entry. setData copies the entries and setProgress stores the current count;
 * each triggers a redraw. onDraw turns counts into pixels by dividing the measured width by the
 * last entry's num, so that entry sets the scale and the others fall along it. onMeasure and
 * onDraw synchronize on the view, so mWidth does not change partway through a draw.
 */
package com.ixtetix.app.views;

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
import com.ixtetix.app.bean.order.OrderListHeaderData;

import java.util.ArrayList;

import lib.self.util.autoFit.FitDpUtil;
import lib.self.utils.CustomViewUtil;

public class ProgressView extends View {

    private Bitmap mNBitmap, mPBitmap;
    /**
     * Half the order_zeng_icon_n width in pixels; it offsets the bar vertically and shortens it at
     * the right end.
     */
    private int mBitmapRadius;
    private int mHight;
    private Paint mProgressPaint, mBgPaint, mTextPaint;
    /**
     * mWidth is replaced by the measured width on each onMeasure; mProgress is the count compared
     * with each milestone's num.
     */
    private int mWidth = 1080, mProgress;
    /**
     * Pixels per count unit; it is 0 until data arrives and keeps its last value if the list is
     * later emptied.
     */
    private float mPercentage;
    private Path mPath, mBgPath;
    private ArrayList<OrderListHeaderData> mUnitDatas;
    private Context mContext;
    private int mBgColor;
    private int mProgressColor;
    private int mTextColor;
    private int mTextSize;

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // Indices 1, 2, 3 and 5 are positions in the ProgressView styleable array; colours fall
        // back to white, red and black, and 11 is passed as the dp default for text size.
        TypedArray mType = context.obtainStyledAttributes(attrs, R.styleable.ProgressView);
        if (mType != null) {
            mBgColor = mType.getColor(1, Color.WHITE);
            mProgressColor = mType.getColor(2, Color.RED);
            mTextColor = mType.getColor(3, Color.BLACK);
            mTextSize = getDimen(mType, 5, 11);
            mType.recycle();
        }
        init();
    }

    private void init() {
        mNBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.order_zeng_icon_n);
        mPBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.order_zeng_icon_p);
        mBitmapRadius = mNBitmap.getWidth() / 2;
        mHight = FitDpUtil.dpToPx(6, mContext);
        mUnitDatas = new ArrayList<>();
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
        mPath = new Path();
        mBgPath = new Path();
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mWidth = getMeasuredWidth();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        synchronized (this) {
            if (mUnitDatas.size() > 0) {
                // Both operands are int, so the quotient truncates before widening: width 1000
                // with a last num of 30 gives 33, which puts that milestone at 990 px. A last num
                // of 0 makes the division throw ArithmeticException.
                mPercentage = mWidth / mUnitDatas.get(mUnitDatas.size() - 1).getInt(OrderListHeaderData.TOrderListHeaderData.num);
            }
            RectF mRectF;
            // The bar sits a quarter of an icon width down, so icons drawn from y 0 overlap it.
            int top = mBitmapRadius / 2;
            int bottom = top + mHight;
            // The background stops one radius short of the right edge, leaving room for the last
            // icon.
            mRectF = new RectF(0, top, mWidth - mBitmapRadius, bottom);
            mBgPath.reset();
            mBgPath.addRoundRect(mRectF, mHight / 2, mHight / 2, Path.Direction.CW);
            canvas.drawPath(mBgPath, mBgPaint);
            // The fill width is mProgress times mPercentage, so progress 15 at 33 px per unit
            // fills 495 px; a count beyond the last milestone extends past the background.
            mRectF = new RectF(0, top, mProgress * mPercentage, bottom);
            mPath.reset();
            mPath.addRoundRect(mRectF, mHight / 2, mHight / 2, Path.Direction.CW);
            canvas.drawPath(mPath, mProgressPaint);
            int length = mUnitDatas.size();
            for (int i = 0; i < length; i++) {
                OrderListHeaderData mUnitData = mUnitDatas.get(i);
                String mPriceDesc = mUnitData.getString(OrderListHeaderData.TOrderListHeaderData.word);
                String mWordNum = mUnitData.getString(OrderListHeaderData.TOrderListHeaderData.num);
                // Every "%" in the word template is replaced by the milestone's num text.
                mPriceDesc = mPriceDesc.replace("%", mWordNum);
                int mPriceNum = mUnitDatas.get(i).getInt(OrderListHeaderData.TOrderListHeaderData.num);
                // The icon is centred on its milestone's x; the last icon moves left by one
                // radius, and its text by a further half icon width, to stay inside the view.
                float start = (mPriceNum * mPercentage - mPBitmap.getWidth() / 2);
                if (i == length - 1) {
                    start = start - mBitmapRadius;
                    canvas.drawText(mPriceDesc, start - mPBitmap.getWidth() / 2, mPBitmap.getHeight() * 2, mTextPaint);
                } else {
                    canvas.drawText(mPriceDesc, start, mPBitmap.getHeight() * 2, mTextPaint);
                }
                // Milestones the progress has reached or passed get order_zeng_icon_p; the others
                // get order_zeng_icon_n.
                if (mProgress >= mUnitData.getInt(OrderListHeaderData.TOrderListHeaderData.num)) {
                    canvas.drawBitmap(mPBitmap, start, 0, mTextPaint);
                } else {
                    canvas.drawBitmap(mNBitmap, start, 0, mTextPaint);
                }
            }
        }
    }

    public void setData(ArrayList<OrderListHeaderData> datas) {
        // Entries are copied into the view's own list, so later changes to the caller's list go
        // unseen; a null argument makes addAll throw.
        mUnitDatas.clear();
        mUnitDatas.addAll(datas);
        invalidate();
    }

    public void setProgress(int progress) {
        this.mProgress = progress;
        invalidate();
    }

    private int getDimen(TypedArray ta, int dimenId, int defaultValDp) {
        return processValue(ta.getDimensionPixelSize(dimenId, -999), defaultValDp);
    }


    private int processValue(int value, int defaultValDp) {
        return CustomViewUtil.processValue(getContext(), value, defaultValDp);
    }

    /**
     * Adds each character's width rounded up, so widths of 10.2 and 5.1 give 17; null or empty
     * text gives 0.
     */
    private int getTextWidth(Paint paint, String str) {
        int width = 0;
        if (str != null && str.length() > 0) {
            int len = str.length();
            float[] widths = new float[len];
            paint.getTextWidths(str, widths);
            for (int j = 0; j < len; j++) {
                width += (int) Math.ceil(widths[j]);
            }
        }
        return width;
    }

}
