/*
 * Runs the anchor's live-streaming screen: a pager of three fragments that cannot be swiped, laid
 * over a camera GLSurfaceView preview, with a KSYStreamer pushing the stream. initData creates the
 * config builder, the streamer and the pages, and setViewsValue then uses them to build the config
 * and bind the preview and status callbacks, so it relies on initData having run first. The
 * fragments drive streaming through the LiveController methods (start, stop, URL, beauty, camera,
 * listener). Activity pause, resume and destroy are passed on to the streamer.
 */
package com.ixtetix.app.activity.live;

import android.opengl.GLSurfaceView;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.WindowManager;

import com.ixtetix.app.R;
import com.ixtetix.app.callback.LiveController;
import com.ixtetix.app.fragment.live.AnchorLiveFragment;
import com.ixtetix.app.fragment.live.AnchorStartLiveStateFragment;
import com.ixtetix.app.fragment.live.ApplyLiveStep2Fragment;
import com.ksy.recordlib.service.core.KSYStreamer;
import com.ksy.recordlib.service.core.KSYStreamerConfig;
import com.ksy.recordlib.service.streamer.OnStatusListener;

import lib.hd.activity.base.BaseViewPagerActivity;
import lib.live.stream.config.StreamConfigFactory;
import lib.self.LogMgr;
import lib.self.utils.TextUtil;

public class AnchorLiveVPActivity extends BaseViewPagerActivity implements LiveController, OnStatusListener {

    /**
     * Page to open first, read from the "item_index" extra with 0 as the default, so 0, 1 and 2
     * select the pages in the order initData adds them.
     */
    private int itemIndex;

    private GLSurfaceView previewView;

    //KSY推流对象
    private KSYStreamer streamer;
    //KSY推流配置类，用于调节推流参数。
    private KSYStreamerConfig.Builder configBuilder;
    /**
     * Set through setStatusListener; onStatus forwards only the status codes that none of its
     * cases match.
     */
    private OnStatusListener statusListener;

    /**
     * Copied into the config in initData; a later setUrl only replaces this field, and the
     * streamer sees the new value when onStatus reaches its default branch or when updateUrl is
     * called.
     */
    private String streamUrl = "rtmp://stream.example/live/2?vdoid=1466142719";

    @Override
    public int getContentViewId() {
        return R.layout.activity_anchor_life_vp;
    }

    @Override
    public void findViews() {
        super.findViews();
        previewView = (GLSurfaceView) findViewById(R.id.anchor_live_state_CameraGLSurfaceView);
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();

        setScrollable(false);
        setOffscreenPageLimit(1);
        setCurrentPage(itemIndex);
        // The config is built once here, so it carries whatever URL the builder held at the end of
        // initData.
        streamer.setConfig(configBuilder.build());
        streamer.setDisplayPreview(previewView);
        streamer.setOnStatusListener(this);
        // Initial beauty filter; setBeauty changes it later through the same streamer call.
        streamer.setBeautyFilter(19);
    }

    @Override
    public void initData() {
        //禁止屏幕睡眠
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        configBuilder = StreamConfigFactory.createBuilder();
        // An empty URL is skipped, leaving the builder's URL as StreamConfigFactory set it.
        if (!TextUtil.isEmpty(streamUrl)) {
            configBuilder.setmUrl(streamUrl);
        }
        streamer = new KSYStreamer(this);

        // Adding order fixes the page indexes: start state 0, live 1, apply step 2.
        add(new AnchorStartLiveStateFragment());
        add(new AnchorLiveFragment());
        add(new ApplyLiveStep2Fragment());

        itemIndex = getIntent().getIntExtra("item_index", 0);
    }

    @Override
    public void initTitleBar() {
        getTitleBar().gone();
    }

    @Override
    protected boolean needHandleKeyBackEvent() {
        // Back is intercepted only while the live page is showing; on the other two pages this
        // returns false.
        return getItem(getCurrentItem()) instanceof AnchorLiveFragment;
    }

    @Override
    protected void handleKeyBackEvent() {
        Fragment item = getItem(getCurrentItem());
        if (item instanceof AnchorLiveFragment) {
            ((AnchorLiveFragment) item).handleCloseClick();
        }
    }

    @Override
    public void onStatus(int what, int arg1, int arg2, String msg) {
        // Codes that have a case are only logged, and -1008 is ignored. Any other code first
        // re-applies the URL (streamUrl, or the fixed URL when streamUrl is empty) and then
        // forwards the event to statusListener if one is set.
        switch (what) {
            case -1008:
                break;
            case 0:
                LogMgr.debug(TAG, "推流成功");
                break;
            case 1000:     //初始化完成
                LogMgr.debug(TAG, "初始化完成");
                break;
            case 3001:
                LogMgr.debug(TAG, "网络条件差");
                break;
            case 3002:
                LogMgr.debug(TAG, "码率开始上调的通知");
                break;
            case 3003:
                LogMgr.debug(TAG, "码率开始下调的通知");
                break;
            case -1001:
                LogMgr.debug(TAG, "认证失败");
                break;
            case -1002:
                LogMgr.debug(TAG, "认证失败且超过编码上限");
                break;
            case -1003:
                LogMgr.debug(TAG, "编码失败");
                break;
            default:
                if (TextUtils.isEmpty(streamUrl)) {
                    streamer.updateUrl("rtmp://stream.example/live/2?vdoid=1466142719");
                } else {
                    streamer.updateUrl(streamUrl);
                }
                if (null != statusListener) {
                    statusListener.onStatus(what, arg1, arg2, msg);
                }
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        streamer.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        streamer.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        streamer.onDestroy();
    }


    @Override
    public void setCurrentPage(int page_index) {
        setCurrentItem(page_index);
    }

    @Override
    public boolean startLive(String path, boolean isReplay) {
        // Music mixing and the headset flag are started only after startStream reports success; on
        // failure nothing else is touched and false is returned.
        if (streamer.startStream()) {
            streamer.startMixMusic(path, isReplay);
            streamer.setHeadsetPlugged(true);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean stopLive() {
        // Mixing is stopped only when stopStream succeeds; otherwise the method returns false and
        // leaves mixing running.
        if (streamer.stopStream()) {
            streamer.stopMixMusic();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void updateUrl(String url) {
        streamer.updateUrl(url);
    }

    @Override
    public void setUrl(String url) {
        // Only stores the value; see streamUrl for when the streamer picks it up.
        this.streamUrl = url;
    }

    @Override
    public void setBeauty(int beauty) {
        streamer.setBeautyFilter(beauty);
    }

    @Override
    public void switchCamera() {
        streamer.switchCamera();
    }

    @Override
    public void setStatusListener(OnStatusListener statusListener) {
        this.statusListener = statusListener;
    }
}
