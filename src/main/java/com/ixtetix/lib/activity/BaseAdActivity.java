/*
 * Base for a full-screen ad page that shows the image from the "img" extra and a skip or countdown
 * label, and reads display time, close permission and target url from the intent. Tapping the
 * image calls the subclass's onAdClick only when a url is present. Tapping skip ends the ad only
 * when closing is allowed, and the back key is ignored. onAdEnd moves to the next page, with or
 * without the new-tip mark depending on the "showNewTip" extra. Countdown messages go to
 * AdCountdownHandler, and pending ones are removed in onDestroy.
 */
package com.ixtetix.lib.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ex.lib.Logger;
import com.ex.lib.asyncImage.AsyncImageView;
import com.ixtetix.lib.AppConstants;
import com.ixtetix.lib.activity.base.BaseActivity;
import com.ixtetix.lib.ad.AdPage;

public abstract class BaseAdActivity extends BaseActivity implements AdPage {
	public boolean showNewTip; // 跳转到下一页面是否显示new标记 默认没显示

	@Override
	public int getContentViewId() {
		return AppConstants.layout.activity_ad;
	}

	protected abstract void onAdClick();

	Handler handler = new AdCountdownHandler(this);

	@Override
	public void initTitleBar() {
		super.initTitleBar();
		getTitlebar().hide();
	}

	@Override
	public void initData() {

		showNewTip = getIntent().getBooleanExtra("showNewTip", false);
		Logger.d(TAG, "mShowNewTip = " + showNewTip);

		// Both values default to 0 when absent, so a missing "allow_close" means the ad cannot be
		// closed.
		displayTime = getIntent().getIntExtra("display_time", 0);
		allowClose = getIntent().getIntExtra("allow_close", 0);
		url = getIntent().getStringExtra("url");
		imgUrl = getIntent().getStringExtra("img");
	}

	int displayTime; // 图片的显示时间
	private int allowClose; // 0-不允许关闭 1-允许关闭

	private static final int MSG_COUNTDOWN = 1;

	@Override
	public void findViews() {
		contentImage = (AsyncImageView) findViewById(AppConstants.id.ad_iv_content);
		skipView = (TextView) findViewById(AppConstants.id.ad_tv_skip);
	}

	@Override
	public void setViewsValue() {
		setOnClickListener(AppConstants.id.ad_iv_content);
		setOnClickListener(AppConstants.id.ad_tv_skip);
		updateSkipText();
		contentImage.loadUrl(imgUrl, AppConstants.drawable.ad_bg_default);
	}


	/**
	 * 根据allowClose来更新当前文字的内容
	 */
	final void updateSkipText() {
		// For allowClose 1 or 0 the label shows the remaining time and a countdown message is
		// posted one second later. Any other value posts nothing and shows the plain skip text
		// only when displayTime is 0.
		if (allowClose == 1) { // 可关闭显示 跳过 + 时间
			skipView.setText("跳过  " + displayTime);
			handler.sendEmptyMessageDelayed(MSG_COUNTDOWN, 1000);
		} else if (allowClose == 0) { // 不可关闭显示 剩余 + 时间
			skipView.setText("剩余  " + displayTime);
			handler.sendEmptyMessageDelayed(MSG_COUNTDOWN, 1000);
		} else {// 没时间 只显示 跳过
			if (displayTime == 0) {
				skipView.setText("跳过");
			}
		}
	}

	private String imgUrl;

	public String getUrl() {
        return url;
    }

    private String url; // 广告的跳转url
	private AsyncImageView contentImage;
	private TextView skipView;

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == AppConstants.id.ad_iv_content) { // 点击了图片
			// An empty or missing url makes the image tap do nothing.
			if (!TextUtils.isEmpty(url))
				onAdClick();
		} else if (v.getId() == AppConstants.id.ad_tv_skip) { // 点击了跳过
			if (allowClose == 1) {
				onAdEnd();
			}
		}
	}

	@Override
	public void onBackPressed() {
		return; // 不可返回
	}

	@Override
	public void onAdEnd() {
		if (!showNewTip) {
			goNextPage();
		} else {
			goNextPageWithNewTip();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removing pending countdown messages keeps the handler from acting after the activity is
		// destroyed.
		handler.removeMessages(MSG_COUNTDOWN);
	}
}
