// Stand-in for the KSY streamer SDK: no camera is opened and nothing is pushed. startStream and
// stopStream switch a started flag and answer whether the state changed; the rest is accepted.
package com.ksy.recordlib.service.core;

import android.content.Context;
import android.opengl.GLSurfaceView;

import com.ksy.recordlib.service.streamer.OnStatusListener;

public class KSYStreamer {

    private boolean mStreaming;

    public KSYStreamer(Context context) {
    }

    public void setConfig(KSYStreamerConfig config) {
    }

    public void setDisplayPreview(GLSurfaceView view) {
    }

    public void setOnStatusListener(OnStatusListener listener) {
    }

    public void setBeautyFilter(int filter) {
    }

    public boolean startStream() {
        if (mStreaming) return false;
        mStreaming = true;
        return true;
    }

    public boolean stopStream() {
        if (!mStreaming) return false;
        mStreaming = false;
        return true;
    }

    public void updateUrl(String url) {
    }

    public void startMixMusic(String path, boolean loop) {
    }

    public void stopMixMusic() {
    }

    public void setHeadsetPlugged(boolean plugged) {
    }

    public void switchCamera() {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
        mStreaming = false;
    }
}
