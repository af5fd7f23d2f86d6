/*
 * Keeps the current connection type, none, wifi or mobile. The type is read once in the
 * constructor and again on each connectivity broadcast after register().
 */
package lib.self.receivers;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Follows the connectivity broadcasts and keeps the current connection type.
 */
public class ConnectivityReceiver extends BaseReceiver {

    public enum TConnType {
        type_none, type_wifi, type_mobile
    }

    private TConnType mType;

    public ConnectivityReceiver(Context context) {
        super(context);
        // Reading the type here makes getType() valid even before register() is called.
        mType = readType(context);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void register() {
        mContext.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        mType = readType(context);
    }

    public TConnType getType() {
        return mType;
    }

    @SuppressWarnings("deprecation")
    private static TConnType readType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // No active network, or one that is not connected, both count as none.
        if (info == null || !info.isConnected()) {
            return TConnType.type_none;
        }
        // Any connected network other than wifi, such as ethernet, is counted as mobile.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? TConnType.type_wifi : TConnType.type_mobile;
    }
}
