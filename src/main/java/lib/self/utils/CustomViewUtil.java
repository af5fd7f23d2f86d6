package lib.self.utils;

import android.content.Context;

import lib.self.util.autoFit.FitDpUtil;

/**
 * 自定义View的属性处理
 */
public class CustomViewUtil {

    /**
     * An attribute read with defaultDp as its fallback comes back equal to it when unset; then
     * defaultDp is taken as dp and converted to px. A value set in the layout is already px.
     */
    public static int processValue(Context context, int value, int defaultDp) {
        if (value == defaultDp) {
            return FitDpUtil.dpToPx(defaultDp, context);
        }
        return value;
    }
}
