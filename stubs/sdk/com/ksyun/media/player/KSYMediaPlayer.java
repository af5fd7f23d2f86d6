// Stand-in for the KSYun player SDK: no stream is decoded. prepareAsync/reload report "prepared",
// the first start() after that reports "completed" (an empty stream), and seekTo reports "seek
// complete"; all callbacks are posted on the main looper and stop after release().
package com.ksyun.media.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

/**
 * Plays nothing: error, info, buffering and video-size listeners are dropped and pause does
 * nothing, whereas the SDK player decodes the stream and reports through them.
 */
public class KSYMediaPlayer implements IMediaPlayer {

    public static class Builder {

        public Builder(Context context) {
        }

        public KSYMediaPlayer build() {
            return new KSYMediaPlayer();
        }
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnPreparedListener mOnPrepared;
    private OnCompletionListener mOnCompletion;
    private OnSeekCompleteListener mOnSeekComplete;
    private boolean mPrepared;
    private boolean mReleased;

    private KSYMediaPlayer() {
    }

    public void setOnPreparedListener(OnPreparedListener l) {
        mOnPrepared = l;
    }

    public void setOnCompletionListener(OnCompletionListener l) {
        mOnCompletion = l;
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener l) {
        mOnSeekComplete = l;
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener l) {
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener l) {
    }

    public void setOnErrorListener(OnErrorListener l) {
    }

    public void setOnInfoListener(OnInfoListener l) {
    }

    public void setDisplay(android.view.SurfaceHolder holder) {
    }

    public void setScreenOnWhilePlaying(boolean screenOn) {
    }

    public void setBufferTimeMax(float seconds) {
    }

    public void setTimeout(int prepareTimeout, int readTimeout) {
    }

    public void setCodecFlag(int flag) {
    }

    public void setDataSource(String url) throws IOException {
    }

    public void prepareAsync() {
        post(new Runnable() {
            @Override
            public void run() {
                mPrepared = true;
                if (mOnPrepared != null) mOnPrepared.onPrepared(KSYMediaPlayer.this);
            }
        });
    }

    public void reload(String url, boolean flushBuffer) {
        mPrepared = false;
        prepareAsync();
    }

    @Override
    public void start() {
        if (!mPrepared) return;
        mPrepared = false;
        post(new Runnable() {
            @Override
            public void run() {
                if (mOnCompletion != null) mOnCompletion.onCompletion(KSYMediaPlayer.this);
            }
        });
    }

    @Override
    public void pause() {
    }

    @Override
    public void seekTo(long msec) {
        post(new Runnable() {
            @Override
            public void run() {
                if (mOnSeekComplete != null) mOnSeekComplete.onSeekComplete(KSYMediaPlayer.this);
            }
        });
    }

    @Override
    public long getCurrentPosition() {
        // Always 0 here, as is getDuration, unlike the SDK player, which reports the playing
        // stream's position and length.
        return 0;
    }

    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public void release() {
        mReleased = true;
        mHandler.removeCallbacksAndMessages(null);
    }

    private void post(Runnable r) {
        if (!mReleased) mHandler.post(r);
    }
}
