/*
 * Watches the window's global layouts and compares the visible display frame with the root view
 * height to decide whether the soft keyboard is shown. It reports only changes, passing the
 * covered height in pixels.
 */
package lib.live.mediaplayer.input;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 通过窗口可见区域的变化判断软键盘的打开和关闭(遮住超过屏幕1/4视为打开)
 */
public class InputStateObserver implements ViewTreeObserver.OnGlobalLayoutListener {

    private final View mRoot;
    private InputStateListener mListener;
    /**
     * Starts out closed, so a keyboard that is already hidden produces no callback.
     */
    private boolean mOpened;

    public InputStateObserver(Activity act) {
        mRoot = act.getWindow().getDecorView();
        mRoot.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void setListener(InputStateListener listener) {
        mListener = listener;
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        mRoot.getWindowVisibleDisplayFrame(r);
        int screen = mRoot.getRootView().getHeight();
        // For example, a screen 2000 px tall with a visible bottom at 1200 gives 800 px covered,
        // which is more than 2000 / 4 = 500, so the keyboard counts as open.
        int height = screen - r.bottom;
        boolean opened = height > screen / 4;
        // While there is no listener, mOpened is not updated. Once a listener is set, the next
        // layout reports the keyboard if it is open.
        if (opened == mOpened || mListener == null) {
            return;
        }
        mOpened = opened;
        if (opened) {
            mListener.onInputOpened(height);
        } else {
            mListener.onInputClosed(height);
        }
    }
}
