/*
 * Abstract base for live-room fragments that owns the WebSocket link, its login payload, a
 * Handler-based timer and the chat and gift state shared with subclasses. buildLoginParams fills
 * the login map for a room, and connectWebSocket opens a LiveSocketClient on the address stored in
 * SpConfig. startHeartbeat creates the LiveHandler and schedules its first heartbeat message.
 * disconnectSocket removes all five message types from the handler, sends a logout with clientId
 * if connected, closes the client and drops the reference.
 */
package com.ixtetix.app.fragment.live;

import android.os.Handler;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtetix.app.App;
import com.ixtetix.app.adapter.live.LiveCommentAdapter;
import com.ixtetix.app.bean.User;
import com.ixtetix.app.bean.live.LiveComment;
import com.ixtetix.app.sp.SpConfig;
import com.ixtetix.app.utils.GsonQuick;
import com.ixtetix.app.views.gift.RefreshGiftLayout;
import lib.volley.network.UrlBuilder;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import lib.hd.bean.Unit;
import lib.hd.fragment.base.BaseFragment;
import lib.hd.network.BaseNetworkRequestFactory;
import lib.self.LogMgr;

import org.java_websocket.client.WebSocketClient;

/**
 * 连接、登录、通信
 */
public abstract class LiveFragmentEx extends BaseFragment {
    public int popularityValue = 0;
    /**
     * Sent in the logout message; it stays empty until something assigns it.
     */
    public String clientId = "";
    /** Handler Message */
    public final int msgPopularityUpdate = 3;
    public final int msgCommentRefresh = 4;
    public final int msgGiftAnimation = 5;
    public final int msgHeartbeat = 6;
    public final int msgCommentCooldown = 7;

    /** WebSocket Client */
    public URI socketUri;
    public WebSocketClient webSocketClient;
    public boolean connected;
    public Handler heartbeatHandler;

    /** WebSocket Login */
    public Map<String, Object> loginParams;

    /** Chat Comment */
    public ArrayList<LiveComment> comments;
    public LiveCommentAdapter commentAdapter;
    public LiveComment latestComment;
    public TextView popularityView;

    public RefreshGiftLayout giftLayout;
    public ListView commentList;

    public int commentCooldownLeft = 0;
    /**
     * A JSON fragment with its quotes included, not a complete JSON object.
     */
    public final String pongMessage = "\"type\":\"pong\"";
    /**
     * 10 * 1000 = 10000 ms, so the first heartbeat fires ten seconds after startHeartbeat.
     */
    public final int heartbeatIntervalMs = 10 * 1000;

    /**
     * Read when the fragment is constructed, so later changes to the app user are not picked up.
     */
    public User currentUser = App.getAppUser();

    public final String popularityLabel = "当前人气：";

    @Override
    public void initTitleBar() {
        getTitleBar().gone();
    }

    public void buildLoginParams(int roomId) {
        loginParams = new HashMap<>();
        loginParams.put("type", "login");
        loginParams.put("xdy_id", currentUser.getString(User.TUser.xid));
        loginParams.put("client_name", currentUser.getUnit(User.TUser.name).getString(Unit.TUnit.val));
        loginParams.put("avatar", currentUser.getUnit(User.TUser.avatar_img).getString(Unit.TUnit.val));
        loginParams.put("room_id", roomId);
        // The auth key is derived from the shared global request parameters by UrlBuilder.
        loginParams.put("_auth_key", UrlBuilder.buildAuthKey(BaseNetworkRequestFactory.getGlobalParams()));
    }

    public void connectWebSocket() {
        try {
            // Any failure, such as a bad URI or a failed client setup, is only logged, and
            // socketUri and webSocketClient then keep their earlier values.
            socketUri = new URI(SpConfig.getInstance().getString("websocket_address"));
            webSocketClient = new LiveSocketClient(this, socketUri);
            webSocketClient.connect();
        } catch (Exception e) {
            LogMgr.log(TAG, e.toString());
        }
    }

    public void startHeartbeat() {
        heartbeatHandler = new LiveHandler(this);
        // Only this first heartbeat is scheduled here.
        heartbeatHandler.sendEmptyMessageDelayed(msgHeartbeat, heartbeatIntervalMs);
    }

    protected void sendMessage(String text) {
        // Requires a client; after disconnectSocket, or before a successful connectWebSocket,
        // webSocketClient is null.
        webSocketClient.send(text);
    }

    public void onMessageReceived(String message) {
    }

    private void sendLogout() {
        Map<String, Object> body = new HashMap<>();
        body.put("type", "logout");
        body.put("client_id", clientId);
        sendMessage(GsonQuick.toJsonFromMap(body));
    }

    public void disconnectSocket() {
        // Pending messages are removed before the handler is dropped, so none of them fire after
        // disconnect.
        if (heartbeatHandler != null) {
            heartbeatHandler.removeMessages(msgPopularityUpdate);
            heartbeatHandler.removeMessages(msgCommentRefresh);
            heartbeatHandler.removeMessages(msgGiftAnimation);
            heartbeatHandler.removeMessages(msgHeartbeat);
            heartbeatHandler.removeMessages(msgCommentCooldown);

            heartbeatHandler = null;
        }
        // Logout is sent only while connected, because sending needs an open socket; the client
        // reference is cleared in either case.
        if (connected) {
            sendLogout();
            webSocketClient.close();
        }
        webSocketClient = null;
    }
}
