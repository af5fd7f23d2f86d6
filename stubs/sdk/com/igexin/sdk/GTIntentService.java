// Stand-in for the Getui push SDK: the base of the app's push callback service. A start carrying a
// client id (from PushManager.registerPushIntentService) is handed to onReceiveClientId.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

/**
 * Only a start intent carrying the client-id extra triggers a callback here, onReceiveClientId;
 * unlike the SDK, messages and online state never arrive.
 */
public abstract class GTIntentService extends Service {

    static final String KExtraClientId = "getui_client_id";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        int result = super.onStartCommand(intent, flags, startId);
        String cid = intent == null ? null : intent.getStringExtra(KExtraClientId);
        if (cid != null) {
            onReceiveClientId(this, cid);
        }
        return result;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveClientId(Context context, String clientId);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);

    public abstract void onNotificationMessageArrived(Context context, GTNotificationMessage msg);

    public abstract void onNotificationMessageClicked(Context context, GTNotificationMessage msg);
}
