// Stand-in for the Baidu location SDK: there is no position source, so start() never leads to a fix
// and registered listeners are never called; the callers' fallback city stays in force.
package com.baidu.location;

import android.content.Context;

public class LocationClient {

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void start() {
    }

    public void stop() {
    }
}
