/*
 * Shows a web page in a WebView, set up from intent extras (title, url, JS-title mode, back
 * behaviour, title visibility and colour). A title bar is built on top of it. The inner
 * WebViewClient passes URL overrides and page start and finish events to protected hooks that
 * subclasses can override, and it sets mIsShowError when a main-frame load fails. Titles reported
 * through setH5Title are pushed onto mTitleList. The back button pops that list in step with
 * WebView history. Pausing the screen pauses the WebView and its timers and briefly takes audio
 * focus, and the screen subscribes to GlobalNotifier from onCreate until onDestroy.
 */
package lib.hd.activity.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.td.stats.TDStats;

import java.util.ArrayList;
import java.util.HashMap;

import lib.hd.R;
import lib.hd.notify.GlobalNotifier;
import lib.self.LogMgr;
import lib.self.ex.activity.WebViewActivityEx;
import lib.self.stats.Stats;

public abstract class BaseWebViewActivity extends WebViewActivityEx implements GlobalNotifier.OnGlobalNotifier{

	public String mTitle;
	public String mUrl;
	public TextView mTvTitlebarMid;
	protected ArrayList<String> mTitleList;
	protected boolean mIsCanGoBack = true;
	public boolean mIsGoneTitle = false;
	protected boolean mIsLoadJSTitle;
	private int mTitleTextColor = Color.WHITE;
	public boolean mIsShowError = false;
	protected final String KWebError1 = "网页无法打开";
	protected final String KWebError2 = "找不到网页";

	/**
	 * Called from setViewsValue with the WebView's default user agent string; the value returned
	 * replaces it before the first load.
	 */
	public abstract String getUserAgent(String defUserAgent);

	@Override
	public void initData() {
		mTitle = getIntent().getStringExtra("title");
		mUrl = getIntent().getStringExtra("url");
		mIsLoadJSTitle = getIntent().getBooleanExtra("js_title", false);
		mIsCanGoBack = getIntent().getBooleanExtra("is_can_goback", true);
		mIsGoneTitle = getIntent().getBooleanExtra("is_gone_title", false);
		mTitleTextColor = getIntent().getIntExtra("title_text_color", getResources().getColor(R.color.text_333));
		mTitleList = new ArrayList<>();
		// When focus is lost for good while the screen is paused, the listener asks for it again,
		// which grabs and then drops it through requestAudioFocus.
		mListener = new AudioManager.OnAudioFocusChangeListener() {
			public void onAudioFocusChange(int focusChange) {
				Log.e(TAG, "focusChange: " + focusChange);
				if (mIsPause && focusChange == AudioManager.AUDIOFOCUS_LOSS) {
					requestAudioFocus();
				}
			}
		};
		mAudioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
	}

	/**
	 * Final, so subclasses change behaviour through the protected hooks below rather than by
	 * replacing the client.
	 */
	@Override
	protected final WebViewClient getWebViewClient() {
		return new WebViewClient(){


			@Override
			public boolean shouldOverrideUrlLoading(WebView webView, String url) {
				return BaseWebViewActivity.this.shouldOverrideUrlLoading(webView, url);
			}

			@Override
			public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
				BaseWebViewActivity.this.onPageStarted(webView, s);
			}

			@Override
			public void onPageFinished(WebView webView, String s) {
				BaseWebViewActivity.this.onPageFinished(webView, s);
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				// The older overload flags an error for any failed resource.
				super.onReceivedError(view, errorCode, description, failingUrl);
				mIsShowError = true;
			}

			@Override
			public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
				super.onReceivedError(view, request, error);
				// Only main-frame failures count here, so a broken sub-resource such as an image
				// does not mark the whole page as an error.
				if (request.isForMainFrame()) {
					mIsShowError = true;
				}
			}


		};
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		GlobalNotifier.getInstance().subscribe(this);
	}

	private AudioManager mAudioManager;
	private boolean mIsPause;
	private AudioManager.OnAudioFocusChangeListener mListener;

	@Override
	public void onPause() {
		// mIsPause is set before the focus request, so a focus loss reported from now on is
		// answered by the listener with another request.
		mIsPause = true;
		requestAudioFocus();
		getWebView().onPause();
		// pauseTimers acts on all WebViews in the process, and onResume undoes it with
		// resumeTimers.
		getWebView().pauseTimers();
		super.onPause();
	}

	@Override
	public void onResume() {
		mIsPause = false;
		getWebView().onResume();
		getWebView().resumeTimers();
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		if (getWebView() != null) {
			getWebView().stopLoading();
			final ViewGroup view = (ViewGroup) getWindow().getDecorView();
			getWebView().getSettings().setJavaScriptEnabled(false);
			getWebView().clearHistory();
			getWebView().clearView();
			getWebView().freeMemory();
			getWebView().pauseTimers();
			getWebView().clearCache(true);
			// Clearing the decor view detaches the WebView from the window before destroy is
			// called on it.
			view.removeAllViews();
			getWebView().destroy();
		}
		super.onDestroy();
		GlobalNotifier.getInstance().unSubscribe(this);
	}


	@Override
	public void finish() {
		final WebView webView = getWebView();
		if (webView != null) {
			// Detaching the WebView from its parent happens before the normal finish.
			final ViewGroup view = (ViewGroup) getWebView().getParent();
			if (view != null) {
				view.removeAllViews();
			}
		}
		super.finish();
	}

	@Override
	public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object object) {

	}

	@Override
	public void initTitleBar() {
		if (mIsGoneTitle) {
			getTitleBar().gone();
		} else {
			getTitleBar().setBackgroundColor(getResources().getColor(R.color.white));
			getTitleBar().addImageViewLeft(R.drawable.titlebar_balk_back, new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// When an error page is showing and the subclass opts in through mIsUseError,
					// back closes the screen instead of walking history.
					if(mIsShowError && mIsUseError()){
						finish();
						return;
					}
					if (mIsCanGoBack) {
						if (getWebView().canGoBack()) {
							getWebView().goBack();
							// On an empty title list, remove(-1) throws, and the screen closes.
							try {
								mTitleList.remove(mTitleList.size() - 1);
							} catch (Exception e) {
								finish();
							}
							// For example, with titles [A, B], going back drops B and shows A; an
							// emptied list leaves the text unchanged.
							if (mTvTitlebarMid != null && mTitleList.size() > 0) {
								if (mIsLoadJSTitle) {
									mTvTitlebarMid.setText(mTitleList.get(mTitleList.size() - 1));
								}
							}
						} else {
							finish();
						}
					} else {
						finish();
					}
				}

			});
			mTvTitlebarMid = getTitleBar().addTextViewMid(mTitle, mTitleTextColor, View.GONE);
		}
	}

	@Override
	public void setViewsValue() {
		super.setViewsValue();
		String defUserAgent = getSettings().getUserAgentString();
		getSettings().setUserAgentString(getUserAgent(defUserAgent));
		// The user agent is set before loadUrl, so the first request already carries it.
		loadUrl(mUrl);
	}

	protected boolean shouldOverrideUrlLoading(WebView webview, String url) {

		// Returning false lets the WebView load the URL itself.
		return false;
	}

	protected void onPageStarted(WebView webview, String url) {

	}

	protected void onPageFinished(WebView webview, String url) {

	}
	public void loadErrorHtml() {
		mIsShowError = true;
	}
	/**
	 * Subclasses return true to make back close the screen once an error page is shown.
	 */
	public boolean mIsUseError() {
		return false;
	}

	// ---------------------------- audio music ------------------------------------------

	/**
	 * 申请音频焦点，获得后立即释放
	 */
	private void requestAudioFocus() {

		try {
			// A result of 1 is AUDIOFOCUS_REQUEST_GRANTED; only then is there focus to abandon,
			// and any exception is only logged.
			int result = mAudioManager.requestAudioFocus(mListener, AudioManager.STREAM_MUSIC,
					AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
			if (result == 1) {
				mAudioManager.abandonAudioFocus(mListener);
				LogMgr.e(TAG, "audio focus been granted");
			}
		} catch (Exception e) {
			LogMgr.e(TAG, e);
		}
	}

	protected void onEvent(String id) {
		Stats.onEvent(this, id);
		// Each event is reported to both Stats and TDStats.
		TDStats.onEvent(this, id);
	}

	protected void onEvent(String id, HashMap<String, String> map) {
		Stats.onEvent(this, id, map);
		// TDStats receives an empty string as the event label.
		TDStats.onEvent(this, id, "", map);
	}

	@Override
	public void setH5Title(String title) {
		// Below Android M (API 23), a page whose title equals one of the two error texts is
		// treated as an error page.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && !TextUtils.isEmpty(title)) {
			if (title.equals(KWebError1) || title.equals(KWebError2)) {
				loadErrorHtml();
			}
		}
		if(!mIsGoneTitle){
			if (mIsLoadJSTitle) {
				if (mTvTitlebarMid != null) {
					mTvTitlebarMid.setText(title);
				} else {
					mTvTitlebarMid = getTitleBar().addTextViewMid(title, mTitleTextColor, View.GONE);
				}
			}
			// Every title is pushed even when it is not displayed, so the back button can pop one
			// entry for each history step; nothing is pushed when the title bar is hidden.
			mTitleList.add(title);
		}
	}
}
