/*
 * Shows the web page opened from the splash ad. Its title bar back icon and the back key both
 * leave to the new-tip screen when the showNewTip extra is set, and to the main screen otherwise,
 * instead of walking web history.
 */
package lib.hd.activity.base.ad;

import android.graphics.Color;
import android.view.View;

import lib.hd.R;
import lib.hd.activity.base.BaseWebViewActivity;
import lib.hd.listener.IAdListener;
import lib.self.LogMgr;

/**
 * Description :闪屏广告  跳转Activity
 */
public abstract class BaseAdWebViewActivity extends BaseWebViewActivity implements IAdListener {

	public boolean mShowNewTip;

	@Override
	public void initData() {
		super.initData();
		mShowNewTip = getIntent().getBooleanExtra("showNewTip", false);
		LogMgr.d(TAG,"mShowNewTip = " + mShowNewTip);
	}

	@Override
	public void initTitleBar() {
		getTitleBar().addImageViewLeft(R.drawable.titlebar_icon_back_selector, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				LogMgr.d(TAG,"initTitleBar mShowNewTip = " + mShowNewTip);
				if (mShowNewTip) {
					goToNewTip();
				} else {
					goToMain();
				}
			}
		});
		// The title starts hidden in white; setH5Title in the parent fills it when JS titles are
		// enabled.
		mTvTitlebarMid = getTitleBar().addTextViewMid(mTitle, Color.WHITE, View.GONE);
	}

	@Override
	protected boolean needHandleKeyBackEvent() {
		return true;
	}

	@Override
	protected void handleKeyBackEvent() {
		if (mShowNewTip) {
			goToNewTip();
		} else {
			goToMain();
		}
	}

	@Override
	public void goToNext() {

	}
}
