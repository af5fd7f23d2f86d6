package com.ixtetix.app.utils;

import android.content.Context;

/**
 * dp to px for the screen's density.
 */
public class ScaleUtils {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
