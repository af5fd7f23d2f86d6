/*
 * One shared instance hands out notification builders on a single fixed channel and starts the
 * package installer for an apk file. On Android O and later the channel is created the first time
 * a builder is asked for, and the title passed then becomes its user-visible name. Later calls
 * reuse that channel. For installing, the URI comes from the app's FileProvider on N and later and
 * is a plain file URI before that.
 */
package lib.self.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 通知栏和安装包
 */
public class NotificationUtil {

    /**
     * Every builder uses this one channel id, so all notifications share that channel's settings.
     */
    private static final String KChannelId = "default";

    private static NotificationUtil sInst;

    /**
     * Created lazily; synchronized so two threads can't each make an instance.
     */
    public static synchronized NotificationUtil getInstance() {
        if (sInst == null) {
            sInst = new NotificationUtil();
        }
        return sInst;
    }

    public NotificationManager getNotificationManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * A builder on the app's default channel (made on first use on O and later).
     */
    public NotificationCompat.Builder getNotificationBuilder(String title, Context context, boolean autoCancel) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager nm = getNotificationManager(context);
            // The check means the channel's name is fixed by the first title, and later titles
            // never rename it.
            if (nm.getNotificationChannel(KChannelId) == null) {
                nm.createNotificationChannel(new NotificationChannel(KChannelId, title, NotificationManager.IMPORTANCE_DEFAULT));
            }
        }
        return new NotificationCompat.Builder(context, KChannelId)
                .setContentTitle(title)
                .setAutoCancel(autoCancel);
    }

    /**
     * Starts the system installer on the apk; does nothing when the file is missing.
     */
    public void installerApk(File apk, Context context) {
        if (apk == null || !apk.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From N on, a file URI can't be handed to another app. So the file goes through the
            // provider registered under the package name plus ".fileprovider", and the read grant
            // lets the installer open it.
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
