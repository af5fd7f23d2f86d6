/*
 * Plays a live or recorded stream described by the InteractiveSquare in the intent, using
 * KSYMediaPlayer on a SurfaceView, and shows the stream's timed comments beside it. The zb_url
 * value is split on commas into a queue of URLs, and playUrl consumes its head. Comments are
 * fetched once; updateProgress then reschedules itself through the handler every second, updating
 * the seek bar and time text and showing the comments due by the current second. setViewsValue
 * relies on initData having already filled interactiveSquare, urls and handler. releasePlayer and
 * onDestroy release the player and monitor and drop the handler, which stops the ticks.
 */
package com.ixtetix.app.activity.live;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceHolder.Callback;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import com.ixtetix.app.R;
import com.ixtetix.app.adapter.live.LiveCommentAdapter;
import com.ixtetix.app.bean.live.InteractiveSquare;
import com.ixtetix.app.bean.live.InteractiveSquare.TInteractiveSquare;
import com.ixtetix.app.bean.live.LiveComment;
import com.ixtetix.app.bean.live.LiveComment.TLiveComment;
import com.ixtetix.app.dialog.Live.ExitDialog;
import com.ixtetix.app.network.NetworkRequestFactory;
import com.ixtetix.app.network.JsonParser;
import com.ixtetix.app.network.response.live.LiveCommentResponse;
import com.ixtetix.app.utils.AppUtils;
import com.ksyun.media.player.IMediaPlayer.OnBufferingUpdateListener;
import com.ksyun.media.player.IMediaPlayer.OnCompletionListener;
import com.ksyun.media.player.IMediaPlayer.OnErrorListener;
import com.ksyun.media.player.IMediaPlayer.OnInfoListener;
import com.ksyun.media.player.IMediaPlayer.OnPreparedListener;
import com.ksyun.media.player.IMediaPlayer.OnSeekCompleteListener;
import com.ksyun.media.player.IMediaPlayer.OnVideoSizeChangedListener;
import com.ksyun.media.player.KSYMediaPlayer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lib.hd.activity.base.BaseActivity;
import lib.live.mediaplayer.util.MemoryMonitor;
import lib.live.mediaplayer.util.TimeFormatter;
import lib.self.LogMgr;
import lib.self.ex.decor.DecorViewEx.TViewState;
import lib.self.network.image.NetworkImageView;
import lib.self.network.image.renderer.RemoteSVGRenderer;
import lib.network.bean.NetworkResponse;

import org.json.JSONException;

public class NewPlayerActivity extends BaseActivity implements OnSeekBarChangeListener {
    /**
     * Message code that updateProgress posts to the handler one second after each update.
     */
    public static final int MSG_PROGRESS = 0;

    /*
     * UI Views
     */
    private SurfaceView surfaceView;
    private NetworkImageView avatarView;
    private TextView nameView;
    private TextView viewCountView;
    private TextView titleView;
    private ListView commentList;
    private ImageView playButton;
    SeekBar progressBar;
    private TextView progressText;
    LinearLayout endLayout;

    /*
     * Adapters
     */
    private LiveCommentAdapter commentAdapter;

    /*
     * Player
     */
    private ActivityManager activityManager;
    private Handler handler;
    protected KSYMediaPlayer player;
    protected MemoryMonitor playerMonitor;
    protected SurfaceHolder surfaceHolder;

    private OnPreparedListener preparedListener;
    private OnBufferingUpdateListener bufferingListener;
    private OnVideoSizeChangedListener videoSizeListener;
    private OnSeekCompleteListener seekCompleteListener;
    private OnCompletionListener completionListener;
    private OnErrorListener errorListener;
    private OnInfoListener infoListener;
    private Callback surfaceCallback;

    /**
     * Last seek-bar value from a user drag, read by onStopTrackingTouch; not the same as
     * updateProgress's parameter of the same name.
     */
    private int progress = 0;
    /**
     * True while playback is held, either by the play button or by onPause.
     */
    private boolean paused = false;
    /**
     * Set in onPause to whether playback was running, so onResume restarts only what the activity
     * itself paused and not a user pause.
     */
    private boolean resumeOnStart = true;

    /*
     * Data Objects
     */
    private List<LiveComment> comments;
    /**
     * Holds the first currentCommentIndex + 1 entries of comments; the same list is cleared and
     * refilled on each change.
     */
    private List<LiveComment> shownComments;
    private final String viewedLabel = "人看过";
    int lastRequestTime = 0;
    int lastPlayedSecond = 0;
    /**
     * Stream URLs not yet handed to playUrl; index 0 is the next one to play.
     */
    List<String> urls;
    private final String urlSeparator = ",";
    private final String codecBlacklistModel = "HUAWEI P6-T00";
    /**
     * Index of the last comment shown; -1 means none, and resetting to -1 forces the next tick to
     * rebuild the list.
     */
    private int currentCommentIndex = -1;
    public InteractiveSquare interactiveSquare;
    public int videoId;
    public int zhuboId;
    public String streamUrl;
    private final String liveTagPrefix = "【直播】";
    private final String titleSeparator = "-";

    @Override
    public int getContentViewId() {
        return R.layout.activity_new_player;
    }

    @Override
    public void initTitleBar() {
        getTitleBar().gone();
    }

    @Override
    public void initData() {
        interactiveSquare = (InteractiveSquare) getIntent().getSerializableExtra("interactive_square");
        videoId = interactiveSquare.getInt(TInteractiveSquare.video_id);
        zhuboId = interactiveSquare.getInt(TInteractiveSquare.zhubo_id);
        streamUrl = interactiveSquare.getString(TInteractiveSquare.zb_url);
        urls = new ArrayList<String>();
        // A zb_url without commas gives a one-element list, which is enough for the urls.get(0) in
        // setViewsValue.
        Collections.addAll(urls, streamUrl.split(urlSeparator));
        for (String url : urls) {
            LogMgr.d(TAG, "url = " + url);
        }
        // initPlayer hands this handler to MemoryMonitor and updateProgress posts ticks to it, so
        // it must exist before either runs.
        handler = new ProgressHandler(this);
        setBackgroundColor(Color.BLACK);
    }

    @Override
    public void findViews() {
        surfaceView = (SurfaceView) findViewById(R.id.mediaplayer_sv_player);
        avatarView = (NetworkImageView) findViewById(R.id.mediaplayer_iv_himg);
        nameView = (TextView) findViewById(R.id.mediaplayer_tv_name);
        viewCountView = (TextView) findViewById(R.id.mediaplayer_tv_vpopu);
        titleView = (TextView) findViewById(R.id.mediaplayer_tv_vtitle);
        commentList = (ListView) findViewById(R.id.mediaplayer_lv_comment);
        playButton = (ImageView) findViewById(R.id.mediaplayer_iv_play);
        progressBar = (SeekBar) findViewById(R.id.mediaplayer_sb_progress);
        progressText = (TextView) findViewById(R.id.mediaplayer_tv_progress);
        endLayout = (LinearLayout) findViewById(R.id.mediaplayer_layout_end);
    }

    @Override
    public void setViewsValue() {
        setOnClickListener(R.id.mediaplayer_iv_close);
        setOnClickListener(R.id.mediaplayer_iv_share);
        setOnClickListener(R.id.mediaplayer_iv_play);
        setOnClickListener(R.id.mediaplayer_tv_see_others);
        avatarView.load(interactiveSquare.getString(TInteractiveSquare.himg),
                R.mipmap.icon_avatar_default, new RemoteSVGRenderer());
        nameView.setText(interactiveSquare.getString(TInteractiveSquare.name));
        viewCountView.setText(interactiveSquare.getString(TInteractiveSquare.vpopu) + viewedLabel);
        titleView.append(interactiveSquare.getString(TInteractiveSquare.vtitle));
        progressBar.setOnSeekBarChangeListener(this);
        progressBar.setEnabled(true);
        setViewState(TViewState.loading);
        // The player has to be built before playUrl, which calls into it.
        initPlayer();
        playUrl(true, urls.get(0));
    }

    @Override
    public void getDataFromNet() {
        // Request id 1 fetches this video's comments; the result is parsed in onNetworkResponse
        // and stored in onNetworkSuccess.
        exeNetworkRequest(1, NetworkRequestFactory.getLiveComments(videoId, 1, 5000));
    }

    private void initPlayer() {
        // init activity monitor
        activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        playerMonitor = new MemoryMonitor(activityManager, handler);

        // init player listeners
        preparedListener = new PreparedListener(this);
        bufferingListener = new BufferingListener(this);
        videoSizeListener = new VideoSizeListener(this);
        seekCompleteListener = new SeekCompleteListener(this);
        completionListener = new CompletionListener(this);
        errorListener = new ErrorListener(this);
        infoListener = new InfoListener(this);
        surfaceCallback = new SurfaceCallback(this);

        // init surfaceView
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(surfaceCallback);
        surfaceView.setKeepScreenOn(true);

        // set suitable volumes
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // create and init KSYMediaPlayer object
        player = new KSYMediaPlayer.Builder(getApplicationContext()).build();
        player.setOnBufferingUpdateListener(bufferingListener);
        player.setOnCompletionListener(completionListener);
        player.setOnPreparedListener(preparedListener);
        player.setOnInfoListener(infoListener);
        player.setOnVideoSizeChangedListener(videoSizeListener);
        player.setOnErrorListener(errorListener);
        player.setOnSeekCompleteListener(seekCompleteListener);
        player.setScreenOnWhilePlaying(true);

        // set the max buffering time
        player.setBufferTimeMax(5);

        // set network timeouts
        player.setTimeout(10, 30);

        // device-specific codec flag
        if (Build.MODEL.equals(codecBlacklistModel)) {
            player.setCodecFlag(4096);
        }
    }

    /**
     * With isInit, sets the first source and starts preparing; otherwise switches the running
     * player to url and resets progress and comments. Either way the head of urls is dropped, so
     * callers pass urls.get(0).
     */
    void playUrl(boolean isInit, String url) {
        try {
            if (isInit) {
                player.setDataSource(url);
                // prepareAsync returns at once; preparedListener is called when the stream is
                // ready.
                player.prepareAsync();
            } else {
                showToast("即将播放下一个视频");
                goneView(commentList);
                player.reload(url, true);
                // Passing 0 makes updateProgress read the player's current position, since only
                // positive values are used as given.
                updateProgress(0);
                // Forces the comment list to be rebuilt for the new stream on the next tick.
                currentCommentIndex = -1;
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Only a failed first load tears the activity down; a failed reload keeps the current
            // player.
            if (isInit) {
                showToast("视频加载失败");
                releasePlayer();
            }
        }
        // Runs on success and on IOException alike.
        urls.remove(0);
    }

    /**
     * Refreshes the seek bar, the time text and the visible comments, then schedules the next
     * tick. It returns the position used, or -1 once the player is released.
     */
    public int updateProgress(int progress) {
        if (player == null) {
            return -1;
        }
        // A positive argument is shown as given; 0 or less falls back to the player's position.
        long position = progress > 0 ? progress : player.getCurrentPosition();
        long duration = player.getDuration();
        // Bar range and value use the player's own time units, the same ones seekTo takes in
        // onStopTrackingTouch.
        progressBar.setMax((int) duration);
        progressBar.setProgress((int) position);
        if (position >= 0) {
            String currentTime = TimeFormatter.format(position), totalTime = TimeFormatter
                    .format(duration);
            if (position > duration) {
                // never show a time beyond the total duration
                currentTime = totalTime;
            }
            StringBuilder sb = new StringBuilder().append(currentTime).append("/")
                    .append(totalTime);
            progressText.setText(sb.toString());
        }
        // For example, a position of 65400 gives second 65, so findCommentIndex looks for period
        // 66.
        int second = (int) (position / 1000);
        final int index = findCommentIndex(second);
        // Rebuilding only on a change avoids resetting the list every second.
        if (currentCommentIndex != index) {
            showComments(index);
            currentCommentIndex = index;
        }
        if (handler != null) {
            // No more ticks are posted once releasePlayer or onDestroy has set handler to null.
            handler.sendEmptyMessageDelayed(MSG_PROGRESS, 1000);
        }
        return (int) position;
    }

    /**
     * Unlike onDestroy, this also finishes the activity; nulling the fields makes the later
     * onDestroy checks skip a second release.
     */
    private void releasePlayer() {
        // release player and set it to null
        if (player != null) {
            player.release();
            player = null;
        }

        // release player monitor and set it to null
        if (playerMonitor != null) {
            playerMonitor.release();
            playerMonitor = null;
        }

        // release handler and set it to null
        handler = null;

        // finish activity
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // pause player
        if (player != null) {
            // If playback was already paused, resumeOnStart becomes false and onResume leaves it
            // paused.
            resumeOnStart = !paused;
            player.pause();
            paused = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // start player
        if (player != null && resumeOnStart) {
            player.start();
            paused = false;
        }
    }

    @Override
    protected void onDestroy() {
        // Same release as releasePlayer, minus finish; the null checks make it a no-op when
        // releasePlayer has already run.
        super.onDestroy();

        // release player and set it to null
        if (player != null) {
            player.release();
            player = null;
        }

        // release player monitor and set it to null
        if (playerMonitor != null) {
            playerMonitor.release();
            playerMonitor = null;
        }

        // release handler and set it to null
        handler = null;
    }

    @Override
    public void onClick(View view) {
        String vtitle;
        switch (view.getId()) {
            case R.id.mediaplayer_iv_close:
                showExitDialog();
                break;
            case R.id.mediaplayer_iv_play:
                // The start icon is shown while paused and the pause icon while playing.
                paused = !paused;
                if (paused) {
                    playButton.setImageResource(R.mipmap.live_icon_start);
                    player.pause();
                } else {
                    playButton.setImageResource(R.mipmap.live_icon_pause);
                    player.start();
                }
                break;
            case R.id.mediaplayer_iv_share:
                // The share title is the live prefix, the video title, "-" and the app name; the
                // text is the name, "-" and sinfo.
                vtitle = liveTagPrefix + interactiveSquare.getString(TInteractiveSquare.vtitle)
                        + titleSeparator + getString(R.string.app_name);
                AppUtils.share(this, interactiveSquare.getString(TInteractiveSquare.share_url), vtitle,
                        interactiveSquare.getString(TInteractiveSquare.name) + titleSeparator
                                + interactiveSquare.getString(TInteractiveSquare.sinfo));
                break;
            case R.id.mediaplayer_tv_see_others:
                releasePlayer();
                break;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only drags by the user are recorded, so updateProgress's own setProgress calls don't
        // overwrite the seek target.
        if (fromUser) {
            this.progress = progress;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        player.seekTo(progress);
    }

    @Override
    protected boolean needHandleKeyBackEvent() {
        // Returning true routes the back key to handleKeyBackEvent, so back asks for confirmation
        // instead of closing at once.
        return true;
    }

    @Override
    protected void handleKeyBackEvent() {
        showExitDialog();
    }

    private void showExitDialog() {
        ExitDialog dialog = new ExitDialog(this);
        dialog.setListener(new ExitDialogListener(this));
        dialog.show();
    }

    @Override
    public Object onNetworkResponse(int id, NetworkResponse nr) {
        LogMgr.d(TAG, nr.getText());
        LiveCommentResponse response = new LiveCommentResponse();
        try {
            // A parse error is only logged; the response is still returned with whatever the
            // parser filled in.
            JsonParser.parse(nr.getText(), response);
        } catch (JSONException e) {
            LogMgr.d(TAG, e.toString());
        }
        return response;
    }

    @Override
    public void onNetworkSuccess(int id, Object result) {
        super.onNetworkSuccess(id, result);
        // findCommentIndex binary-searches this list, so it has to be sorted by period in
        // ascending order.
        comments = ((LiveCommentResponse) result).getData();
    }

    // binary search: index of the comment due at second + 1, else the last one before it, or -1
    private int findCommentIndex(int second) {
        if (comments == null || comments.isEmpty()) {
            return -1;
        }
        // Worked case, periods [3, 10, 20] at second 12: match 13; mid 1 (10 < 13) gives start 2;
        // mid 2 (20 > 13) gives end 1; the loop ends and returns 1. At second 9, period 10 matches
        // and 1 is returned one second early.
        int start = 0, end = comments.size() - 1, mid = 0;
        while (start <= end) {
            mid = (start + end) / 2;
            int periodToMatch = second + 1;
            int period = comments.get(mid).getInt(TLiveComment.period);
            if (period < periodToMatch) {
                start = mid + 1;
            } else if (period > periodToMatch) {
                end = mid - 1;
                // end reaches -1 only when every period checked is later than the target; start is
                // then 0, so -1 is returned.
                if (end == -1) {
                    break;
                }
            } else {
                return mid;
            }
        }
        // start - 1 is the last index whose period is below second + 1.
        return start - 1;
    }

    /**
     * Shows comments 0..current, reusing the list and adapter, and scrolls to the newest one.
     */
    private void showComments(int current) {
        if (shownComments == null) {
            shownComments = new ArrayList<LiveComment>();
        } else {
            shownComments.clear();
        }
        if (commentAdapter == null) {
            commentAdapter = new LiveCommentAdapter();
        }
        // With current -1 the loop never runs, so comments can be null here and the list is shown
        // empty.
        for (int i = 0; i < current + 1; i++) {
            shownComments.add(comments.get(i));
        }
        commentAdapter.setData(shownComments);
        commentList.setAdapter(commentAdapter);
        commentList.setSelection(current);
    }
}
