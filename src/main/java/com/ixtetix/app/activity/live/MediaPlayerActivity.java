/*
 * Plays a recorded broadcast from a comma-separated URL list and keeps a comment list in step with
 * playback time. initData reads the InteractiveSquare extra and splits its URL field into urls;
 * setViewsValue fills the header, builds the player in initPlayer and starts the first URL. Player
 * and surface events go to listener objects that are each given this activity. updateProgress
 * refreshes the seek bar and time text, scrolls to the comment for the current second using
 * periodIndex (rebuilt on every comment load), and reposts itself through the handler. onDestroy
 * or releaseAndFinish releases the player and monitor and clears the handler, which ends the
 * refresh chain.
 */
package com.ixtetix.app.activity.live;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ixtetix.app.R;
import com.ixtetix.app.activity.popup.LiveSharePopup;
import com.ixtetix.app.adapter.live.LiveCommentAdapter;
import com.ixtetix.app.bean.live.InteractiveSquare;
import com.ixtetix.app.bean.live.InteractiveSquare.TInteractiveSquare;
import com.ixtetix.app.bean.live.LiveComment;
import com.ixtetix.app.bean.live.LiveComment.TLiveComment;
import com.ixtetix.app.dialog.Live.ExitDialog;
import com.ixtetix.app.network.NetworkRequestFactory;
import com.ixtetix.app.network.JsonParser;
import com.ixtetix.app.network.response.live.LiveCommentResponse;
import com.ksyun.media.player.IMediaPlayer;
import com.ksyun.media.player.KSYMediaPlayer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lib.hd.activity.base.BaseSRListActivity;
import lib.live.mediaplayer.util.MemoryMonitor;
import lib.live.mediaplayer.util.TimeFormatter;
import lib.self.LogMgr;
import lib.self.adapter.AdapterEx;
import lib.self.ex.ParamsEx.ListParams.TListPageUpType;
import lib.self.ex.decor.DecorViewEx.TViewState;
import lib.self.ex.response.ListResponse;
import lib.self.network.image.NetworkImageView;
import lib.self.network.image.renderer.AvatarRenderer;
import lib.network.bean.NetworkResponse;

import org.json.JSONException;

public class MediaPlayerActivity extends BaseSRListActivity<LiveComment> implements SeekBar.OnSeekBarChangeListener {

    // 定时刷新播放进度的消息
    public static final int MSG_UPDATE_PROGRESS = 0;

    private SurfaceView surfaceView;
    protected SurfaceHolder surfaceHolder;
    protected KSYMediaPlayer mediaPlayer;
    protected MemoryMonitor memoryMonitor;
    private NetworkImageView avatarView;
    private TextView nameText;
    private TextView popularityText;
    private TextView titleText;
    private ImageView playButton;
    SeekBar progressBar;
    private TextView progressText;
    LinearLayout endLayout;
    private List<LiveComment> comments;
    private ActivityManager activityManager;
    private Handler handler;
    private IMediaPlayer.OnPreparedListener preparedListener;
    private IMediaPlayer.OnBufferingUpdateListener bufferingListener;
    private IMediaPlayer.OnVideoSizeChangedListener videoSizeListener;
    private IMediaPlayer.OnSeekCompleteListener seekCompleteListener;
    private IMediaPlayer.OnCompletionListener completionListener;
    private IMediaPlayer.OnErrorListener errorListener;
    private IMediaPlayer.OnInfoListener infoListener;
    private SurfaceHolder.Callback surfaceCallback;
    /**
     * Last position the user dragged to; it is applied only when the drag ends.
     */
    private int seekPosition = 0;
    /**
     * Set only by the play button; while true, onPause and onResume leave the player alone.
     */
    private boolean paused = false;
    /**
     * URLs still to play; playVideo removes the head after each call, so urls.get(0) is always the
     * next one.
     */
    List<String> urls;
    private final String viewedSuffix = "人看过";
    /**
     * Maps a comment's period in seconds to its list position; with duplicate periods the later
     * comment wins, because put overwrites.
     */
    private Map<Integer, Integer> periodIndex;
    int index = 0, count = 0;
    private final String separator = ",";
    /**
     * Compared exactly against Build.MODEL in initPlayer; only that model gets the extra codec
     * flag.
     */
    private final String deviceModel = "HUAWEI P6-T00";
    //传入
    public InteractiveSquare square;
    public String streamUrls;
    public int videoId, anchorId;

    @Override
    public int getContentViewId() {
        return R.layout.activity_media_player;
    }

    @Override
    public void findViews() {
        super.findViews();
        surfaceView = (SurfaceView) findViewById(R.id.mediaplayer_sv_player);
        avatarView = (NetworkImageView) findViewById(R.id.mediaplayer_iv_himg);
        nameText = (TextView) findViewById(R.id.mediaplayer_tv_name);
        popularityText = (TextView) findViewById(R.id.mediaplayer_tv_vpopu);
        titleText = (TextView) findViewById(R.id.mediaplayer_tv_vtitle);
        playButton = (ImageView) findViewById(R.id.mediaplayer_iv_play);
        progressBar = (SeekBar) findViewById(R.id.mediaplayer_sb_progress);
        progressText = (TextView) findViewById(R.id.mediaplayer_tv_progress);
        endLayout = (LinearLayout) findViewById(R.id.mediaplayer_layout_end);
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        setOnClickListener(R.id.mediaplayer_iv_close);
        setOnClickListener(R.id.mediaplayer_iv_share);
        setOnClickListener(R.id.mediaplayer_iv_play);
        setOnClickListener(R.id.mediaplayer_tv_see_others);

        avatarView.load(square.getString(TInteractiveSquare.himg), R.mipmap.icon_avatar_default, new AvatarRenderer());
        nameText.setText(square.getString(TInteractiveSquare.name));
        popularityText.setText(square.getString(TInteractiveSquare.vpopu) + viewedSuffix);
        // append adds to the text the layout already holds rather than replacing it.
        titleText.append(square.getString(TInteractiveSquare.vtitle));
        progressBar.setOnSeekBarChangeListener(this);
        progressBar.setEnabled(true);

        setViewState(TViewState.loading);

        setRefreshEnabled(false);
        // isLoadMoreEnabled returns false, so loading more is off.
        setLoadMoreEnabled(isLoadMoreEnabled());

        initPlayer();

        // initPlayer must run first because it creates mediaPlayer; get(0) needs the split in
        // initData to have produced at least one URL.
        playVideo(true, urls.get(0));
    }

    @Override
    public void initData() {
        // The activity cannot work without this extra: every field read below and every header
        // value depends on square.
        square = (InteractiveSquare) getIntent().getSerializableExtra("interactive_square");
        videoId = square.getInt(TInteractiveSquare.video_id);
        anchorId = square.getInt(TInteractiveSquare.zhubo_id);
        streamUrls = square.getString(TInteractiveSquare.zb_url);

        urls = new ArrayList<>();
        // Example: "a,b" gives urls ["a", "b"]; "a" plays from setViewsValue, leaving ["b"].
        Collections.addAll(urls, streamUrls.split(separator));

        for (String url : urls) {
            LogMgr.log(TAG, "url = " + url);
        }

        // Created before initPlayer because MemoryMonitor is given this handler.
        handler = new MediaPlayerHandler(this);

        setBackgroundColor(Color.BLACK);

        periodIndex = new HashMap<>();
    }

    @Override
    public void initTitleBar() {
        getTitleBar().gone();
    }

    /**
     * 初始化播放器
     */
    private void initPlayer() {

        activityManager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
        memoryMonitor = new MemoryMonitor(activityManager, handler);

        preparedListener = new MediaPlayerPreparedListener(this);

        bufferingListener = new MediaPlayerBufferingListener(this);

        videoSizeListener = new MediaPlayerVideoSizeListener(this);

        seekCompleteListener = new MediaPlayerSeekCompleteListener(this);

        completionListener = new MediaPlayerCompletionListener(this);

        errorListener = new MediaPlayerErrorListener(this);

        infoListener = new MediaPlayerInfoListener(this);

        surfaceCallback = new MediaPlayerSurfaceCallback(this);

        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(surfaceCallback);
        surfaceView.setKeepScreenOn(true);

        this.setVolumeControlStream(AudioManager.STREAM_MUSIC);

        mediaPlayer = new KSYMediaPlayer.Builder(this.getApplicationContext()).build();

        mediaPlayer.setOnBufferingUpdateListener(bufferingListener);
        mediaPlayer.setOnCompletionListener(completionListener);
        mediaPlayer.setOnPreparedListener(preparedListener);
        mediaPlayer.setOnInfoListener(infoListener);
        mediaPlayer.setOnVideoSizeChangedListener(videoSizeListener);
        mediaPlayer.setOnErrorListener(errorListener);
        mediaPlayer.setOnSeekCompleteListener(seekCompleteListener);
        mediaPlayer.setScreenOnWhilePlaying(true);
        mediaPlayer.setBufferTimeMax(5.0f);

        //指定机型设置解码标志
        if(Build.MODEL.equals(deviceModel))
            mediaPlayer.setCodecFlag(4096);
    }

    /**
     * First call: sets the source and prepares asynchronously; later calls: hide the comment list
     * and reload the player with the new URL. Either way the head of urls is removed afterwards.
     */
    void playVideo(boolean isFirst, String url) {
        try {
            if (isFirst) {
                mediaPlayer.setDataSource(url);
                mediaPlayer.prepareAsync();
            } else {
                showToast("即将播放下一个视频");
                goneView(getListView());
                mediaPlayer.reload(url, true);
            }
        } catch (IOException e) {
            e.printStackTrace();
            showToast("视频播放失败");
        }
        // Runs even after an IOException, so a failing URL is dropped rather than retried.
        urls.remove(0);
    }

    /**
     * Returns -1 once the player has been released. A positive sec is shown in place of the
     * player's position. Positions are in milliseconds; example: 65400 ms gives period 65, and if
     * a comment has period 65 the list jumps to it.
     */
    public int updateProgress(int sec) {
        if (mediaPlayer == null)
            return -1;
        long currentPos, duration;
        if (sec > 0)
            currentPos = sec;
        else
            currentPos = mediaPlayer.getCurrentPosition();
        duration = mediaPlayer.getDuration();
        progressBar.setMax((int) duration);
        progressBar.setProgress((int) currentPos);
        if (currentPos >= 0) {
            String curT, durT;
            curT = TimeFormatter.format(currentPos);
            durT = TimeFormatter.format(duration);
            // A position past the end shows as the duration, e.g. "dur/dur", so the text never
            // runs beyond the total.
            if (currentPos > duration)
                curT = durT;
            curT += "/" + durT;
            progressText.setText(curT);
        }
        // Skipped at position 0 and before any comments have loaded.
        if (currentPos > 0 && !periodIndex.isEmpty()) {
            int period = (int) (currentPos / 1000);
            if (periodIndex.get(period) != null) {
                getListView().setSelection(periodIndex.get(period));
            }
        }
        // The handler is null after release, so no further refresh is queued and the chain stops.
        if (this.handler != null) {
            handler.sendEmptyMessageDelayed(MSG_UPDATE_PROGRESS, 1000);
        }
        return (int) currentPos;
    }

    /**
     * Same cleanup as onDestroy; nulling the fields means the later onDestroy will not release
     * them a second time.
     */
    private void releaseAndFinish() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (memoryMonitor != null) {
            memoryMonitor.release();
            memoryMonitor = null;
        }
        handler = null;
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // A player the user has paused is not paused again here, so onResume's paused check stays
        // consistent.
        if (mediaPlayer != null && !paused) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mediaPlayer != null && !paused) {
            // Playback restarts only if the play button had not paused it, so the icon stays in
            // step.
            mediaPlayer.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }

        if (memoryMonitor != null) {
            memoryMonitor.release();
            memoryMonitor = null;
        }

        handler = null;
    }

    @Override
    public void onClick(View v) {
        // Close and back both ask through the exit dialog, while "see others" releases and
        // finishes at once.
        switch (v.getId()) {
            case R.id.mediaplayer_iv_close:
                showExitDialog();
                break;
            case R.id.mediaplayer_tv_see_others:
                releaseAndFinish();
                break;
            case R.id.mediaplayer_iv_play:
                // The icon shows the action a tap will perform: the start icon while paused, the
                // pause icon while playing.
                paused = !paused;
                if (paused) {
                    playButton.setImageResource(R.mipmap.live_icon_start); //播放
                    mediaPlayer.pause();
                } else {
                    playButton.setImageResource(R.mipmap.live_icon_pause); //暂停
                    mediaPlayer.start();
                }
                break;
            case R.id.mediaplayer_iv_share:
                Intent intent = new Intent(this, LiveSharePopup.class);
                intent.putExtra("live_url", square.getString(TInteractiveSquare.share_url));
                intent.putExtra("live_title", square.getString(TInteractiveSquare.vtitle));
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only drags are recorded, so the setProgress calls in updateProgress do not change
        // seekPosition.
        if (fromUser)
            seekPosition = progress;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // One seek per drag, made when the finger lifts.
        mediaPlayer.seekTo(seekPosition);
    }

    @Override
    protected boolean needHandleKeyBackEvent() {
        return true;
    }

    @Override
    protected void handleKeyBackEvent() {
        showExitDialog();
    }

    /**
     * 询问是否退出
     */
    private void showExitDialog() {
        ExitDialog exitDialog = new ExitDialog(this);
        exitDialog.setListener(new MediaPlayerExitListener(this));
        exitDialog.show();
    }

    //<<<<<<<<<<<<<列表>>>>>>>>>>>>>>>>>>>>>>>>
    @Override
    public AdapterEx<LiveComment, ?> initAdapter() {
        return new LiveCommentAdapter();
    }

    @Override
    public int getLimit() {
        // 5 * 1000 = 5000 comments per page, sent as the page size in getDataFromNet.
        return 5 * 1000;
    }

    public boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    public boolean enableInitRefresh() {
        return false;
    }

    @Override
    public TListPageUpType getListPageUpType() {
        return TListPageUpType.page;
    }

    @Override
    public void getDataFromNet() {
        // Request code 1 loads the comments for videoId at the current page index.
        exeNetworkRequest(1, NetworkRequestFactory.getLiveComments(videoId, getPageIndex(), getLimit()));
    }

    @Override
    public List<LiveComment> getData() {
        return super.getData();
    }

    @Override
    public Object onNetworkResponse(int requestCode, NetworkResponse resultInfo) {
        return super.onNetworkResponse(requestCode, resultInfo);
    }

    @Override
    public ListResponse<LiveComment> parseNetworkResponse(int requestCode, String resultString) throws JSONException {
        LiveCommentResponse response = new LiveCommentResponse();
        // Fills the response from the JSON text; a JSONException goes up to the caller.
        JsonParser.parse(resultString, response);
        return response;
    }

    @Override
    public void onNetworkSuccess(int requestCode, Object result) {
        super.onNetworkSuccess(requestCode, result);
        // The cast matches the type parseNetworkResponse returns; the base class handles the list
        // before periodIndex is rebuilt.
        comments = ((LiveCommentResponse) result).getData();
        periodIndex.clear();
        if (!comments.isEmpty()) {
            // Example: periods 3, 3, 10 at positions 0, 1, 2 give {3→1, 10→2}.
            for (int i = 0; i < comments.size(); i++) {
                LiveComment comment = comments.get(i);
                periodIndex.put(comment.getInt(TLiveComment.period), i);
            }
        }

    }

}
