/*
 * Every overload ends in makeToast(text, duration). That method hops to the main thread if needed,
 * then reuses one static Toast, changing its text and duration before showing it again.
 */
package lib.self.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import lib.self.AppEx;

/**
 * 单例Toast, 新的文字替换正在显示的文字
 */
public class ToastUtil {

    private static Toast sToast;

    public static void makeToast(int resId) {
        makeToast(AppEx.ct().getString(resId));
    }

    public static void makeToast(final String text) {
        makeToast(text, Toast.LENGTH_SHORT);
    }

    /**
     * Can be called from any thread; the toast is always shown on the main thread.
     */
    public static void makeToast(final String text, final int duration) {
        // Empty text as TextUtil counts it, including "null", shows nothing.
        if (TextUtil.isEmpty(text)) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Re-posts the same call, which on the main thread passes the looper check and shows
            // the toast.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    makeToast(text, duration);
                }
            });
            return;
        }
        if (sToast == null) {
            sToast = Toast.makeText(AppEx.ct(), text, duration);
        } else {
            sToast.setText(text);
            sToast.setDuration(duration);
        }
        sToast.show();
    }
}
