package com.ixtetix.app.fragment.live;

import com.ixtetix.app.utils.GsonQuick;

import java.net.URI;

import lib.self.LogMgr;
import lib.self.util.ThreadUtil;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

/**
 * The live room's comment socket: logs in with the fragment's login params once open, and hands
 * every text frame to the fragment on the main thread.
 */
public class LiveSocketClient extends WebSocketClient {
    private static final String TAG = LiveSocketClient.class.getSimpleName();

    private final LiveFragmentEx mFragment;

    public LiveSocketClient(LiveFragmentEx fragment, URI uri) {
        super(uri);
        mFragment = fragment;
    }

    @Override
    public void onOpen(ServerHandshake handshake) {
        mFragment.connected = true;
        if (mFragment.loginParams != null) {
            send(GsonQuick.toJsonFromMap(mFragment.loginParams));
        }
    }

    @Override
    public void onMessage(final String message) {
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mFragment.onMessageReceived(message);
            }
        });
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        mFragment.connected = false;
    }

    @Override
    public void onError(Exception ex) {
        LogMgr.e(TAG, ex.toString());
    }
}
