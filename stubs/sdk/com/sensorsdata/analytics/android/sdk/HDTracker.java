// Stand-in for the tracker facade shipped in the SensorsData SDK package: super properties are dropped.
package com.sensorsdata.analytics.android.sdk;

import java.util.Map;

public class HDTracker {

    public static void registerSuperProperties(Map<String, Object> properties) {
    }
}
