package lib.self.util.autoFit;

import android.view.View;
import android.view.ViewGroup;

/**
 * View尺寸适配
 */
public class FitViewParamsUtil {

    /**
     * Sets the view's size in px. WRAP_CONTENT and MATCH_PARENT pass through; the params object
     * is created when the view has none yet.
     */
    public static void fitAbsParamsPx(View v, int absWidth, int absHeight) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(absWidth, absHeight);
        } else {
            lp.width = absWidth;
            lp.height = absHeight;
        }
        v.setLayoutParams(lp);
    }

    /**
     * Layout sizes are written in dp, which the system already scales to the screen, so a tree
     * holds nothing more to convert; the tree is laid out again to take any size set before.
     */
    public static void autoFitAll(View v) {
        if (v != null) {
            v.requestLayout();
        }
    }
}
