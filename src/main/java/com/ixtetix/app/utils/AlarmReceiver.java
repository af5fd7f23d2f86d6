/*
 * Turns each alarm broadcast into a notification, built from the intent's "title", "content" and
 * "_id" extras that OrderAlarmManager puts there. The same "_id" serves as both the PendingIntent
 * request code and the notification id.
 */
package com.ixtetix.app.utils;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.ixtetix.app.R;

import lib.self.utils.DeviceUtil;

public class AlarmReceiver extends BroadcastReceiver {
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@Override
	public void onReceive(Context context, Intent intent) {
		Intent it = new Intent();
		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// Using "_id" as the request code gives each alarm its own PendingIntent.
		// FLAG_UPDATE_CURRENT refreshes one that already exists with the same code.
		PendingIntent pi = PendingIntent.getActivity(context, intent.getIntExtra("_id", 0), it, PendingIntent.FLAG_UPDATE_CURRENT);
		Notification.Builder nm_builder = new Notification.Builder(context).setAutoCancel(true).setContentTitle(intent.getStringExtra("title"))
				.setContentText(intent.getStringExtra("content")).setContentIntent(pi).setSmallIcon(R.mipmap.app_logo)
				.setTicker(intent.getStringExtra("title")).setWhen(System.currentTimeMillis()).setNumber(1)
				.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS)
				.setOngoing(false);
		Notification notification = null;
		if (DeviceUtil.getSDKVersion() < Build.VERSION_CODES.JELLY_BEAN) {
			notification = nm_builder.getNotification();// below API 16
		} else {
			notification = nm_builder.build();// API 16 and higher
		}
		
		// An intent without "_id" falls back to 0. A later alarm with an id already on screen
		// replaces that notification instead of adding a new one.
		nm.notify(intent.getIntExtra("_id", 0), notification);
	}
}
