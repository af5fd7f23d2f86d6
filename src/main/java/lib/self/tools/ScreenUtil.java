package lib.self.tools;

import android.app.Activity;
import android.view.WindowManager;

/**
 * 窗口工具
 */
public class ScreenUtil {

    /**
     * Makes the activity's window fill the screen, for activities shown as dialogs or overlays.
     */
    public static void initWindow(Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        activity.getWindow().setAttributes(lp);
    }
}
