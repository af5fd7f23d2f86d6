/*
 * Abstract base for a fragment that plays a live stream with KSYMediaPlayer, on top of the socket
 * and handler support in LiveFragmentEx. initData reads the room's InteractiveSquare from the
 * intent to get the video id, anchor id and stream URL. initPlayer builds a MemoryMonitor around
 * heartbeatHandler, creates one listener object per player event, each holding this fragment, and
 * starts preparing the stream asynchronously. A subclass must assign surfaceView before calling
 * initPlayer, and supplies startPlayback and, if needed, onPlayerStateChanged and onPlayerReady.
 */
package com.ixtetix.app.fragment.live;

import android.app.ActivityManager;
import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.ixtetix.app.bean.live.InteractiveSquare;
import com.ixtetix.app.dialog.Live.ExitDialog;
import com.ksyun.media.player.IMediaPlayer;
import com.ksyun.media.player.KSYMediaPlayer;
import lib.live.mediaplayer.util.MemoryMonitor;

import java.io.IOException;

/**
 * KS直播媒体监听
 */
public abstract class BasePlayerFragment extends LiveFragmentEx {

    public int videoId;
    public int anchorId;
    public String streamUrl;
    public InteractiveSquare interactiveSquare;

    /**
     * Playback Controls
     */
    protected MemoryMonitor playerHelper;
    protected KSYMediaPlayer mediaPlayer;

    protected SurfaceView surfaceView;
    protected SurfaceHolder surfaceHolder;
    protected int playbackState = 0;
    protected int bufferState = 0;
    // 该机型需要单独设置解码标志
    private final String hardwareModel = "HUAWEI P6-T00";
    protected ActivityManager activityManager;
    protected IMediaPlayer.OnPreparedListener preparedListener;
    protected IMediaPlayer.OnBufferingUpdateListener bufferingListener;
    protected IMediaPlayer.OnVideoSizeChangedListener videoSizeListener;
    protected IMediaPlayer.OnSeekCompleteListener seekCompleteListener;
    protected IMediaPlayer.OnCompletionListener completionListener;
    protected IMediaPlayer.OnErrorListener errorListener;
    protected IMediaPlayer.OnInfoListener infoListener;
    protected SurfaceHolder.Callback surfaceCallback;

    @Override
    public void initData() {
        // A missing "interactive_square" extra makes this null, and the getInt call on the next
        // line then throws NullPointerException.
        interactiveSquare = (InteractiveSquare) getIntent().getSerializableExtra("interactive_square");
        videoId = interactiveSquare.getInt(InteractiveSquare.TInteractiveSquare.video_id);
        anchorId = interactiveSquare.getInt(InteractiveSquare.TInteractiveSquare.zhubo_id);
        streamUrl = interactiveSquare.getString(InteractiveSquare.TInteractiveSquare.zb_url);
    }

    public abstract void startPlayback();

    protected void initPlayer() {
        activityManager = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
        // Takes heartbeatHandler as it is at this moment; it is null unless startHeartbeat ran
        // first.
        playerHelper = new MemoryMonitor(activityManager, heartbeatHandler);
        preparedListener = new PlayerPreparedListener(this);
        bufferingListener = new PlayerBufferingListener(this);
        videoSizeListener = new PlayerVideoSizeListener(this);
        seekCompleteListener = new PlayerSeekCompleteListener(this);
        completionListener = new PlayerCompletionListener(this);
        errorListener = new PlayerErrorListener(this);
        infoListener = new PlayerInfoListener(this);
        surfaceCallback = new PlayerSurfaceCallback(this);

        // surfaceView must already be set by the subclass, otherwise this throws
        // NullPointerException.
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(surfaceCallback);
        surfaceView.setKeepScreenOn(true);

        // Makes the hardware volume keys adjust the music stream while this activity is shown.
        getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);
        mediaPlayer = new KSYMediaPlayer.Builder(getActivity()).build();
        mediaPlayer.setOnBufferingUpdateListener(bufferingListener);
        mediaPlayer.setOnCompletionListener(completionListener);
        mediaPlayer.setOnPreparedListener(preparedListener);
        mediaPlayer.setOnInfoListener(infoListener);
        mediaPlayer.setOnVideoSizeChangedListener(videoSizeListener);
        mediaPlayer.setOnErrorListener(errorListener);
        mediaPlayer.setOnSeekCompleteListener(seekCompleteListener);
        mediaPlayer.setScreenOnWhilePlaying(true);
        mediaPlayer.setBufferTimeMax(5.0f);
        mediaPlayer.setTimeout(10, 30);
        if (Build.MODEL.equals(hardwareModel)) {
            mediaPlayer.setCodecFlag(4096);
        }
        try {
            mediaPlayer.setDataSource(streamUrl);
            // prepareAsync returns at once and readiness is reported later through
            // preparedListener; an IOException from setDataSource is only printed, which leaves
            // the player unprepared.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void onPlayerStateChanged(int state) {

    }

    public void onPlayerReady() {

    }

    /**
     * Shows an exit dialog whose button handling lives in ExitDialogClickListener.
     */
    public void showPlaybackDialog() {
        ExitDialog dialog = new ExitDialog(getActivity());
        dialog.setOnButtonClickListener(new ExitDialogClickListener(this));
        dialog.show();
    }
}
