package lib.self.util.autoFit;

import android.content.Context;

/**
 * dp与px换算
 */
public class FitDpUtil {

    /**
     * dp to px, rounded to the nearest pixel: 10 dp at density 1.5 gives 15 px.
     */
    public static int dpToPx(float dp, Context context) {
        return (int) (dp * getScale(context) + 0.5f);
    }

    /**
     * The screen density, px per dp.
     */
    public static float getScale(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * A dimen resource in dp: its px size divided by the density.
     */
    public static int getDimensionDp(int id, Context context) {
        return (int) (context.getResources().getDimension(id) / getScale(context) + 0.5f);
    }
}
