/*
 * Helpers for loading dialogs, waking the screen, and checking or restoring the app's place in the
 * task list. Each loading dialog is tied to an activity or fragment, so cancelling it stops that
 * owner's refresh and network requests. The task helpers read ActivityManager.getRunningTasks and
 * compare package names with AppEx.ct(). toFront relaunches the top activity of the first matching
 * task.
 */
package lib.hd.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.PowerManager;

import java.util.List;

import lib.hd.dialog.LoadingDialog;
import lib.self.AppEx;
import lib.self.LogMgr;
import lib.self.ex.activity.ActivityEx;
import lib.self.ex.dialog.DialogEx;
import lib.self.ex.fragment.FragmentEx;

/**
 * 工具类
 */
public class PublicUtil {
    private static final String TAG = "PublicUtil";

    /**
     * 获取加载框
     */
    public static DialogEx getLoadingDialog(final ActivityEx act) {
        DialogEx dialog = new LoadingDialog(act);
        // Cancelling the dialog, for example with the back key, also stops the refresh indicator
        // and drops all pending requests of the activity.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                act.stopRefresh();
                act.cancelAllNetworkRequest();
            }
        });
        return dialog;
    }

    /**
     * 获取加载框
     */
    public static DialogEx getLoadingDialog(final FragmentEx fragment) {
        // The dialog is shown in the fragment's host activity, so the fragment must be attached
        // when this is called.
        DialogEx dialog = new LoadingDialog(fragment.getActivity());
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                fragment.stopRefresh();
                fragment.cancelAllNetworkRequest();
            }
        });
        return dialog;
    }

    /**
     * 点亮屏幕
     */
    public static void wakeLock() {
        PowerManager pm = (PowerManager) AppEx.ct().getSystemService(Context.POWER_SERVICE);
        // ACQUIRE_CAUSES_WAKEUP makes acquiring the lock turn the screen on, so the lock is
        // released right away instead of being held.
        PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, TAG);
        // When the screen is already on, the lock is created but never acquired.
        if (!pm.isScreenOn()) {
            wl.acquire();
            wl.release();
        }
    }

    /**
     * 判断 App 是否在前台
     */
    public static boolean isAppOnForeground() {
        ActivityManager activityManager = (ActivityManager) AppEx.ct().getSystemService(Context.ACTIVITY_SERVICE);
        // Only the front-most task is asked for, so the app counts as in the foreground only when
        // its package owns that task's top activity.
        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(1);
        if (!tasks.isEmpty()) {
            ComponentName topActivity = tasks.get(0).topActivity;
            if (topActivity.getPackageName().equals(AppEx.ct().getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 把当前APP提到最前端
     */
    public static void toFront() {
        ActivityManager am = (ActivityManager) AppEx.ct().getSystemService(Context.ACTIVITY_SERVICE);
        // Up to 100 tasks are scanned, and the first one whose top activity belongs to this
        // package is chosen.
        List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(100);
        for (ActivityManager.RunningTaskInfo rti : taskList) {
            if (rti.topActivity.getPackageName().equals(AppEx.ct().getPackageName())) {
                // 找到当前APP任务的顶层Activity:
                try {
                    Intent resultIntent = new Intent(AppEx.ct(), Class.forName(rti.topActivity.getClassName()));
                    // FLAG_ACTIVITY_NEW_TASK is needed because the start comes from the
                    // application context. SINGLE_TOP reuses the activity if it is already on top.
                    resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    AppEx.ct().startActivity(resultIntent);
                } catch (ClassNotFoundException e) {
                    LogMgr.e(TAG, e);
                }
                // The loop stops after the first matching task, even when the class lookup failed.
                break;
            }
        }
    }
}
