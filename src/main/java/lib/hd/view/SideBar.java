/*
 * Draws a vertical column of index letters and reports the letter under a touch. Cell height comes
 * from cellHeight, which onMeasure, onDraw and onTouchEvent all use, so drawing and hit testing
 * always agree. mChoose records the highlighted cell: a touch sets it, and lifting the finger or
 * setData clears it. The listener fires only when the touched cell changes.
 */
package lib.hd.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 字母索引侧边栏: letters stacked from the top, each in a cell of mSingleHeight pixels (0 = the view's
 * height shared evenly). Touching or dragging over a letter reports it once per change.
 */
public class SideBar extends View {

    /**
     * Both methods have defaults, so an implementer overrides whichever one it needs. The view
     * calls only the three-argument form, and that form's default passes the letter on to the
     * one-argument form.
     */
    public interface OnTouchLetterChangeListener {
        /**
         * Called with the letter under the finger.
         */
        default void onTouchLetterChange(String letter) {
        }

        /**
         * Called first with the bar and the touch y; by default forwards the letter alone.
         */
        default void onTouchLetterChange(View view, String letter, float y) {
            onTouchLetterChange(letter);
        }
    }

    /**
     * 27 entries: A to Z followed by "#".
     */
    private static final String[] KDefaultLetters = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private String[] mLetters = KDefaultLetters;
    /**
     * 0 means the cell height is derived from the view height. A positive value fixes the cell
     * height and also drives onMeasure.
     */
    private int mSingleHeight;
    /**
     * Index of the highlighted letter; -1 means none.
     */
    private int mChoose = -1;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchLetterChangeListener mListener;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.GRAY);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(String[] letters) {
        // Null becomes an empty array, so the later length checks need no null guard. The choice
        // is cleared because the old index may not exist in the new data.
        mLetters = letters == null ? new String[0] : letters;
        mChoose = -1;
        requestLayout();
        invalidate();
    }

    public void setSingleHeight(int height) {
        mSingleHeight = height;
        requestLayout();
        invalidate();
    }

    public void setPaintColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    public void setOnTouchLetterChangeListener(OnTouchLetterChangeListener listener) {
        mListener = listener;
    }

    /**
     * Same as setOnTouchLetterChangeListener.
     */
    public void setOnTouchLetterChangeListenner(OnTouchLetterChangeListener listener) {
        setOnTouchLetterChangeListener(listener);
    }

    private int cellHeight() {
        // With no letters this returns mSingleHeight, often 0, which avoids dividing by zero.
        if (mSingleHeight > 0 || mLetters.length == 0) {
            return mSingleHeight;
        }
        // For example, height 540 with no padding and 27 letters gives cells of 540 / 27 = 20 px.
        // Integer division drops any remainder at the bottom.
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / mLetters.length;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // An exact height from the parent wins. Otherwise the height is sized to fit the letters:
        // with a 30 px cell, 27 letters and 10 px top and bottom padding, that is 830 px, which
        // resolveSize caps at any AT_MOST limit.
        if (mSingleHeight > 0 && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int h = mSingleHeight * mLetters.length + getPaddingTop() + getPaddingBottom();
            setMeasuredDimension(getMeasuredWidth(), resolveSize(h, heightMeasureSpec));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int cell = cellHeight();
        // A non-positive cell means the view is not laid out yet, or there are no letters, so
        // nothing is drawn.
        if (cell <= 0) {
            return;
        }
        mPaint.setTextSize(cell * 0.7f);
        float x = getWidth() / 2f;
        for (int i = 0; i < mLetters.length; i++) {
            mPaint.setFakeBoldText(i == mChoose);
            // The baseline sits 80% down each cell. For example, with a 20 px cell, letter 2 is
            // drawn at paddingTop + 40 + 16.
            float y = getPaddingTop() + cell * i + cell * 0.8f;
            canvas.drawText(mLetters[i], x, y, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int cell = cellHeight();
        if (cell <= 0 || mLetters.length == 0) {
            return super.onTouchEvent(event);
        }
        int action = event.getAction();
        // Lifting or cancelling only clears the highlight. The listener is not told.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mChoose = -1;
            invalidate();
            return true;
        }
        float y = event.getY();
        // Maps the touch to a cell. For example, y = 65, top padding 5 and cell 20 give index 3,
        // which is "D" with the default letters.
        int index = (int) ((y - getPaddingTop()) / cell);
        // Repeated moves inside the same cell are ignored, and moves beyond the letters keep the
        // previous choice.
        if (index >= 0 && index < mLetters.length && index != mChoose) {
            mChoose = index;
            invalidate();
            if (mListener != null) {
                mListener.onTouchLetterChange(this, mLetters[index], y);
            }
        }
        // Consuming the touch keeps the following move events of the gesture coming to this view.
        return true;
    }
}
