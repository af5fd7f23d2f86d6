package com.zenbevio.secure.util;

import android.content.Context;
import android.graphics.Color;

/**
 * Looks resources up by name in the host app's package (the SDK ships no R of its own).
 */
public class ResourceHelper {
    private static final int KDefaultColor = Color.parseColor("#f0f0f0");

    public static int getColor(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "color", context.getPackageName());
        return id == 0 ? KDefaultColor : context.getResources().getColor(id);
    }
}
