/*
 * Tells subscribers about network connectivity changes through one shared receiver. The receiver
 * is created on the first getInstance call. Each broadcast goes first to the ConnectivityReceiver
 * base class in onReceive. The result of getType() is then handed to every non-null ConnCallBack
 * in mSubscriberList, in the order they subscribed.
 */
package lib.hd.receiver;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import lib.hd.BaseApp;
import lib.self.receivers.ConnectivityReceiver;
import lib.self.receivers.ConnectivityReceiver.TConnType;

/**
 * 网络状态变化的接受者
 */
public class NetStatusNotifier extends ConnectivityReceiver {
    /**
     * The single shared instance; it stays null until getInstance runs for the first time.
     */
    private static NetStatusNotifier mReceiver;
    /**
     * Holds callbacks in subscribe order. Duplicates are kept, so a callback added twice is
     * notified twice per broadcast.
     */
    private List<ConnCallBack> mSubscriberList = new ArrayList<>();

    public interface ConnCallBack {
        void onConnChanged(TConnType type);
    }

    private NetStatusNotifier(Context context) {
        super(context);
    }

    /**
     * Creates the receiver with BaseApp.ct() on the first call and returns that same object on
     * every later call.
     */
    public static NetStatusNotifier getInstance() {
        if (mReceiver == null) {
            mReceiver = new NetStatusNotifier(BaseApp.ct());
        }
        return mReceiver;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The base class handles the intent first, so getType() is only read after it has run.
        super.onReceive(context, intent);
        for (ConnCallBack callBack : mSubscriberList) {
            // Null entries can be added through subscribe, so they are skipped here.
            if (callBack != null) {
                callBack.onConnChanged(getType());
            }
        }
    }

    public void subscribe(ConnCallBack callBack) {
        mSubscriberList.add(callBack);
    }

    /**
     * List.remove drops only the first matching entry, so a callback subscribed twice still gets
     * one notification afterwards.
     */
    public void unSubscribe(ConnCallBack callBack) {
        mSubscriberList.remove(callBack);
    }
}
