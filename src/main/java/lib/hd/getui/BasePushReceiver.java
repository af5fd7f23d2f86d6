/*
 * Handles push broadcasts. For action 10001 it acknowledges receipt to the push SDK, parses the
 * payload into a GeTui message and routes it by the message's menu code. Red-dot menus publish a
 * red-dot event and still show a notification. The anchor-violation menu raises the app's task if
 * needed and publishes an event with no notification. In-app menus go to onPayloadReceived while
 * the app is in front and otherwise fall through to a notification. onReceive stores the context,
 * manager and parsed message in fields that showNotification and wakeScreen read afterwards, so
 * those two work only after onReceive has set them.
 */
package lib.hd.getui;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;

import com.igexin.sdk.PushManager;

import java.util.List;

import lib.hd.network.JsonParser;
import lib.hd.notify.GlobalNotifier;
import lib.self.AppEx;
import lib.self.LogMgr;
import lib.self.utils.DeviceUtil;

import org.json.JSONException;

/**
 * 推送消息接收基类
 */
public abstract class BasePushReceiver extends BroadcastReceiver {
	protected static final int TYPE_ONE = 1;

	protected static final int TYPE_TWO = 2;

	protected static final int TYPE_THREE = 3;

	/**
	 * Menu codes compared against the payload's menu field in onReceive to choose how a message is
	 * handled.
	 */
	public static final int MENU_ANCHOR_VIOLATION = 9402;

	public static final int MENU_RED_DOT_105 = 105;

	public static final int MENU_RED_DOT_106 = 106;

	public static final int MENU_RED_DOT_117 = 117;

	private static final int MENU_IN_APP_200 = 200;

	private static final int MENU_IN_APP_202 = 202;

	private static final int MENU_IN_APP_301 = 301;

	/**
	 * Replaced on every payload; showNotification reads its type, menu, title, content and ticker
	 * fields.
	 */
	protected GeTui pushMessage;

	protected String messageId;

	protected Context context;

	protected String payload;

	/**
	 * Also used as the wake lock tag in wakeScreen.
	 */
	protected String logTag = this.getClass().getSimpleName();

	private NotificationManager notificationManager;

	@Override
	public void onReceive(Context context, Intent intent) {
		this.context = context;
		notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		Bundle bundle = intent.getExtras();

		Log.d("GetuiSdkDemo",
				"onReceive() action=" + bundle.getInt("action"));

		switch (bundle.getInt("action")) {
		// Only this action is handled; every other action value is ignored.
		case 10001:
			// 获取透传数据
			byte[] payload = bundle.getByteArray("payload");
			String taskId = bundle.getString("taskid");
			String messageId = bundle.getString("messageid");

			// 第三方回执调用接口
			boolean result = PushManager.getInstance().sendFeedbackMessage(
					context, taskId, messageId, 90001);

			// The payload is handled only when it is present. Otherwise nothing is posted or
			// shown.
			if (payload != null) {
				String data = new String(payload);
				this.payload = data;
				pushMessage = new GeTui();
				try {
					// On a parse error the method returns with no notification, but this.payload
					// has already been set to the raw string.
					pushMessage = JsonParser.parseGeTui(data);
				} catch (JSONException e) {
					LogMgr.e(logTag, e);
					return;
				}
				int menu = pushMessage
						.getInt(GeTui.TGeTui.menu);
				// Red-dot menus publish the event and then continue on to showNotification.
				if (menu == MENU_RED_DOT_105 
						|| menu == MENU_RED_DOT_106
						|| menu == MENU_RED_DOT_117) {
					GlobalNotifier.getInstance().publish(
							GlobalNotifier.TNotifyType.show_red_dot, 1);
				} else if (menu == MENU_ANCHOR_VIOLATION) {
					// Returns early, so an anchor violation never produces a notification.
					if (!isAppForeground())
						bringAppToFront();
					GlobalNotifier
							.getInstance()
							.publish(GlobalNotifier.TNotifyType.anchor_violation);
					return;
				} else if (menu == MENU_IN_APP_200
						|| menu == MENU_IN_APP_202
						|| menu == MENU_IN_APP_301) {
					// Only in the foreground is the payload handed to the subclass and the
					// notification skipped; in the background these menus also reach
					// showNotification.
					if (isAppForeground()) {
						onPayloadReceived(data, menu);
						return;
					}
				}

				// Reached for red-dot menus, for in-app menus while the app is in the background,
				// and for any unrecognised menu value.
				showNotification();
			}
			break;
		}
	}
	
	/**
	 * 处理有效的透传数据
	 */
	protected void onPayloadReceived(String payload, int menu) {
	}

	/**
	 * Checks only the single topmost task: the result is true when that task's top activity
	 * belongs to this package and false when the list is empty.
	 */
	public boolean isAppForeground() {
		ActivityManager am = (ActivityManager) AppEx.ct()
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> taskInfoList = am.getRunningTasks(1);
		return !taskInfoList.isEmpty()
				&& taskInfoList
						.get(0).topActivity
						.getPackageName()
						.equals(AppEx.ct()
								.getPackageName());
	}

	/**
	 * Looks through up to 100 running tasks, takes the first one whose top activity is in this
	 * package, and restarts that activity class as single-top in a new task; the loop stops after
	 * that first match even if the class lookup fails.
	 */
	private void bringAppToFront() {
		ActivityManager am = (ActivityManager) AppEx.ct()
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> taskList = am
				.getRunningTasks(100);
		for (ActivityManager.RunningTaskInfo taskInfo : taskList) {
			if (taskInfo.topActivity.getPackageName().equals(
					AppEx.ct().getPackageName())) {
				try {
					Intent intent = new Intent(AppEx.ct(),
							Class.forName(taskInfo.topActivity
									.getClassName()));
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
							| Intent.FLAG_ACTIVITY_SINGLE_TOP);
					AppEx.ct().startActivity(intent);
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				}
				break;
			}
		}
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	private void showNotification() {
		Intent notificationIntent = new Intent();

		// The target activity is set only when type is not 1 and menu is not 114. For example,
		// type 1 leaves an intent with no component for createContentIntent.
		if (pushMessage.getInt(GeTui.TGeTui.type) != 1
				&& pushMessage
						.getInt(GeTui.TGeTui.menu) != 114) {
			notificationIntent.setClass(context, getTargetClass(notificationIntent));
		}
		PendingIntent contentIntent = createContentIntent(context, notificationIntent);

		Notification.Builder nb = new Notification.Builder(context)
				.setAutoCancel(true)
				.setContentTitle(
						pushMessage
								.getString(GeTui.TGeTui.title))
				.setContentText(
						pushMessage
								.getString(GeTui.TGeTui.content))
				.setContentIntent(contentIntent)
				.setSmallIcon(getSmallIcon())
				.setTicker(
						pushMessage
								.getString(GeTui.TGeTui.ticker_text))
				.setWhen(System.currentTimeMillis()).setNumber(1)
				.setDefaults(Notification.DEFAULT_LIGHTS | Notification.DEFAULT_SOUND)
				.setOngoing(false);
		Notification notification = null;
		// Below API 16, Notification.Builder has no build(), so the older getNotification() is
		// used.
		if (DeviceUtil.getSDKVersion() < 16) {
			notification = nb.getNotification();
		} else {
			notification = nb.build();
		}
		
		// The subclass supplies the id. Posting again with the same id replaces the earlier
		// notification instead of adding a new one.
		notificationManager.notify(getNotificationId(), notification);

		wakeScreen();
	}

	private void wakeScreen() {
		final PowerManager pm = (PowerManager) context
				.getSystemService(Context.POWER_SERVICE);
		// 唤醒屏幕
		PowerManager.WakeLock wakeLock = pm
				.newWakeLock(
						PowerManager.SCREEN_BRIGHT_WAKE_LOCK
								| PowerManager.ACQUIRE_CAUSES_WAKEUP, logTag);
		// With ACQUIRE_CAUSES_WAKEUP, acquiring the lock turns the screen on. Releasing it at once
		// hands the screen back to its normal timeout, and nothing happens when the screen is
		// already on.
		if (!pm.isScreenOn()) {
			wakeLock.acquire();
			wakeLock.release();
		}
	}

	/**
	 * 创建PendingIntent用于显示在Notification上，用户点击后可进行相应的跳转
	 */
	protected abstract PendingIntent createContentIntent(Context context,
			Intent notificationIntent);

	/**
	 * 获取该应用程序的notification_small图标idres
	 */
	protected abstract int getSmallIcon();

	/**
	 * 在通知栏显示的NotificationId
	 */
	protected abstract int getNotificationId();
	
	/**
	 * 目标的activity
	 */
	protected abstract Class<?> getTargetClass(Intent notificationIntent);
	
}
