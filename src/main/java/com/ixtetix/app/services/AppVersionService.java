/*
 * Downloads an update package from the intent's "update_url" extra, shows its progress in a
 * notification and hands the finished file to the installer. onStartCommand removes any earlier
 * package, broadcasts a loading state of true and starts the download tagged KDownload.
 * onNetworkProgress redraws the notification. Success or error broadcasts false, clears the saved
 * "is_loading" flag and stops the service. Every notify and cancel uses notify_id, so each
 * progress update replaces the last one and a cancel removes it.
 */
package com.ixtetix.app.services;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.ixtetix.app.R;
import com.ixtetix.app.activity.MainActivity;
import com.ixtetix.app.network.NetworkRequestFactory;
import com.ixtetix.app.utils.CacheUtil;

import lib.hd.oauth.SpOauth;
import lib.network.bean.NetworkResponse;
import lib.network.error.NetError;
import lib.self.LogMgr;
import lib.self.ex.ServiceEx;
import lib.self.utils.NotificationUtil;
import lib.self.utils.ToastUtil;

public class AppVersionService extends ServiceEx {

    /**
     * Request-type tag: each callback below acts only when it gets this value back.
     */
    private final int KDownload = 1;
    private final int notify_id = 123;

    /**
     * Title for the notification; onStartCommand replaces it when the intent carries a non-null
     * "app_name" extra.
     */
    private String app_name = "信贷圈";

    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Removing the notification here also covers the error path, which stops the service
        // without cancelling it.
        NotificationUtil.getInstance().getNotificationManager(this).cancel(notify_id);
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);

    }

    @Override
    public Object onNetworkResponse(int requestType, NetworkResponse response) {
        return super.onNetworkResponse(requestType, response);
    }

    @Override
    public void onNetworkError(int requestType, NetError error) {
        super.onNetworkError(requestType, error);

        if (requestType == KDownload) {
            // Listeners and the saved flag are both reset before stopping, so a failed download no
            // longer reads as in progress.
            sendBroadcast(false);
            SpOauth.getInstance().save("is_loading", false);
            LogMgr.d(TAG, error.message());
            stopSelf();
            ToastUtil.makeToast("下载失败");
        }
    }

    @Override
    public void onNetworkSuccess(int requestType, Object data) {
        super.onNetworkSuccess(requestType, data);
        if (requestType == KDownload) {
            sendBroadcast(false);
            SpOauth.getInstance().save("is_loading", false);
            // Draws the full bar, then the next line removes the notification before the installer
            // is launched.
            updateProgress(100);
            NotificationUtil.getInstance().getNotificationManager(this).cancel(notify_id);
            // The installer gets the same File whose name and folder were passed to downloadRecord
            // in onStartCommand.
            NotificationUtil.getInstance().installerApk(CacheUtil.getAppVersionUpdate(), this);
            stopSelf();
        }
    }

    @Override
    public void onNetworkProgress(int requestType, float progress, long downloadSize) {
        super.onNetworkProgress(requestType, progress, downloadSize);

        if (requestType == KDownload) {
            // The cast truncates, so 99.7 shows as 99%; the bar's maximum is 100, so progress is
            // read as a percentage.
            updateProgress((int)progress);
            if (progress == 100) {
                LogMgr.d(TAG, "下载完成");
            }
        }
    }

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        int startCmdCount = super.onStartCommand(intent, flags, startId);
        if (intent == null) return startCmdCount; //当前intent为空的话直接return 不写这句话的话一会儿要提示空指针
        if(intent.getStringExtra("app_name")!=null) {
            app_name = intent.getStringExtra("app_name");
        }
        // A leftover package from an earlier download is deleted, so only the new download is
        // found under that name.
        if (CacheUtil.getAppVersionUpdate().exists()){
            CacheUtil.getAppVersionUpdate().delete();
        }
        sendBroadcast(true);
        exeNetworkRequest(KDownload, NetworkRequestFactory.downloadRecord(intent.getStringExtra("update_url"),
                CacheUtil.getApKPath(), CacheUtil.getAppVersionUpdate().getName()));
        return startCmdCount;
    }

    /**
     * Builds a fresh RemoteViews and builder on each call, and posting under notify_id replaces
     * the previous notification instead of adding one. Example: progress 42 sets the text "42%"
     * and the bar to 42 of 100.
     */
    private void updateProgress(int progress){

        RemoteViews remoteViews = new RemoteViews(this.getPackageName(), R.layout.notification_item);
        remoteViews.setImageViewResource(R.id.notificationImage, R.mipmap.app_logo);
        remoteViews.setTextViewText(R.id.notificationTitle, app_name);
        remoteViews.setTextViewText(R.id.notificationPercent, progress + "%");
        remoteViews.setProgressBar(R.id.notificationProgress, 100, progress, false);

        NotificationCompat.Builder builder = NotificationUtil.getInstance().getNotificationBuilder(app_name, this, false);
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT keeps one PendingIntent across updates; tapping
        // it opens MainActivity in a new, cleared task.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingIntent);
        builder.setSmallIcon(R.mipmap.app_logo);
        builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.app_logo));

        builder.setContent(remoteViews);

        NotificationUtil.getInstance().getNotificationManager(this).notify(notify_id, builder.build());

    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        // When the app's task is removed, listeners and the saved flag are reset; the service
        // itself is not stopped here.
        sendBroadcast(false);
        SpOauth.getInstance().save("is_loading", false);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    /**
     * Broadcasts the loading state to action "com.ixtetix.AboutActivity" under the "is_loading"
     * extra; the call inside resolves to Context.sendBroadcast(Intent), not to this overload.
     */
    private void sendBroadcast(boolean isLoding){
        Intent intent = new Intent();
        intent.setAction("com.ixtetix.AboutActivity");
        intent.putExtra("is_loading", isLoding);
        sendBroadcast(intent);
    }

}
