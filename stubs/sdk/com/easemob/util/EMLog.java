// Stand-in for the Easemob chat SDK's com.easemob.util.EMLog (not served): logs through android.util.Log.
package com.easemob.util;

import android.util.Log;

public class EMLog {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
