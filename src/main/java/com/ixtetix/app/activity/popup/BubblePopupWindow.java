/*
 * Popup placed by hand next to an anchor view. The constructor makes it wrap its content, with a
 * transparent background, closing on outside taps and not taking focus. show measures the content
 * view and works out the window position from the anchor's place in the window. The content view
 * must be set through setBubbleView before show is called.
 */
package com.ixtetix.app.activity.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A bubble hint beside a view (login's "请认真阅读" above the agreement tick). Tapping outside
 * closes it.
 */
public class BubblePopupWindow extends PopupWindow {

    public BubblePopupWindow(Context context) {
        super(context);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        // Not focusable, so the screen underneath keeps key input and focus while the bubble
        // shows.
        setFocusable(false);
    }

    public void setBubbleView(View view) {
        setContentView(view);
    }

    /**
     * Shows the bubble next to anchor: Gravity.TOP above it, BOTTOM below, LEFT/RIGHT beside it;
     * offset moves it further away from the anchor (px).
     */
    public void show(View anchor, int gravity, float offset) {
        View content = getContentView();
        // The content is measured first because its width and height are needed to centre the
        // bubble and to place it clear of the anchor.
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int w = content.getMeasuredWidth();
        int h = content.getMeasuredHeight();
        int[] loc = new int[2];
        anchor.getLocationInWindow(loc);
        int x;
        int y;
        switch (gravity) {
            case Gravity.BOTTOM:
                x = loc[0] + (anchor.getWidth() - w) / 2;
                y = loc[1] + anchor.getHeight() + (int) offset;
                break;
            case Gravity.LEFT:
                x = loc[0] - w - (int) offset;
                y = loc[1] + (anchor.getHeight() - h) / 2;
                break;
            case Gravity.RIGHT:
                x = loc[0] + anchor.getWidth() + (int) offset;
                y = loc[1] + (anchor.getHeight() - h) / 2;
                break;
            default:
                x = loc[0] + (anchor.getWidth() - w) / 2;
                // TOP and any unlisted gravity land here. For example, an anchor at y 500 with a
                // bubble 80 high and an offset of 10 gives y 410.
                y = loc[1] - h - (int) offset;
                break;
        }
        if (!isShowing()) {
            showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
        } else {
            // When the bubble is already showing it is moved, not shown again; -1 keeps the
            // current width and height.
            update(x, y, -1, -1);
        }
    }
}
