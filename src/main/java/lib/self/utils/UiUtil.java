/*
 * Small helpers for views and windows: dp to px through FitDpUtil, status bar height, canvas
 * smoothing, and an activity's window size, gravity and full-screen flags.
 */
package lib.self.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.view.Window;
import android.view.WindowManager;

import lib.self.util.autoFit.FitDpUtil;

/**
 * 界面工具
 */
public class UiUtil {

    public static int dpToPx(float dp, Context context) {
        return FitDpUtil.dpToPx(dp, context);
    }

    /**
     * The status bar height in px from the system dimen, 0 when there is none.
     */
    public static int getStatusBarHeight(Context context) {
        // Looks the dimen up by name in the android package; getIdentifier returns 0 when no such
        // resource exists.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Bitmaps and paths drawn on the canvas afterwards are smoothed.
     */
    public static void setCanvasAntialias(Canvas canvas) {
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
    }

    /**
     * Width and height take px or constants such as MATCH_PARENT; the attributes must be set back
     * for the changes to apply.
     */
    public static void setWindowAttr(Activity activity, int width, int height, int gravity) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = width;
        lp.height = height;
        lp.gravity = gravity;
        window.setAttributes(lp);
    }

    public static void setWindowToFullScreen(Activity activity) {
        // requestWindowFeature must run before the activity's content is set, so call this before
        // setContentView.
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
