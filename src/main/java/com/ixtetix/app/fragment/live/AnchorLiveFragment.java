/*
 * Runs an anchor's broadcast screen from entry to exit. On first visibility it reads the stored
 * application record from SpConfig, fills the header, and picks a path by status and by the
 * current time in seconds against the start/end window. A start request goes through
 * getDataFromNet, then onNetworkResponse, then onNetworkSuccess. That last step hands the push URL
 * to the host's LiveController, starts streaming, sets countdownSeconds, posts TYPE_START_LIVE to
 * uiHandler, and for status 1 opens the socket and heartbeat. Incoming socket messages become
 * LiveComment objects forwarded to heartbeatHandler. onAttach must set streamerController and
 * initData must create uiHandler before onVisible runs.
 */
package com.ixtetix.app.fragment.live;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtetix.app.R;
import com.ixtetix.app.bean.live.ApplyLiveStatus;
import com.ixtetix.app.bean.live.ApplyLiveStatus.TApplyLiveStatus;
import com.ixtetix.app.bean.live.LiveComment;
import com.ixtetix.app.bean.live.LiveComment.TLiveComment;
import com.ixtetix.app.bean.live.StartLive;
import com.ixtetix.app.bean.live.StartLive.TStartLive;
import com.ixtetix.app.dialog.Live.LiveDialog;
import com.ixtetix.app.callback.LiveController;
import com.ixtetix.app.network.NetworkRequestFactory;
import com.ixtetix.app.network.JsonParser;
import com.ixtetix.app.network.response.live.StartLiveResponse;
import com.ixtetix.app.sp.SpConfig;
import com.ixtetix.app.utils.AppUtils;
import com.ixtetix.app.views.gift.RefreshGiftLayout;
import com.ksy.recordlib.service.streamer.OnStatusListener;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lib.hd.network.response.BaseResponse;
import lib.hd.notify.GlobalNotifier;
import lib.hd.receiver.NetStatusNotifier;
import lib.self.LogMgr;
import lib.self.ex.interfaces.IRefresh;
import lib.self.utils.JsonUtil;
import lib.self.network.image.NetworkImageView;
import lib.self.network.image.renderer.AvatarRenderer;
import lib.self.receivers.ConnectivityReceiver;
import lib.self.util.res.ResLoader;
import lib.network.bean.NetworkResponse;
import lib.network.error.NetError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 1.进入直播间 2.直播中 3. 退出直播
 */
public class AnchorLiveFragment extends LiveFragmentEx implements NetStatusNotifier.ConnCallBack {

    /**
     * Message codes for uiHandler; onDestroy removes both of these and CODE_RETRY from its queue.
     */
    private static final int TYPE_START_LIVE = 1;
    private static final int TYPE_UPDATE_LIVE = 2;
    private static final int CODE_RETRY = 1001;
    /**
     * A failed start response carrying this code gets the blocking error dialog instead of a
     * toast.
     */
    private static final int CODE_VIOLATION = 6001;
    /**
     * Compared with liveStatus: any other value is handled as a session with a fixed two-minute
     * countdown.
     */
    private static final int LIVE_STATUS_NOW = 1;
    private static final int MAX_DELAY_SECONDS = 5 * 60;
    private static final int ONE_MINUTE = 60;
    /**
     * Assigned to delaySeconds when liveStatus is not LIVE_STATUS_NOW, so that countdown lasts 120
     * seconds.
     */
    private static final int TWO_MINUTES = 120;
    /**
     * 主播id
     **/
    private String zhuboId;
    /**
     * Loaded once in onVisible; onNetworkSuccess reads its status again to decide whether to open
     * the socket.
     */
    private ApplyLiveStatus applyLiveStatus;
    /**
     * Both bounds are epoch seconds, since every comparison uses currentTimeMillis()/1000; with
     * startTime 1000, endTime 4600 and now 2000 the live window is open.
     */
    long startTime;
    long endTime;
    private String videoTitle;
    private String anchorName;
    private String anchorInfo;
    int liveStatus;
    Handler uiHandler;
    boolean isCountdownShown;
    boolean isEndingNotified;
    private boolean isDataLoaded;
    /**
     * The host context cast in onAttach; a host that does not implement LiveController fails there
     * with ClassCastException.
     */
    LiveController streamerController;
    private NetworkImageView avatarView;
    TextView timeText;//时间
    private TextView themeText;//主题
    private ImageView closeButton;
    private ImageView beautyButton;
    private ImageView commentButton;
    private ImageView changeCameraButton;
    private ImageView shareButton;
    private String shareUrl;//分享地址
    private String videoId;
    /**
     * Built once when the fragment is constructed and passed to every startLive call.
     */
    String recordFilePath = "/sdcard/" + System.currentTimeMillis() + "/live.mp3";
    //网络请求类型
    int REQUEST_START = 1;
    int REQUEST_UPDATE = 2;
    int requestType = REQUEST_START;
    //是否美颜，默认开启美颜
    private boolean isBeautyOn = true;
    private final String separator = "-";
    /**
     * Replaced by the URL from a successful start response before streaming begins.
     */
    private String pushUrl = "rtmp://live-push.example/live/2?vdoid=1466142719";
    /**
     * Volatile so a read on another thread sees the latest value written by onResume or onPause.
     */
    volatile boolean isResumed = false;
    /**
     * After a successful start this is either delaySeconds or endTime minus now, e.g. 4600 - 2000
     * = 2600 seconds.
     */
    long countdownSeconds = 3600L;
    String countdownText = "00:00:00";
    int delaySeconds = 0;
    //分享标题
    private final String shareText = "我在信贷圈直播，欢迎围观~";
    String stopNowMessage = "直播马上结束";
    String stopSoonMessage = "直播要结束喽";
    String stopWithinOneMinuteMessage = "您的直播将于1分钟内结束,请注意进度";

    String stopWithinFiveMinutesMessage = "您的直播将于5分钟后结束,请注意进度";
    /**
     * While true, handleCloseClick finishes at once without asking for confirmation.
     */
    boolean isStopping = false;
    boolean isClosed = false;
    private final int TYPE_LIVE = 1;
    @Override
    public int getContentViewId() {
        return R.layout.activity_anchor_live;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Must run before setViewsValue and onVisible, which both call the controller.
        streamerController = (LiveController) context;
    }

    @Override
    public void initData() {
        setBackgroundColor(ResLoader.getColor(R.color.transparent));
        // Created here so the delayed TYPE_UPDATE_LIVE post in onVisible has a target.
        uiHandler = new LiveHandler(this);
        // 设置网络变化监听
        NetStatusNotifier.getInstance().subscribe(this);
    }

    @Override
    public void findViews() {
        avatarView = (NetworkImageView) findViewById(R.id.anchor_live_avatar_async);
        timeText = (TextView) findViewById(R.id.anchor_live_time_tv);
        themeText = (TextView) findViewById(R.id.anchor_live_theme_tv);
        closeButton = (ImageView) findViewById(R.id.anchor_live_close_iv);
        beautyButton = (ImageView) findViewById(R.id.anchor_live_on_beauty_iv);
        commentButton = (ImageView) findViewById(R.id.anchor_live_on_comment_iv);
        changeCameraButton = (ImageView) findViewById(R.id.anchor_live_change_camera_iv);
        shareButton = (ImageView) findViewById(R.id.anchor_live_share_iv);
        popularityView = (TextView) findViewById(R.id.anchor_live_tv_client_count);
        giftLayout = (RefreshGiftLayout) findViewById(R.id.anchor_live_ll_gift);
        commentList = (ListView) findViewById(R.id.anchor_live_lv_comment);
    }

    @Override
    public void setViewsValue() {
        // statusListener is a field initializer, so it already exists when registered here.
        streamerController.setStatusListener(statusListener);
        // Each of these ids is dispatched to onClick.
        setOnClickListener(R.id.anchor_live_close_iv);
        setOnClickListener(R.id.anchor_live_on_beauty_iv);
        setOnClickListener(R.id.anchor_live_on_comment_iv);
        setOnClickListener(R.id.anchor_live_change_camera_iv);
        setOnClickListener(R.id.anchor_live_share_iv);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // With lazy loading enabled, this block runs on first visibility, and the flag keeps it
        // from running again for this instance.
        if (!isDataLoaded) {
            applyLiveStatus = (ApplyLiveStatus) SpConfig.getInstance().getEnumsValue(ApplyLiveStatus.class);
            zhuboId = applyLiveStatus.getString(TApplyLiveStatus.zhubo_id);

            startTime = applyLiveStatus.getLong(TApplyLiveStatus.ytime);
            endTime = applyLiveStatus.getLong(TApplyLiveStatus.yetime);

            videoTitle = applyLiveStatus.getString(TApplyLiveStatus.vtitle);
            anchorName = applyLiveStatus.getString(TApplyLiveStatus.name);
            anchorInfo = applyLiveStatus.getString(TApplyLiveStatus.sinfo);

            liveStatus = applyLiveStatus.getInt(TApplyLiveStatus.status);
            avatarView.load(applyLiveStatus.getString(TApplyLiveStatus.himg), R.mipmap.icon_avatar_default, new AvatarRenderer());
            themeText.setText(applyLiveStatus.getString(TApplyLiveStatus.vtitle));

            // Called for every status, before the path below is chosen.
            buildLoginParams(applyLiveStatus.getInt(TApplyLiveStatus.video_id));
            // Paths: status not 1 sends the start request now with a 120-second countdown. For
            // status 1, now inside [start, end) shows the start dialog; now before start posts
            // TYPE_UPDATE_LIVE after 100 ms; now at or past end shows the expired dialog. Example:
            // start 3000, end 6600, now 2000 takes the third path.
            if (liveStatus != LIVE_STATUS_NOW) {
                delaySeconds = TWO_MINUTES;
                requestType = REQUEST_START;
                getDataFromNet();
            } else if (startTime <= System.currentTimeMillis() / 1000 && System.currentTimeMillis() / 1000 < endTime) {
                showStartLiveDialog();
            } else if (startTime > System.currentTimeMillis() / 1000) {
                uiHandler.sendEmptyMessageDelayed(TYPE_UPDATE_LIVE, 100);
            } else if (System.currentTimeMillis() / 1000 >= endTime) {
                showLiveExpiredDialog();
            }
            // Set after the branch, so showing the fragment again neither re-reads the record nor
            // repeats a dialog or request.
            isDataLoaded = true;
        }
    }

    @Override
    public void onMessageReceived(String message) {
        try {
            JSONObject json = new JSONObject(message);
            latestComment = new LiveComment();
            TLiveComment[] values = TLiveComment.values();
            // Every TLiveComment key is copied from the JSON into latestComment by its name.
            for(int i = 0; i< values.length; i++){
                latestComment.save(values[i], JsonUtil.getObject(json, values[i].toString()));
            }
            String type = latestComment.getString(TLiveComment.type);
            LogMgr.d(TAG, "type = " + type);
            // A server ping is answered with a pong text over the same socket.
            if (type.equals("ping")) {
                sendMessage("\"type\":\"pong\"");
            } else if (type.equals("login") || type.equals("logout")) {
                // Login and logout events carry the current client count; the view update is
                // posted to heartbeatHandler instead of being done here.
                popularityValue = latestComment.getInt(TLiveComment.client_count);
                // 更新在线人数
                heartbeatHandler.sendEmptyMessage(msgPopularityUpdate);
            } else if (type.equals("say")) {
                // 新评论
                heartbeatHandler.obtainMessage(msgCommentRefresh, latestComment).sendToTarget();
            } else if (type.equals("gift")) {
                // 新礼物
                heartbeatHandler.obtainMessage(msgGiftAnimation, latestComment).sendToTarget();
            }


        } catch (JSONException e) {
            // Malformed JSON is only printed, and that message is dropped.
            e.printStackTrace();
        }


    }

    @Override
    public void getDataFromNet() {
        // Shows a progress dialog that both onNetworkSuccess and onNetworkError close with
        // stopRefresh.
        refresh(IRefresh.TRefreshWay.dialog);
        if (requestType == REQUEST_START) {
            // Start uses the anchor id; update uses videoId, which is only set by a successful
            // start response.
            exeNetworkRequest(REQUEST_START, NetworkRequestFactory.startLive(zhuboId));
        } else if (requestType == REQUEST_UPDATE) {
            exeNetworkRequest(REQUEST_UPDATE, NetworkRequestFactory.updateLive(videoId));
        }
    }

    @Override
    public Object onNetworkResponse(int requestType, NetworkResponse response) {
        BaseResponse r = null;
        // A parse failure is only logged, so a response object is still returned with whatever
        // fields were filled.
        if (requestType == REQUEST_START) {
            r = new StartLiveResponse();
            try {
                JsonParser.parse(response.getText(), (StartLiveResponse) r);
            } catch (JSONException e) {
                LogMgr.d(TAG, e);
            }
        } else {
            r = new BaseResponse();
            try {
                JsonParser.parse(response.getText(), r);
            } catch (JSONException e) {
                LogMgr.d(TAG, e);
            }
        }
        return r;
    }

    @Override
    public void onNetworkSuccess(int requestType, Object data) {
        stopRefresh();
        if (requestType == REQUEST_START) {
            //开始直播
            final StartLiveResponse response = (StartLiveResponse) data;
            if (response.isSucceed()) {
                StartLive startLive = response.getData();
                // The URL is given to the controller through both setUrl and updateUrl before
                // streaming starts.
                pushUrl = startLive.getString(TStartLive.url);
                streamerController.setUrl(pushUrl);
                videoId = startLive.getString(TStartLive.video_id);
                shareUrl = startLive.getString(TStartLive.share_url);
                streamerController.updateUrl(pushUrl);
                //开启 推流
                if (streamerController.startLive(recordFilePath,true)) {
                    if (liveStatus != LIVE_STATUS_NOW) {
                        countdownSeconds = delaySeconds;
                    } else {
                        countdownSeconds = endTime - System.currentTimeMillis() / 1000;
                    }
                    uiHandler.sendEmptyMessage(TYPE_START_LIVE);
                }
                // Re-checks the current connection type, so the mobile-data notice appears once
                // the live has started.
                onConnChanged(NetStatusNotifier.getInstance().getType());
                // Socket and heartbeat start for status 1 whether or not startLive succeeded.
                if(applyLiveStatus.getInt(TApplyLiveStatus.status) == 1){
                    connectWebSocket();
                    startHeartbeat();
                }
            } else {
                // The violation code leads to a non-cancelable dialog; any other failure shows the
                // server message as a toast.
                if (response.getCode() == CODE_VIOLATION) {
                    showErrorDialog(response.getError());
                } else {
                    showToast(response.getError());
                }
            }
        } else {
            // A successful update resets the next request to a start and stops streaming.
            BaseResponse response = (BaseResponse) data;
            if (response.isSucceed()) {
                this.requestType = REQUEST_START;
                streamerController.stopLive();
            } else {
                showToast(response.getError());
            }
        }
    }

    @Override
    public void onNetworkError(int requestType, NetError error) {
        stopRefresh();
        // Tests the field rather than the parameter, so the error dialog appears whenever the
        // field still selects a start request.
        if (this.requestType == REQUEST_START) {
            showNetworkErrorDialog();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.anchor_live_close_iv:
                handleCloseClick();
                break;
            case R.id.anchor_live_on_beauty_iv:
                //开启美颜
                if (isBeautyOn) {
                    streamerController.setBeauty(0);
                    beautyButton.setImageResource(R.mipmap.off_beauty_bt);
                } else {
                    streamerController.setBeauty(19);
                    beautyButton.setImageResource(R.mipmap.on_beauty_bt);
                }
                isBeautyOn = !isBeautyOn;
                break;
            case R.id.anchor_live_on_comment_iv:
                // 控制弹幕开关
                if (commentList.getVisibility() == View.VISIBLE) {
                    goneView(commentList);
                    goneView(giftLayout);
                    commentButton.setImageResource(R.mipmap.off_comment);
                } else {
                    showView(commentList);
                    showView(giftLayout);
                    commentButton.setImageResource(R.mipmap.on_comment);
                }
                break;
            case R.id.anchor_live_change_camera_iv:
                streamerController.switchCamera();
                break;
            case R.id.anchor_live_share_iv:
                // Status 1 or 4 counts as certified; any other status gets the uncertified dialog
                // instead of sharing.
                if(liveStatus == LIVE_STATUS_NOW || liveStatus == 4){//已经认证
                    // Sharing needs now strictly after startTime, while handleCloseClick also
                    // accepts now equal to startTime.
                    if (startTime < System.currentTimeMillis() / 1000 &&
                            System.currentTimeMillis() / 1000 < endTime) {
                        // The subtitle reads anchor name, "-", anchor info.
                        String shareSubtitle = anchorName + separator + anchorInfo;
                        AppUtils.share(getActivity(), shareUrl, shareText, shareSubtitle);
                    } else {
                        showToast("您的直播未开始,不能去分享");
                    }
                }else {
                    showUncertifiedDialog();
                }
                break;
        }
    }

    /**
     * Same path as the close button, so the confirmation rule applies here too.
     */
    public void sendLogout() {
        handleCloseClick();
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed=false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the worker thread and pending uiHandler messages before dropping the handler, then
        // closes the socket.
        executor.shutdownNow();
        NetStatusNotifier.getInstance().unSubscribe(this);
        uiHandler.removeMessages(TYPE_START_LIVE);
        uiHandler.removeMessages(TYPE_UPDATE_LIVE);
        uiHandler.removeMessages(CODE_RETRY);
        uiHandler = null;
        disconnectSocket();
    }

    /**
     * A single worker thread, shut down in onDestroy.
     */
    ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Bound to this fragment and registered with the controller in setViewsValue.
     */
    public OnStatusListener statusListener = new StatusListener(this);

    //是否退出直播间提示对话框
    public void showExitConfirmDialog() {
        LiveDialog dialog = new LiveDialog(getActivity());
        dialog.setContentText1("您的直播结束时间还没有到，");
        dialog.setContentText2("您真的要退出吗？");
        dialog.setTitle("尊敬的主播");
        dialog.setLeftText("退出");
        dialog.setRightText("取消");
        dialog.setButtonType(LiveDialog.TLiveButtonType.multi);
        dialog.setOnDialogClickListener(new ExitConfirmListener(this));
        dialog.show();
    }

    //该时间点对应的直播已经结束
    public void showLiveEndedDialog() {
        LiveDialog dialog = new LiveDialog(getActivity());
        dialog.setContentText1("直播已结束，请重新申请。");
        dialog.hideContentText2();
        dialog.setTitle("尊敬的主播");
        dialog.setLeftText("返回首页");
        dialog.setButtonType(LiveDialog.TLiveButtonType.single);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnDialogClickListener(new EndedReturnListener(this));
        dialog.setOnCancelListener(new EndedDismissListener(this));
        dialog.show();
    }

    //已过直播时间
    public void showLiveExpiredDialog() {
        LiveDialog dialog = new LiveDialog(getActivity());
        dialog.setContentText1("已过直播时间，请重新申请。");
        dialog.hideContentText2();
        dialog.setTitle("尊敬的主播");
        dialog.setLeftText("返回首页");
        dialog.setButtonType(LiveDialog.TLiveButtonType.single);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnDialogClickListener(new ExpiredReturnListener(this));
        dialog.setOnCancelListener(new ExpiredDismissListener(this));
        dialog.show();
    }

    //已到约定直播时间,提示开启直播
    public void showStartLiveDialog() {
        LiveDialog dialog = new LiveDialog(getActivity());
        dialog.setContentText1("已到约定直播时间,请开启直播");
        dialog.hideContentText2();
        dialog.setTitle("尊敬的主播");
        dialog.setLeftText("开启直播");
        dialog.setButtonType(LiveDialog.TLiveButtonType.single);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnDialogClickListener(new StartLiveListener(this));
        dialog.setOnCancelListener(new StartLiveDismissListener(this));
        dialog.show();
    }

    //主播未认证,跳转认证或跳过
    public void showUncertifiedDialog() {
        LiveDialog dialog = new LiveDialog(getActivity());
        dialog.setContentText1("非认证主播不可分享直播哦,");
        dialog.setContentText2("赶快去认证吧");
        dialog.hideTitle();
        dialog.setLeftText("去认证");
        dialog.setRightText("继续试播");
        dialog.setButtonType(LiveDialog.TLiveButtonType.multi);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setOnDialogClickListener(new UncertifiedListener(this));
        dialog.show();
    }

    //流量提示对话框
    public void showMobileNetworkDialog() {
        LiveDialog dialog = new LiveDialog(getActivity());
        dialog.setContentText1("当前是移动网络,请注意流量耗费");
        dialog.hideContentText2();
        dialog.hideTitle();
        dialog.setLeftText("知道了");
        dialog.setButtonType(LiveDialog.TLiveButtonType.single);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setOnDialogClickListener(new MobileNetListener(this));
        dialog.show();
    }

    //访问网络失败
    public void showNetworkErrorDialog() {
        LiveDialog dialog = new LiveDialog(getActivity());
        dialog.setContentText1("抱歉,您当前连接不上网络");
        dialog.hideContentText2();
        dialog.hideTitle();
        dialog.setLeftText("返回首页");
        dialog.setButtonType(LiveDialog.TLiveButtonType.single);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setOnDialogClickListener(new NetErrorListener(this));
        dialog.show();
    }

    //网络较差提示
    public void showBrokenNetworkDialog() {
        LiveDialog dialog = new LiveDialog(getActivity());
        LogMgr.d(TAG, "brokenNetworkCloseLive");
        dialog.setContentText1("您当前网络条件较差,请检查您的网络");
        dialog.hideContentText2();
        dialog.hideTitle();
        dialog.setLeftText("再等等");
        dialog.setRightText("返回首页");
        dialog.setButtonType(LiveDialog.TLiveButtonType.multi);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setOnDialogClickListener(new BrokenNetListener(this));
        dialog.show();
    }

    //显示服务器返回的错误信息
    public void showErrorDialog(String msg) {
        LiveDialog dialog = new LiveDialog(getActivity());
        dialog.setContentText1(msg);
        dialog.hideContentText2();
        dialog.hideTitle();
        dialog.setLeftText("返回首页");
        dialog.setButtonType(LiveDialog.TLiveButtonType.single);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setOnDialogClickListener(new ErrorReturnListener(this));
        dialog.show();
    }

    //直播被封杀
    public void showViolationDialog() {
        LiveDialog dialog = new LiveDialog(getActivity());
        dialog.setContentText1("直播内容违规,请退出直播");
        dialog.hideContentText2();
        dialog.hideTitle();
        dialog.setLeftText("好的");
        dialog.setButtonType(LiveDialog.TLiveButtonType.single);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setOnDialogClickListener(new ViolationListener(this));
        dialog.show();
    }


    public void handleCloseClick() {

        // Asks only when not stopping and now is in [startTime, endTime); e.g. start 1000, end
        // 4600, now 4600 finishes at once.
        if (!isStopping && startTime <= System.currentTimeMillis() / 1000 &&
                System.currentTimeMillis() / 1000 < endTime) {
            // 当前时间处于直播时间段内，退出时需要提示
            showExitConfirmDialog();
        } else {
            // 否则直接退出
            finish();
        }

    }

    /**
     * Restarts streaming and recomputes countdownSeconds by the same rule as the start response,
     * but posts no TYPE_START_LIVE message.
     */
    public void updateCountdown() {
        if (streamerController.startLive(recordFilePath,true)) {
            if (liveStatus != LIVE_STATUS_NOW) {
                countdownSeconds = delaySeconds;
            } else {
                countdownSeconds = endTime - System.currentTimeMillis() / 1000;
            }
        }

    }

    @Override
    public void onConnChanged(ConnectivityReceiver.TConnType type) {
        // Only mobile data triggers a reaction; every other connection type is ignored.
        switch (type) {
            case type_mobile:
                showMobileNetworkDialog();
                break;
        }
    }
    @Override
    protected boolean useLazyLoad() {
        return true;
    }

    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType notifyType, Object object) {
        super.onGlobalNotify(notifyType, object);
        // A violation notice from anywhere in the app blocks this screen with the violation
        // dialog.
        switch (notifyType) {
            case anchor_violation:
                showViolationDialog();
                break;
        }
    }



}
