package lib.self.views;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * TextView whose text size shrinks so the text fits on one line of its width, never above the
 * size it was created with. With zoom-in off, a size once shrunk stays until useInitSize.
 */
public class AutoScaleTextView extends TextView {

    private static final float KMinSizePx = 8;

    private float mInitSize;
    private boolean mZoomInEnable = true;
    private final Paint mMeasurePaint = new Paint();

    public AutoScaleTextView(Context context) {
        super(context);
        mInitSize = getTextSize();
    }

    public AutoScaleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mInitSize = getTextSize();
    }

    public AutoScaleTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mInitSize = getTextSize();
    }

    /**
     * When false, a longer text may shrink the size but a shorter one doesn't grow it back.
     */
    public void setZoomInEnable(boolean enable) {
        mZoomInEnable = enable;
    }

    /**
     * Goes back to the first size and fits text from there.
     */
    public void useInitSize(String text) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, mInitSize);
        fit(text, getWidth());
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (mInitSize > 0) {
            fit(text == null ? "" : text.toString(), getWidth());
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            fit(getText().toString(), w);
        }
    }

    private void fit(String text, int width) {
        int avail = width - getPaddingLeft() - getPaddingRight();
        if (avail <= 0 || text == null) {
            return;
        }
        float size = mZoomInEnable ? mInitSize : getTextSize();
        mMeasurePaint.set(getPaint());
        mMeasurePaint.setTextSize(size);
        while (size > KMinSizePx && mMeasurePaint.measureText(text) > avail) {
            size -= 1;
            mMeasurePaint.setTextSize(size);
        }
        if (size != getTextSize()) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }
}
