/*
 * Receives events from the Getui push SDK as a GTIntentService. When a client id arrives it is
 * stored and uploaded through two separate requests. A transmitted message is acknowledged, parsed
 * into a GeTui object and handed to PushJumpManager. On Android O and above, onStart briefly puts
 * the service in the foreground with a notification and removes it again. The remaining SDK
 * callbacks are left empty.
 */
package com.ixtetix.app.getui;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.ixtetix.app.App;
import com.ixtetix.app.activity.MainActivity;
import com.ixtetix.app.newNetWork.Constants;
import com.ixtetix.app.newNetWork.JsonParserUtil;
import com.ixtetix.app.newNetWork.NetworkRequestUtils;
import com.ixtetix.app.utils.PushJumpManager;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import lib.hd.getui.GeTui;
import lib.hd.network.BaseJsonParser;
import lib.hd.network.BaseNetworkRequestFactory;
import lib.hd.network.BaseUrlUtil;
import lib.hd.oauth.SpOauth;
import lib.network.bean.NetworkRequest;
import lib.self.LogMgr;
import lib.self.utils.NotificationUtil;

import org.json.JSONException;

public class CCPushIntentService extends GTIntentService {

    private final String TAG = this.getClass().getSimpleName();


    @Override
    public void onStart(@Nullable Intent intent, int startId) {
        super.onStart(intent, startId);
        // buildNotification only runs on O and above, where a started service must go to the
        // foreground.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            buildNotification();
        }

    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onReceiveServicePid(Context context, int i) {

    }

    @Override
    public void onReceiveClientId(Context context, String s) {
        // The id is saved before either upload, so it is kept even if both requests fail.
        SpOauth.getInstance().save("push_id", s);
        NetworkRequest request = BaseNetworkRequestFactory.uploadCid(s, BaseUrlUtil.getDomainName() + "bapi/sys/up_push_code");
        JsonParserUtil jsonParserUtil = new JsonParserUtil();
        jsonParserUtil.exeNetworkRequest(Constants.NetWork_UploadCid, request);
        // Each upload uses its own request code: the first posts to bapi/sys/up_push_code on the
        // current domain, the second goes through NetworkRequestUtils.upPushCode.
        jsonParserUtil.exeNetworkRequest(Constants.NetWork_UploadNewCid, NetworkRequestUtils.upPushCode(s));//上传push_id
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage gtTransmitMessage) {
        // A message with no payload reaches pushReceive as null, because parserJson returns null
        // in that case.
        PushJumpManager.pushReceive(context,parserJson(context, gtTransmitMessage),true);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean b) {

    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {

    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {

    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {

    }

    /**
     * Id of the notification that startForeground shows.
     */
    public final int notification_Id=102;

    /**
     * 前台服务通知
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void buildNotification(){
        Intent intent=new Intent(App.ct(), MainActivity.class);
        // NEW_TASK is required to start an activity from a service context; CLEAR_TASK makes
        // MainActivity open on a fresh task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = NotificationUtil.getInstance().getNotificationBuilder("信贷圈", this, false);
        builder.setContentIntent(pIntent);
        startForeground(notification_Id, builder.build());//开始前台服务
        // Leaves the foreground state right after entering it, and STOP_FOREGROUND_REMOVE also
        // removes the notification from the status bar.
        stopForeground(STOP_FOREGROUND_REMOVE);//移除前台服务去掉通知栏
    }

    /**
     * 解析透传消息
     */
    protected GeTui parserJson(Context context, GTTransmitMessage msg) {
        GeTui geTui=new GeTui();
        byte[] payload=msg.getPayload();
        // Feedback is sent before parsing. If the payload is null, null is returned
        // and nothing is saved.
        boolean result= PushManager.getInstance().sendFeedbackMessage(context, msg.getTaskId(), msg.getMessageId(), 90001);
        if (payload!=null) {
            // Decoded with the platform default charset, which is UTF-8 on Android.
            String s=new String(payload);
            try{
                LogMgr.d("CCPushIntentService",s);
                geTui=BaseJsonParser.parseGeTuiData(s);
                // The raw JSON is saved only after it parses; on a JSONException the empty GeTui
                // created above is returned, not null.
                geTui.save(GeTui.TGeTui.getui_json, s);
            }catch (JSONException e){
               LogMgr.e(TAG,e);
            }
        }else {
            return null;
        }
        return geTui;
    }
}
