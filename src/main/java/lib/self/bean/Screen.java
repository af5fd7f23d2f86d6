package lib.self.bean;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size in pixels and density, read from the context's display metrics.
 */
public class Screen {
    public int mWidth;
    public int mHeight;
    public float mDensity;
    public int mDensityDpi;

    public Screen(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        mWidth = dm.widthPixels;
        mHeight = dm.heightPixels;
        mDensity = dm.density;
        mDensityDpi = dm.densityDpi;
    }
}
