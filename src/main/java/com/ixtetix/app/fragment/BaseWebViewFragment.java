/*
 * Web page fragment built on the generic WebView fragment. It appends Const.KWBUserAgent to the
 * user agent and passes each link load to ActivityUtil.jumpStart. It is subscribed to global
 * notifications from the end of init until destroy. On pause it requests transient audio focus and
 * abandons it at once if granted, and the focus listener asks again when focus is lost while
 * paused. On destroy the WebView is stopped, detached from its parent and destroyed before the
 * parent cleanup runs.
 */
package com.ixtetix.app.fragment;

import android.content.Context;
import android.media.AudioManager;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.ixtetix.app.Const;
import com.ixtetix.app.utils.ActivityUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import lib.hd.notify.GlobalNotifier;
import lib.self.LogMgr;

public abstract class BaseWebViewFragment extends WebViewFragmentEx implements GlobalNotifier.OnGlobalNotifier {

    private AudioManager.OnAudioFocusChangeListener mListener;
    private boolean mIsPause;
    private AudioManager mAudioManager;

    @Override
    protected void afterInitCompleted() {
        super.afterInitCompleted();
        // Paired with the unSubscribe call at the end of onDestroy.
        GlobalNotifier.getInstance().subscribe(this);
    }

    @Override
    public void onDestroy() {
        // The WebView is stopped and destroyed before super.onDestroy. This also detaches the
        // WebView from its parent.
        WebView mWebView = getWebView();
        if (mWebView != null) {
            getWebView().stopLoading();
            if (mWebView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            }
            getWebView().destroy();
        }
        super.onDestroy();
        GlobalNotifier.getInstance().unSubscribe(this);
    }

    @Override
    public void initData() {
        // The listener and mAudioManager are both created here, and requestAudioFocus uses both.
        // If the manager is still null when it is called, the exception is caught and only logged.
        mListener = new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(int focusChange) {
                Log.e(TAG, "focusChange: " + focusChange);
                // Only a permanent loss that arrives while paused triggers a new request; other
                // changes are only logged.
                if (mIsPause && focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                    //再次请求焦点
                    requestAudioFocus();
                }
            }
        };
        mAudioManager = (AudioManager) getActivity().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        String userAgent = getSettings().getUserAgentString();
        // The constant is appended to whatever agent string the settings already hold.
        getSettings().setUserAgentString(userAgent + Const.KWBUserAgent);
    }

    @Override
    protected boolean shouldOverrideUrlLoading(WebView view, String url) {
        // A true result makes the parent's WebViewClient skip loading the url. A false result
        // loads it in this WebView.
        return ActivityUtil.getInstance().jumpStart(getActivity(), url);
    }

    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object data) {

    }

    @Override
    public void onPause() {
        WebView webView = getWebView();
        if (webView != null) {
            // The flag is set before the request so that the focus listener sees the paused state.
            // With no WebView, neither the flag nor the focus changes.
            mIsPause = true;
            requestAudioFocus();
            webView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        WebView webView = getWebView();
        if (webView != null) {
            mIsPause = false;
            webView.onResume();
        }
        super.onResume();
    }

    private void requestAudioFocus() {
        try {
            // Asks for transient focus on the music stream. When the request is granted it is
            // abandoned right away, and other results are ignored.
            int result = mAudioManager.requestAudioFocus(mListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                mAudioManager.abandonAudioFocus(mListener);
                LogMgr.e(TAG, "audio focus been granted");
            }
        } catch (Exception e) {
            LogMgr.e(TAG, e);
        }
    }


    /**
     * Sends a Umeng analytics event tied to the host activity, with or without key-value data.
     */
    protected void onUmentEvent(String eventId) {
        MobclickAgent.onEvent(getActivity(), eventId);
    }

    protected void onUmentEvent(String eventId, HashMap<String, String> data) {
        MobclickAgent.onEvent(getActivity(), eventId, data);
    }
}
