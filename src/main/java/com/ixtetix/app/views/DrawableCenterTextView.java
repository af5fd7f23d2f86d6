/*
 * Shifts the whole drawing so that the left drawable, its padding and the text sit centred as one
 * block, rather than the drawable sitting at the left edge.
 */
package com.ixtetix.app.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view whose left drawable and text are drawn centred together (search bar button).
 */
public class DrawableCenterTextView extends AppCompatTextView {

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable left = getCompoundDrawables()[0];
        if (left != null) {
            float textWidth = getPaint().measureText(getText().toString());
            float bodyWidth = textWidth + left.getIntrinsicWidth() + getCompoundDrawablePadding();
            canvas.save();
            // Example: width 300, block 100, left padding 20 gives a shift of 80, so content that
            // starts at 20 starts at 100, leaving 100 px on each side.
            canvas.translate((getWidth() - bodyWidth) / 2 - getPaddingLeft(), 0);
            // save/restore keeps the translation from applying to anything drawn after this view.
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }
}
