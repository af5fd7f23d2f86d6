// Stand-in for the Umeng update SDK: no update checks are made.
package com.umeng.update;

public class UmengUpdateAgent {

    public static void setUpdateOnlyWifi(boolean onlyWifi) {
    }
}
