/*
 * A share screen built on SharePopup that posts a micro-shop link to WeChat, WeChat Moments, QQ
 * and Sina Weibo through UMSocialShareUtil. initData takes the image, name and text from a
 * serialized MSData extra when one is given, or from the saved user otherwise, and it builds the
 * shop home-page URL. Each share method calls setCopyWrite, which rewrites the title and content
 * for that platform, and then posts them. The QZone button is relabelled and rerouted to QQ. In
 * shop-share mode every share also raises a locally stored share count and sends a share-success
 * request.
 */
package com.ixtetix.app.activity.popup;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixtetix.app.App;
import com.ixtetix.app.R;
import com.ixtetix.app.bean.Homepage;
import com.ixtetix.app.bean.microShop.MSData;
import com.ixtetix.app.model.UserModel;
import com.ixtetix.app.network.NetworkRequestFactory;
import com.ixtetix.app.network.UrlUtil;
import com.ixtetix.app.sp.SpConfig;
import com.ixtetix.app.sp.SpUser;
import com.ixtetix.app.utils.CacheUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.util.HashMap;

import lib.hd.bean.Unit;
import lib.self.utils.TextUtil;
import lib.um.share.UMSocialShareUtil;

public class MSShareCommontPopup extends SharePopup {

	private String mTitle, mContent, mName, mText, mMsUrl;
	private UMImage mImage;
	private MSData	mProduct;
	private TextView mShareQZoneBtn;
	private boolean mIsShareMS = true;
	
	@Override
	public void initData() {
		super.initData();

		Intent intent = getIntent();
		// Defaults to true, which selects the shop-promotion wording in setCopyWrite and the share
		// counting.
		mIsShareMS = intent.getBooleanExtra("is_share_ms", true);
		final UserModel userModel = SpUser.getInstance().getUserModel();
		mImage = null;
		
		mProduct = (MSData) intent.getSerializableExtra("data");
		if (mProduct != null) {
			// The cached image is looked up by the decimal hash code of the image value. When that
			// file is absent, the bundled share logo is used instead.
			File file = new File(CacheUtil.getBmpCacheDir(), String.valueOf(mProduct.getUnit(MSData.TMsData.xd_img).getString(Unit.TUnit.val).hashCode()));
			if (file.exists()) {
				mImage = new UMImage(this, file);
			} else {
				mImage = new UMImage(this, R.mipmap.app_logo_share);
			}
			mName = mProduct.getUnit(MSData.TMsData.xd_name).getString(Unit.TUnit.val);
			mText = mProduct.getUnit(MSData.TMsData.ask).getString(Unit.TUnit.val);
			
		} else {
			mImage = new UMImage(this, R.mipmap.app_logo_share);
			mName = userModel.getName();
			mText = userModel.getRemark();
			if (!TextUtil.isEmpty(mName)) {
				// Keeps only the first character of the name and appends 经理, and an empty name is
				// left unchanged.
				mName = mName.substring(0, 1) + "经理";
			}
		}
		// Built once here and shared by every platform. The u and theme values come from the saved
		// user, and preview is fixed at 0.
		mMsUrl = UrlUtil.getDomainName() + "home/home_page?u=" + userModel.getU() + "&preview=0&theme=" + userModel.getTheme();
		
	}

	@Override
	public void setViewsValue() {
		super.setViewsValue();
		mShareQZoneBtn = (TextView) getShareQZoneBtn();
		mShareQZoneBtn.setText("QQ好友");
		mShareQZoneBtn.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.share_qq_icon), null, null);
		
	}

	@Override
	public void onClick(View v) {
		// The QZone button is diverted before super.onClick, so the parent's handling for that
		// button never runs.
		if (v == mShareQZoneBtn) {
			shareToQQ();
			return;
		}
		super.onClick(v);
	}

	@Override
	protected void shareToWx() {
		super.shareToWx();
		// setCopyWrite must run before postShare because it fills mTitle and mContent for this
		// platform.
		setCopyWrite(SHARE_MEDIA.WEIXIN);
		UMSocialShareUtil.postShare(SHARE_MEDIA.WEIXIN,this, mTitle, mContent, mMsUrl, mImage, getUmShareListener());
	}

	@Override
	protected void shareToSina() {
		// Sina sharing works only in the build whose package is com.ixtetix.app; other builds show
		// a toast and close.
		if (!App.ct().getPackageName().equals("com.ixtetix.app")) {
			showToast("测试版暂不支持分享");
			finish();
			return;
		} 
		// Unlike the other platforms, this path calls no super method and checks for the Sina
		// client itself.
		if (!isInstallShareSoft(SHARE_MEDIA.SINA)) {
			showToast("请您安装新浪微博客户端后再试");
			finish();
			return;
		}
		setCopyWrite(SHARE_MEDIA.SINA);
		UMSocialShareUtil.postShare(SHARE_MEDIA.SINA,this, mTitle, mContent, mMsUrl, mImage, getUmShareListener());
	}

	@Override
	protected void shareToQQ() {
		super.shareToQQ();
		setCopyWrite(SHARE_MEDIA.QQ);
		UMSocialShareUtil.postShare(SHARE_MEDIA.QQ,this, mTitle, mContent, mMsUrl, mImage, getUmShareListener());
	}

	@Override
	protected void shareToWxFriend() {
		super.shareToWxFriend();
		setCopyWrite(SHARE_MEDIA.WEIXIN_CIRCLE);
		UMSocialShareUtil.postShare(SHARE_MEDIA.WEIXIN_CIRCLE,this, mTitle, mContent, mMsUrl, mImage, getUmShareListener());
	}
	
	private void setCopyWrite(SHARE_MEDIA type) {
		if (mIsShareMS) {
			switch (type) {
	        	case WEIXIN:
	        		mTitle = "微店·正规贷款就找" + mName;
	        		mContent = mText;
	        		break;
	        	case SINA:
	        		// Sina gets an empty title, so the link is appended to the content text
	        		// instead.
	        		mTitle = "";
	        		mContent = "微店·正规贷款就找" + mName + mMsUrl;
	        		break;
	        	case QQ:
	        		mTitle = "微店·正规贷款就找\n" + mName;
	        		mContent = mText;
	        		break;
	        	case WEIXIN_CIRCLE:
	        		mTitle = "微店·正规贷款就找" + mName;
	        		mContent = "微店·正规贷款就找" + mName;
	        		break;
			}	    
			
			// Counting happens only in shop-share mode and before the share is posted, so it
			// counts attempts whatever the share result.
			upShareStatue();
		} else {
			
			switch (type) {
	        	case WEIXIN:
	        		mTitle = mName + "的信贷微店";
	        		mContent = mText;
	        		break;
	        	case SINA:
	        		mTitle = "";
	        		mContent = mText + mMsUrl + "分享自@信贷圈";
	        		break;
	        	case QQ:
	        		mTitle = mName + "的信贷微店";
	        		mContent = mText;
	        		break;
	        	case WEIXIN_CIRCLE:
	        		mTitle = mText;
	        		mContent = mText;
	        		break;
			}		
		}

	}
	
	/**
	 * 更新本地微店分享次数并向后台发送微店分享状态
	 */
	private void upShareStatue() {
		SpConfig spConfig = SpConfig.getInstance();
		@SuppressWarnings("unchecked")
		HashMap<Homepage.THomepage, Integer> msMap =  (HashMap<Homepage.THomepage, Integer>) spConfig.getSerializable("ms_share");
		// With no stored map, nothing is counted and no request is sent.
		if (null != msMap) {
			int shareNumBackUp = msMap.get(Homepage.THomepage.share_num);
			msMap.put(Homepage.THomepage.share_num, shareNumBackUp + 1);
			// The incremented map is saved back under the same key before the share-success
			// request with id 0 is sent.
			spConfig.save("ms_share", msMap);
			exeNetworkRequest(0, NetworkRequestFactory.msShareSuccess());
		}
	}
}
