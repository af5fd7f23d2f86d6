package com.ixtetix.app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.igexin.sdk.message.GTTransmitMessage;
import com.ixtetix.app.AppTestBase;
import com.ixtetix.app.R;
import com.ixtetix.app.activity.MainActivity;
import com.ixtetix.app.activity.message.MessageCenterActivity;
import com.ixtetix.app.activity.helpCenter.HelpCenterActivity;
import com.ixtetix.app.activity.order.OrderDetailActivity;
import com.ixtetix.app.activity.order.OrderMainAcitivty;
import com.ixtetix.app.activity.webview.ActionWebViewActivity;
import com.ixtetix.app.getui.CCPushIntentService;
import com.ixtetix.app.getui.MediumService;
import com.ixtetix.app.services.AppVersionService;
import com.ixtetix.app.services.ServiceMgr;
import com.ixtetix.app.sp.SpUser;
import com.ixtetix.app.utils.ActivityUtil;
import com.ixtetix.app.utils.CacheUtil;
import com.ixtetix.app.utils.OrderAlarmManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.zip.ZipFile;

import lib.hd.oauth.SpOauth;
import lib.hd.receiver.NetStatusNotifier;
import lib.self.receivers.ConnectivityReceiver.TConnType;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * What the app does outside its screens: the push SDK's client id and messages (PushJumpManager's
 * route groups: text, web page, a screen per menu code, MediumService), the scheme links
 * ActivityUtil routes, the update download, the follow-up reminder and the network fan-out.
 */
public class PushTest extends AppTestBase {

    private static int sNextMobile;

    /** Main screen of a newly registered, logged-in user (guide, SMS code login). */
    private MainActivity loggedInMain() throws Exception {
        String mobile = "1370012" + String.format("%04d", ++sNextMobile);
        return login(mobile);
    }

    /** Runs the last start of a service of this class (as the system would), or null. */
    private <S extends Service> S runStarted(Class<S> clz) {
        Intent it;
        while ((it = shadowOf(app()).getNextStartedService()) != null) {
            if (it.getComponent() != null && clz.getName().equals(it.getComponent().getClassName())) {
                return Robolectric.buildService(clz, it).create().startCommand(0, 1).get();
            }
        }
        return null;
    }

    /** A pass-through message as the push SDK hands it to the registered intent service. */
    private Notification push(String json, int menu) {
        CCPushIntentService s = Robolectric.buildService(CCPushIntentService.class).create().get();
        s.onReceiveMessageData(s, new GTTransmitMessage("task", "msg", json.getBytes(StandardCharsets.UTF_8)));
        return shadowOf(nm()).getNotification(menu);
    }

    private static NotificationManager nm() {
        return (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Taps a notification: its pending intent is sent. */
    private static void tap(Notification n) throws Exception {
        n.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The SDK's client id is saved and uploaded on both APIs (by device and by session). */
    @Test
    public void clientIdIsSavedAndUploadedOnBothApis() throws Exception {
        loggedInMain();
        assertNotNull(runStarted(CCPushIntentService.class));
        String cid = SpOauth.getInstance().getString("push_id");
        assertFalse(cid.isEmpty());
        waitUntil(() -> cid.equals(server().state().pushCodes.get(SpOauth.getInstance().getDid()))
                && cid.equals(server().state().sessions.get(SpOauth.getInstance().getToken()).pushId));
    }

    /** A text-only push (type 1) posts its title and text; tapping it opens the main screen. */
    @Test
    public void textPushOpensMain() throws Exception {
        loggedInMain();
        Notification n = push("{\"type\":1,\"menu\":7,\"title\":\"通知\",\"content\":\"今日新单\"}", 7);
        assertEquals("通知", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("今日新单", n.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(MainActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    /** A web push (type 2) opens its link in the web view; an unknown menu code does the same. */
    @Test
    public void webPushOpensLinkInWebView() throws Exception {
        loggedInMain();
        String link = server().baseUrl() + "/agreement";
        tap(push("{\"type\":2,\"menu\":9,\"title\":\"活动\",\"link\":\"" + link + "\",\"is_has_dh\":1}", 9));
        ActionWebViewActivity web = waitFor(ActionWebViewActivity.class);
        assertEquals(link, web.getIntent().getStringExtra("url"));
        assertTrue(web.getIntent().getBooleanExtra("is_gone_title", false));

        Intent other = shadowOf(push("{\"type\":3,\"menu\":999,\"title\":\"x\",\"link\":\"" + link + "\"}", 999).contentIntent).getSavedIntent();
        assertEquals(ActionWebViewActivity.class.getName(), other.getComponent().getClassName());
        assertEquals(link, other.getStringExtra("url"));
    }

    /** A menu code names its screen: message centre (104), order detail (108, long ids cut by one). */
    @Test
    public void menuCodeOpensItsScreen() throws Exception {
        loggedInMain();
        Intent msg = shadowOf(push("{\"type\":3,\"menu\":104,\"title\":\"消息\"}", 104).contentIntent).getSavedIntent();
        assertEquals(MessageCenterActivity.class.getName(), msg.getComponent().getClassName());

        Intent grab = shadowOf(push("{\"type\":3,\"menu\":108,\"title\":\"抢单\",\"id\":\"1234567890\"}", 108).contentIntent).getSavedIntent();
        assertEquals(OrderDetailActivity.class.getName(), grab.getComponent().getClassName());
        assertEquals("123456789", grab.getStringExtra("oid"));
    }

    /** Codes 101/103/109/120 go through MediumService: 101 opens the main screen on its "me" tab. */
    @Test
    public void mediumServiceCodesOpenMainTabs() throws Exception {
        loggedInMain();
        Notification n = push("{\"type\":3,\"menu\":101,\"title\":\"我的\"}", 101);
        assertTrue(shadowOf(n.contentIntent).isService());
        tap(n);
        assertNotNull(runStarted(MediumService.class));
        MainActivity main = waitFor(MainActivity.class);
        assertEquals(3, main.getIntent().getIntExtra("main_index", -1));
    }

    /** Scheme links open the screens they name, per family; other links open the web view. */
    @Test
    public void schemeLinksOpenTheirScreens() throws Exception {
        MainActivity main = loggedInMain();
        String s = "ixtetix://www.app.example/";
        ActivityUtil.getInstance().startActivityByUrl(main, s + "HelpCenter");
        waitFor(HelpCenterActivity.class);
        ActivityUtil.getInstance().startActivityByUrl(top(), s + "GetOrderList?{\"index\":2}");
        Intent orders = shadowOf(app()).getNextStartedActivity();
        assertEquals(OrderMainAcitivty.class.getName(), orders.getComponent().getClassName());
        assertEquals(1, orders.getIntExtra("order_type", -1));
        ActivityUtil.getInstance().startActivityByUrl(top(), s + "MyCustomers");
        assertEquals(2, waitFor(MainActivity.class).getIntent().getIntExtra("main_index", -1));
        String page = server().baseUrl() + "/agreement";
        ActivityUtil.getInstance().startActivityByUrl(top(), page);
        assertTrue(waitFor(ActionWebViewActivity.class).getIntent().getStringExtra("url").startsWith(page + "?h5_zl="));
        Activity web = top();
        ActivityUtil.getInstance().startActivityByUrl(web, s + "H5Close");
        assertTrue(web.isFinishing());
    }

    /** The update package is downloaded from the stand-in with a progress notification, then installed. */
    @Test
    public void updateDownloadsWithProgressThenInstalls() throws Exception {
        Intent it = new Intent();
        it.putExtra("update_url", server().baseUrl() + "/download/app.apk");
        ServiceMgr.startService(ServiceMgr.TService.app_version_service, it);
        assertNotNull(runStarted(AppVersionService.class));
        String percent = null;
        Intent installer = null;
        for (long end = System.currentTimeMillis() + 10000; installer == null && System.currentTimeMillis() < end; Thread.sleep(5)) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            Notification n = shadowOf(nm()).getNotification(123);
            if (n != null) {
                View v = n.contentView.apply(app(), new FrameLayout(app()));
                percent = ((TextView) v.findViewById(R.id.notificationPercent)).getText().toString();
            }
            Intent next = shadowOf(app()).getNextStartedActivity();
            if (next != null && Intent.ACTION_VIEW.equals(next.getAction())) {
                installer = next;
            }
        }
        assertNotNull("no installer; server log: " + server().log(), installer);
        assertTrue(percent, percent.endsWith("%"));
        assertEquals("application/vnd.android.package-archive", installer.getType());
        File apk = CacheUtil.getAppVersionUpdate();
        try (ZipFile z = new ZipFile(apk)) {
            assertNotNull(z.getEntry("META-INF/MANIFEST.MF"));
        }
        assertNull(shadowOf(nm()).getNotification(123));
        assertFalse(SpOauth.getInstance().getBoolean("is_loading"));
    }

    /** The follow-up reminder set after a call fires at its time as a notification. */
    @Test
    public void followUpReminderNotifies() throws Exception {
        ArrayList<String[]> list = new ArrayList<>();
        list.add(new String[]{"o1", "2030-01-01", "回访"});
        long at = System.currentTimeMillis() + 3600_000L;
        OrderAlarmManager.getInstance().saveRemarkTime(app(), list, at, "跟进提醒", "回访张先生");
        ShadowAlarmManager am = shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = am.peekNextScheduledAlarm();
        assertEquals(at, alarm.getTriggerAtMs());
        am.fireAlarm(alarm);
        shadowOf(Looper.getMainLooper()).idle();
        Notification n = shadowOf(nm()).getAllNotifications().get(0);
        assertEquals("跟进提醒", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("回访张先生", n.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(1, ((ArrayList<?>) SpUser.getInstance().getSerializable("track_alarm")).size());

        // the alarm id goes on after the app restarts, so a new alarm keeps the one set before
        java.lang.reflect.Field f = OrderAlarmManager.class.getDeclaredField("INSTANCE");
        f.setAccessible(true);
        for (int i = 1; i <= 2; i++) {
            f.set(null, null);
            OrderAlarmManager.getInstance().saveRemarkTime(app(), list, at + i, "跟进提醒", "回访" + i);
        }
        assertEquals(2, am.getScheduledAlarms().size());
    }

    /** A change of network reaches every subscriber with the new connection type. */
    @Test
    public void netStatusFansOut() throws Exception {
        NetStatusNotifier ns = NetStatusNotifier.getInstance();
        ns.register();
        TConnType[] got = new TConnType[2];
        ns.subscribe(t -> got[0] = t);
        ns.subscribe(t -> got[1] = t);
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(TConnType.type_wifi, got[0]);
        assertEquals(TConnType.type_wifi, got[1]);
        // the notifier outlives the test: back on mobile data, as the other tests expect
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
