/*
 * Runs a full-screen splash ad described by the GuideAd passed in the intent. It shows the ad
 * image from a local cache file and counts down once per second through a Handler. When the count
 * runs out it goes to the new-tip screen or the main screen. Tapping the image opens the ad only
 * when it has a URL, the skip text works only when allow_close is set, and the back key does
 * nothing.
 */
package lib.hd.activity.base.ad;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import lib.hd.R;
import lib.hd.activity.base.BaseActivity;
import lib.hd.bean.ad.GuideAd;
import lib.hd.listener.IAdListener;
import lib.self.network.image.NetworkImageView;

public abstract class BaseAdActivity extends BaseActivity implements IAdListener {

	private NetworkImageView mIvImg;
	public boolean mShowNewTip;

	private final int KMsgCountDown = 1;
	private final int KCountDownMilli = 1000;
	private TextView mTvSkip;
	private int mDisplayTime;
	private Handler mHandler;
	private boolean mAllowClose;
	private String mUrl;
	private String mImg;
	private final String KFile = "file://";
	private ImageView mIvIcon;
	private GuideAd mAd;

	@Override
	public int getContentViewId() {
		return R.layout.activity_ad;
	}


	@Override
	public void initTitleBar() {
		getTitleBar().gone();
	}

	@Override
	public void initData() {
		mShowNewTip = getIntent().getBooleanExtra("showNewTip", false);
		mAd = (GuideAd) getIntent().getSerializableExtra("guideAd");
		// The number of one-second ticks shown. With 3, the label reads 3, 2, 1, 0, and the next
		// tick, about four seconds after the start, calls goToNext.
		mDisplayTime = mAd.getInt(GuideAd.TGuideAd.display_time);
		mAllowClose = mAd.getBoolean(GuideAd.TGuideAd.allow_close);
		mUrl = mAd.getString(GuideAd.TGuideAd.url);
		mImg = mAd.getString(GuideAd.TGuideAd.img);
		mHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				if (msg.what == KMsgCountDown) {
					// Each tick either decrements the count and reschedules through setTvSkip, or
					// at zero leaves the screen.
					if (mDisplayTime > 0) {
						mDisplayTime--;
						setTvSkip();
					} else {
						goToNext();
					}
				}
			}
		};
	}

	@Override
	public void findViews() {
		mIvImg = (NetworkImageView) findViewById(R.id.ad_iv_img);
		mIvIcon = (ImageView) findViewById(R.id.ad_iv_icon);
		mTvSkip = (TextView) findViewById(R.id.ad_tv_skip);
	}

	@Override
	public void setViewsValue() {
		setOnClickListener(R.id.ad_iv_img);
		setOnClickListener(R.id.ad_tv_skip);
		setTvSkip();
		int start = mImg.lastIndexOf("/") + 1;
		String imgPath = KFile + getAdCacheDir() + mImg.substring(start, mImg.length());
		mIvImg.load(imgPath, getDefaultImgResId());
		if (getIconResId() != 0) {
			mIvIcon.setImageResource(getIconResId());
		}
	}

	/**
	 * 设置跳过/剩余时间文字
	 */
	private void setTvSkip() {
		// The label reads "skip" when the ad can be closed and "remaining" otherwise; each call
		// schedules the next tick.
		if (mAllowClose) {
			mTvSkip.setText("跳过  " + mDisplayTime);
			mHandler.sendEmptyMessageDelayed(KMsgCountDown, KCountDownMilli);
		} else if (!mAllowClose) {
			mTvSkip.setText("剩余  " + mDisplayTime);
			mHandler.sendEmptyMessageDelayed(KMsgCountDown, KCountDownMilli);
		} else if (mDisplayTime == 0) {
			mTvSkip.setText("跳过");
		}
	}

	public abstract int getDefaultImgResId();

	/**
	 * 0代表不设置
     */
	public abstract int getIconResId();

	public abstract String getAdCacheDir();

	public String getUrl() {
		return mUrl;
	}

	protected abstract void gotoAd();

	@Override
	protected boolean needHandleKeyBackEvent() {
		return true;
	}

	@Override
	protected void handleKeyBackEvent() {

	}

	@Override
	public void goToNext() {
		if (mShowNewTip) {
			goToNewTip();
		} else {
			goToMain();
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == R.id.ad_iv_img) {
			if (TextUtils.isEmpty(mUrl)) {
				return;
			}
			gotoAd();
		} else if (v.getId() == R.id.ad_tv_skip) {
			if (mAllowClose) {
				goToNext();
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pending ticks are removed so goToNext cannot fire after the screen is gone.
		mHandler.removeMessages(KMsgCountDown);
	}
}
