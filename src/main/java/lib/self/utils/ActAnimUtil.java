/*
 * Sets the enter and exit animations of an activity transition.
 */
package lib.self.utils;

import android.app.Activity;

/**
 * Activity切换动画
 */
public class ActAnimUtil {

    public static void startActAnim(Activity act, int enterAnim, int exitAnim) {
        // Takes effect only right after startActivity or finish.
        act.overridePendingTransition(enterAnim, exitAnim);
    }
}
