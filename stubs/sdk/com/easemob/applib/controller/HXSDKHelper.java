// Stand-in for the Easemob UI kit's com.easemob.applib.controller.HXSDKHelper (not served): the app-wide chat
// helper singleton; without one set up by the app, the demo helper is used.
package com.easemob.applib.controller;

import com.easemob.chatuidemo.DemoHXSDKHelper;

public abstract class HXSDKHelper {
    private static HXSDKHelper sInstance;

    protected HXSDKHelper() {
        sInstance = this;
    }

    public static synchronized HXSDKHelper getInstance() {
        if (sInstance == null) {
            new DemoHXSDKHelper();
        }
        return sInstance;
    }
}
