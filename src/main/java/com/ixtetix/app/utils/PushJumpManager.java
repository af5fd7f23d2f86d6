/*
 * Turns a received push payload into either a status-bar notification or an immediate launch of a
 * screen or service. pushReceive picks the route from the payload's type and, for any other type,
 * from its menu code. openActivity(Context, GeTui) and registerService build the target Intent.
 * The two private launchers then either wrap that Intent in a PendingIntent for sendPush or start
 * it at once, depending on the show flag. The menu code doubles as the PendingIntent request code
 * and the notification id, so a later push with the same menu replaces the earlier one.
 */
package com.ixtetix.app.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.DrawableRes;
import androidx.core.app.NotificationCompat;

import com.ixtetix.app.R;
import com.ixtetix.app.activity.MainActivity;
import com.ixtetix.app.activity.WalletActivity;
import com.ixtetix.app.activity.action.MyCoinActivity;
import com.ixtetix.app.activity.message.MessageCenterActivity;
import com.ixtetix.app.activity.microShop.MSCommentActivity;
import com.ixtetix.app.activity.microShop.MSCreateActivity;
import com.ixtetix.app.activity.microShop.MSCustomerActivity;
import com.ixtetix.app.activity.microShop.MSMyShopActivity;
import com.ixtetix.app.activity.order.AutoOrderActivity;
import com.ixtetix.app.activity.order.AutoOrderSetupActivity;
import com.ixtetix.app.activity.order.YearOrderActivity;
import com.ixtetix.app.activity.vip.MyVIPActivity;
import com.ixtetix.app.activity.webview.ActionWebViewActivity;
import com.ixtetix.app.bean.TPathTag;
import com.ixtetix.app.getui.MediumService;
import com.ixtetix.app.model.Extra;
import com.ixtetix.app.network.JsonParser;
import com.ixtetix.app.sp.SpUser;

import lib.hd.getui.GeTui;
import lib.hd.getui.GeTui.TGeTui;
import lib.hd.notify.GlobalNotifier;
import lib.hd.utils.PublicUtil;
import lib.self.AppEx;
import lib.self.LogMgr;
import lib.self.utils.DeviceUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class PushJumpManager {

    private static final String TAG = "PushJumpManager";

    private static final int KAnchorViolation = 9402;

    /**
     * Store flag value meaning the user has no shop yet; for menu 102 it sends the user to shop
     * creation instead of the shop page.
     */
    private static final int KNoStore = 0;

    /**
     * Payload type codes checked first in pushReceive; any other type falls through to dispatch by
     * menu code.
     */
    private static final int KTypeOnlyText = 1;
    private static final int KTypeWebView = 2;

    /**
     * Entry point for a push payload; a null payload is ignored. With show true the result is
     * posted as a notification whose tap launches the target; with show false the target activity
     * or service starts right away. Example: type 2 opens the payload link in the web view and
     * hides its title bar when is_has_dh is set.
     */
    public static void pushReceive(Context context, GeTui geTui, boolean show) {
        if (null == geTui) {
            return;
        }
        int type = geTui.getInt(TGeTui.type);
        if (type == KTypeOnlyText) {
            pushNotification(context, geTui, R.mipmap.app_logo, show);
        } else if (type == KTypeWebView) {
            Intent intent = new Intent(context, ActionWebViewActivity.class);
            intent.putExtra("url", geTui.getString(TGeTui.link));
            intent.putExtra("js_title", true);
            intent.putExtra("is_gone_title", geTui.getBoolean(TGeTui.is_has_dh));
            openActivity(context, geTui, R.mipmap.app_logo, intent, show);
        } else {
            int menu = geTui.getInt(TGeTui.menu);
            // These four menu codes go to a background service rather than a screen, and
            // registerService sets a target class only for these same codes.
            switch (menu) {
                case 101:
                case 103:
                case 109:
                case 120:
                    Intent service = registerService(context, geTui);
                    startService(context, geTui, R.mipmap.app_logo, service, show);
                    break;
                default:
                    Intent intent = openActivity(context, geTui);
                    openActivity(context, geTui, R.mipmap.app_logo, intent, show);
                    break;
            }
        }
    }

    /**
     * Maps the payload's menu code to a screen Intent and adds the extras that screen reads. Some
     * cases first publish a GlobalNotifier event so open pages can refresh or show a red dot.
     * Unknown codes fall back to the web view with the payload link. The intent is built without
     * launch flags.
     */
    public static Intent openActivity(Context context, GeTui geTui) {
        Intent intent = new Intent();

        switch (geTui.getInt(TGeTui.menu)) {
            case 100:
                intent.setClass(context, MainActivity.class);
                break;
            case 104:
                intent.setClass(context, MessageCenterActivity.class);
                break;
            case 108: {
                GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.show_push_order_red, 1);

                String id = geTui.getString(TGeTui.id);
                // Ids longer than nine characters lose their last character, so "1234567890"
                // becomes "123456789"; a nine-character id passes unchanged.
                if (id.length() > 9) {
                    id = id.substring(0, id.length() - 1);
                }
                intent.putExtra("oid", id);
                intent.putExtra(Extra.KCategory, 2);
                intent.setClass(context, TPathTag.GrabDetail.getClz());
            }
            break;
            case 813: {
                JSONObject jsonObject;
                try {
                    // The text field holds a JSON object whose type and venue_nav_color set the
                    // screen's type and title bar style; a JSONException is only logged.
                    jsonObject = new JSONObject(geTui.getString(TGeTui.text));
                    intent.putExtra(Extra.KType, jsonObject.optInt("type"));
                    intent.putExtra(Extra.KTitleBarParams, jsonObject.optString("venue_nav_color"));
                    intent.setClass(context, YearOrderActivity.class);
                } catch (JSONException e) {
                    LogMgr.e(TAG, e);
                }
            }
            break;
            case 212:
                GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.order_red, true);
                intent.setClass(context, AutoOrderActivity.class);
                break;
            case 211:
                intent.setClass(context, AutoOrderSetupActivity.class);
                break;
            case 107: {
                String resultString = geTui.getString(TGeTui.getui_json);
                boolean isTask;
                try {
                    isTask = JsonParser.parseGetuiIsTask(resultString);
                } catch (JSONException e) {
                    // If the payload JSON cannot be parsed, the list opens as a task list by
                    // default.
                    isTask = true;
                    LogMgr.d(TAG, e);
                }

                GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.refresh_newcomer_task_authentication);

                Bundle bundle = new Bundle();
                bundle.putBoolean("is_task", isTask);
                bundle.putBoolean(Extra.KType, true);
                bundle.putBoolean("show_right_fragment", true);

                intent.putExtras(bundle);
                intent.setClass(context, TPathTag.GetOrderList.getClz());
            }
            break;
            case 802:
                intent.setClass(context, WalletActivity.class);
                break;
            case 116:
                intent.setClass(context, ActivityUtil.getInstance().authUserClass());
                break;
            case 113:
                GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.refresh_newcomer_task_authentication);
                intent.setClass(context, MSCreateActivity.class);
                break;
            case 118:
                // Returns the intent built by ActivityUtil as is, skipping the shared return at
                // the end.
                return ActivityUtil.getInstance().orderTaoListIntent(context);
            case 119: {
                Bundle bundle = new Bundle();
                bundle.putString("oid", geTui.getString(TGeTui.id));
                intent.putExtras(bundle);
                intent.setClass(context, TPathTag.TaoGrabDetail.getClz());
            }
            break;
            case 112:
                GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.refresh_newcomer_task_authentication);
                intent.setClass(context, TPathTag.BuyCardCenter.getClz());
                break;
            case 111: {
                intent.putExtra("oid", geTui.getString(TGeTui.id));
                intent.setClass(context, MSCommentActivity.class);
            }
            break;
            case 115: {
                intent.putExtra("data", SpUser.getInstance().getUserModel().getIs_product());
                intent.setClass(context, MSCustomerActivity.class);
            }
            break;
            case 501:
                intent.setClass(context, MyCoinActivity.class);
                break;
            case 102:
                // A store flag equal to KNoStore leads to shop creation; any other value opens the
                // user's existing shop.
                if (SpUser.getInstance().getUserModel().getIs_store() == KNoStore) {
                    intent.setClass(context, MSCreateActivity.class);
                } else {
                    intent.setClass(context, MSMyShopActivity.class);
                }
                break;
            case 110:
                intent.setClass(context, MyVIPActivity.class);
                break;
            case 804:
                intent.putExtra("main_index", 4);
                intent.setClass(context, MainActivity.class);
                break;
            case 814:
                intent.putExtra("order_current", 1);
                intent.setClass(context, TPathTag.GetOrderList.getClz());
                break;
            default: {
                Bundle bundle = new Bundle();
                bundle.putString("url", geTui.getString(TGeTui.link));
                bundle.putBoolean("js_title", true);
                bundle.putBoolean("is_gone_title", geTui.getBoolean(TGeTui.is_has_dh));
                intent.putExtras(bundle);
                intent.setClass(context, ActionWebViewActivity.class);
            }
        }
        return intent;
    }

    /**
     * Builds the MediumService intent, passing the menu code as fragment_flag and, for 109 and
     * 120, the payload id as oid. Any other menu code leaves the intent without a target class.
     */
    private static Intent registerService(Context context, GeTui geTui) {
        int menu = geTui.getInt(TGeTui.menu);
        Intent intent = new Intent();
        intent.putExtra("fragment_flag", menu);
        switch (menu) {
            case 101:
            case 103:
                intent.setClass(context, MediumService.class);
                break;
            case 109:
            case 120:
                intent.putExtra("oid", geTui.getString(TGeTui.id));
                intent.setClass(context, MediumService.class);
                break;
        }
        return intent;
    }

    /**
     * Either wraps the service intent in a PendingIntent for a notification or starts the service
     * now. With FLAG_UPDATE_CURRENT and the menu code as request code, a pending intent for the
     * same menu is reused and its extras are replaced.
     */
    private static void startService(Context context, GeTui geTui, @DrawableRes int icon, Intent intent, boolean isReceive) {
        if (isReceive) {
            PendingIntent pendingIntent = PendingIntent.getService(context, geTui.getInt(TGeTui.menu), intent, PendingIntent.FLAG_UPDATE_CURRENT);
            sendPush(context, geTui, pendingIntent, icon);
        } else {
            context.startService(intent);
        }
    }

    /**
     * Activity counterpart of startService, with the same request-code and extras-replacement
     * behaviour.
     */
    private static void openActivity(Context context, GeTui geTui, @DrawableRes int icon, Intent intent, boolean isReceive) {
        if (isReceive) {
            PendingIntent pendingIntent = PendingIntent.getActivity(context, geTui.getInt(TGeTui.menu), intent, PendingIntent.FLAG_UPDATE_CURRENT);
            sendPush(context, geTui, pendingIntent, icon);
        } else {
            context.startActivity(intent);
        }
    }

    private static void sendPush(Context context, GeTui geTui, PendingIntent pendingIntent, @DrawableRes int icon) {
        // Stays null below Android O, where notification channels do not exist.
        String notifyid = null;
        NotificationManager mNotificationManager = (NotificationManager) AppEx.ct().getSystemService(Context.NOTIFICATION_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            //创建 通知通道
            notifyid = "credit_circle";
            CharSequence name = "信贷圈";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(notifyid, name, importance);
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.setShowBadge(true);
            // Creating a channel with an id that already exists does not add a second channel, so
            // this can run on every push.
            mNotificationManager.createNotificationChannel(mChannel);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, notifyid)
                .setAutoCancel(true)
                .setContentTitle(geTui.getString(TGeTui.title))
                .setContentText(geTui.getString(TGeTui.content))
                .setContentIntent(pendingIntent)
                .setSmallIcon(icon)
                .setTicker(geTui.getString(TGeTui.ticker_text))
                .setWhen(System.currentTimeMillis())
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS)
                .setOngoing(false);
        Notification notification;
        // Very old platforms use the older getNotification call; every later one uses build.
        if (DeviceUtil.getSDKVersion() < android.os.Build.VERSION_CODES.JELLY_BEAN) {
            notification = builder.getNotification();
        } else {
            notification = builder.build();
        }
        // The menu code is the notification id, so a new push with the same menu replaces the one
        // still shown.
        mNotificationManager.notify(geTui.getInt(TGeTui.menu), notification);
        PublicUtil.wakeLock();
    }


    /**
     * Plain-text pushes open MainActivity on tap. NEW_TASK is added because the launch comes from
     * the notification, outside any activity. When isReceive is false, no notification is posted
     * and nothing is started.
     */
    private static void pushNotification(Context ct, GeTui geTui, @DrawableRes int icon, boolean isReceive) {
        Intent intent = new Intent(ct, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        int id = geTui.getInt(TGeTui.menu);
        PendingIntent pendingIntent = PendingIntent.getActivity(ct, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        if (isReceive) {
            sendPush(ct, geTui, pendingIntent, icon);
        }
    }
}
