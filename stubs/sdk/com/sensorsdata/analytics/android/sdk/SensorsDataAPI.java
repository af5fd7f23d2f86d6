// Stand-in for the SensorsData analytics SDK: screen views and view properties are accepted and dropped.
package com.sensorsdata.analytics.android.sdk;

import android.app.Activity;
import android.view.View;

import org.json.JSONObject;

public class SensorsDataAPI {

    private static final SensorsDataAPI sInstance = new SensorsDataAPI();

    public static SensorsDataAPI sharedInstance() {
        return sInstance;
    }

    public void trackViewScreen(Activity activity) {
    }

    public void setViewProperties(View view, JSONObject properties) {
    }
}
