/*
 * Lets a caller force onInterceptTouchEvent to return true, so that while the flag is set this
 * layout claims every gesture before any child sees it; otherwise LinearLayout decides as usual.
 */
package lib.self.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * LinearLayout that can keep all touches from its children (setInterceptEvent(true)).
 */
public class CustomLinearLayout extends LinearLayout {

    private boolean mIntercept;

    public CustomLinearLayout(Context context) {
        super(context);
    }

    public CustomLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterceptEvent(boolean intercept) {
        mIntercept = intercept;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The flag is checked first, so LinearLayout's own interception logic runs only while
        // forcing is off.
        return mIntercept || super.onInterceptTouchEvent(ev);
    }
}
