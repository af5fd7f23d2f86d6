// Stand-in for the Baidu location SDK: the distance-notify callback; never fired.
package com.baidu.location;

public abstract class BDNotifyListener {

    public void onNotify(BDLocation location, float distance) {
    }
}
