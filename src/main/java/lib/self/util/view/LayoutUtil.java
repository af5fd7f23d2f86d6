/*
 * Static factories that build the layout parameter object for each common container type from a
 * width and height, plus a position for AbsoluteLayout.
 */
package lib.self.util.view;

import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsoluteLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * LayoutParams工厂
 */
@SuppressWarnings("deprecation")
public class LayoutUtil {

    /**
     * w and h take pixel sizes or the MATCH_PARENT and WRAP_CONTENT constants; pick the factory
     * that matches the parent container.
     */
    public static LinearLayout.LayoutParams getLinearParams(int w, int h) {
        return new LinearLayout.LayoutParams(w, h);
    }

    public static RelativeLayout.LayoutParams getRelativeParams(int w, int h) {
        return new RelativeLayout.LayoutParams(w, h);
    }

    public static AbsListView.LayoutParams getAbsListParams(int w, int h) {
        return new AbsListView.LayoutParams(w, h);
    }

    /**
     * x and y are the child's left and top offsets inside the AbsoluteLayout.
     */
    public static AbsoluteLayout.LayoutParams getAbsParams(int w, int h, int x, int y) {
        return new AbsoluteLayout.LayoutParams(w, h, x, y);
    }

    public static ViewGroup.LayoutParams createParams(int w, int h) {
        return new ViewGroup.LayoutParams(w, h);
    }
}
