/*
 * Shares one image, built from the bytes passed in the launching intent under "share_byte", to
 * WeChat, WeChat circle, Sina or QQ, each through ShareStats.share with empty text arguments.
 * initData builds the image, so it must run before any share method. setViewsValue gives the
 * inherited QZone button a QQ label and icon, and onClick sends that button to shareToQQ after the
 * base click handling.
 */
package com.ixtetix.app.activity.microShop.share;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.ixtetix.app.R;
import com.ixtetix.app.activity.popup.SharePopup;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import lib.um.share.ShareStats;

public class MSShareNameCardPopup extends SharePopup {

	private TextView qqShareButton;
	private UMImage shareImage;

	@Override
	public void initData() {
		super.initData();

		byte[] bytes = getIntent().getByteArrayExtra("share_byte");
		// Built once and reused by all four share methods, so every target receives the same
		// image.
		shareImage = new UMImage(this, bytes);
	}

	@Override
	public void setViewsValue() {
		super.setViewsValue();

		// The QZone button is reused as the QQ friend share button
		qqShareButton = (TextView) getShareQZoneBtn();
		qqShareButton.setText("分享到QQ朋友");
		Drawable drawable = getResources().getDrawable(R.mipmap.share_qq_icon);
		qqShareButton.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);

		// Matched by reference against the view stored in setViewsValue, so the check can only hit
		// after that method has run.
		if (v == qqShareButton) {
			shareToQQ();
		} 
		
	}

	@Override
	protected void shareToWx() {
		ShareStats.share(SHARE_MEDIA.WEIXIN, this, "", "", "", shareImage);
	}

	@Override
	protected void shareToSina() {
		ShareStats.share(SHARE_MEDIA.SINA, this, "", "", "", shareImage);
	}

	@Override
	protected void shareToQQ() {
		ShareStats.share(SHARE_MEDIA.QQ, this, "", "", "", shareImage);
	}

	@Override
	protected void shareToWxFriend() {
		ShareStats.share(SHARE_MEDIA.WEIXIN_CIRCLE, this, "", "", "", shareImage);
	}

}
