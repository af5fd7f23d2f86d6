// Stand-in for the KSY streamer SDK: the streamer status callback (what, arg1, arg2, message).
package com.ksy.recordlib.service.streamer;

public interface OnStatusListener {
    void onStatus(int what, int arg1, int arg2, String msg);
}
