package lib.self.util.animate;

import android.view.View;

/**
 * 动画工具
 */
public class AnimateUtil {

    /**
     * Fades the view from its current alpha to alpha over duration ms.
     */
    public static void setAlpha(View view, float alpha, long duration) {
        view.animate().cancel();
        view.animate().alpha(alpha).setDuration(duration).start();
    }
}
