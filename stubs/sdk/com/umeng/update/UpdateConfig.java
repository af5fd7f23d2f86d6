// Stand-in for the Umeng update SDK: its debug switch.
package com.umeng.update;

public class UpdateConfig {

    public static void setDebug(boolean debug) {
    }
}
