/*
 * Popup activity that gathers a title, content, target URL and image resource to share, then posts
 * them to a social target through UMSocialShareUtil when a button is clicked. initData fills the
 * shared fields, taking each one from the launching Intent and falling back to abstract subclass
 * hooks. findViews binds the cancel and target buttons, and setViewsValue makes this activity
 * their click listener and builds the result listener. onClick routes each button to a protected
 * shareTo method that reads the fields through getters at click time, so setters called later
 * change what the next share sends.
 */
package lib.hd.activity.share;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import lib.hd.R;
import lib.hd.activity.base.BasePopupActivity;
import lib.self.LogMgr;
import lib.um.share.UMSocialShareUtil;

public abstract class BaseSharePopup extends BasePopupActivity {

    // 分享数据 标题 内容 图片Url 图片ResId 跳转Url ---- 模板方法提供数据
    private String mShareTitle, mShareContent, mShareTargetUrl, mShareImageData,
	    mSinaUrl;
    private int mShareImageResId;
    private View mBtnCancel, mIvShareSinaBlog, mIvShareQZone, mIvShareWX,
	    mIvShareWXFriend;
    private UMShareListener mUmShareListener;
    private UMShareAPI mShareAPI;

    protected abstract int initShareImageResId();

    protected abstract String initShareTitle();

    protected abstract String initShareContent();

    protected abstract String initTargetUrl();

    @Override
    public int getContentViewId() {
	return R.layout.activity_share;
    }

    @Override
    public void initData() {
	// Kept for isInstallShareSoft, which therefore must not run before initData.
	mShareAPI = UMShareAPI.get(this);
	// Title, content and target URL use the subclass hook only when the extra is missing or empty;
	// for example, an empty share_title makes initShareTitle supply the title.
	mShareTitle = getIntent().getStringExtra("share_title");
	if (TextUtils.isEmpty(mShareTitle)) {
	    mShareTitle = initShareTitle();
	}

	mShareContent = getIntent().getStringExtra("share_content");
	if (TextUtils.isEmpty(mShareContent)) {
	    mShareContent = initShareContent();
	}

	mShareTargetUrl = getIntent().getStringExtra("share_url");
	if (TextUtils.isEmpty(mShareTargetUrl)) {
	    mShareTargetUrl = initTargetUrl();
	}
	// This one has no fallback, so getSinaUrl returns null when the extra is absent.
	mSinaUrl = getIntent().getStringExtra("share_url_sina");

	// initShareImageResId is evaluated as the default argument on every call, even when
	// share_img_rid is present.
	mShareImageResId = getIntent().getIntExtra("share_img_rid",
		initShareImageResId());

	// This one also has no fallback, so getmShareImageData returns null when the extra is absent.
	mShareImageData = getIntent().getStringExtra("share_data");
    }

    @Override
    public void findViews() {
	mBtnCancel = findViewById(R.id.share_btn_cancel);
	mIvShareSinaBlog = findViewById(R.id.share_tv_sina);
	mIvShareQZone = findViewById(R.id.share_tv_qzone);
	mIvShareWX = findViewById(R.id.share_tv_wx);
	mIvShareWXFriend = findViewById(R.id.share_tv_wx_friend);
    }

    @Override
    public void setViewsValue() {
	mBtnCancel.setOnClickListener(this);
	mIvShareSinaBlog.setOnClickListener(this);
	mIvShareQZone.setOnClickListener(this);
	mIvShareWX.setOnClickListener(this);
	mIvShareWXFriend.setOnClickListener(this);

	// Until this runs, getUmShareListener returns null. Every outcome except onStart finishes the
	// popup through shareSuccess or shareCancel, which subclasses can override.
	mUmShareListener = new UMShareListener() {
	    @Override
	    public void onStart(SHARE_MEDIA shareMedia) {

	    }

	    @Override
	    public void onResult(SHARE_MEDIA shareMedia) {
		shareSuccess();
	    }

	    @Override
	    public void onError(SHARE_MEDIA shareMedia, Throwable throwable) {
		shareCancel();
		LogMgr.d(TAG, "share_media = " + shareMedia + "\nthrowable = "
			+ throwable.toString());
	    }

	    @Override
	    public void onCancel(SHARE_MEDIA shareMedia) {
		shareCancel();
	    }
	};
    }

    @Override
    public void onClick(View v) {
	// Clicks from any view other than these five fall through and do nothing.
	if (v.equals(mBtnCancel)) {
	    finishPopu();
	} else if (v.equals(mIvShareSinaBlog)) {
	    shareToSina();
	} else if (v.equals(mIvShareQZone)) {
	    shareToQZone();
	} else if (v.equals(mIvShareWX)) {
	    shareToWx();
	} else if (v.equals(mIvShareWXFriend)) {
	    shareToWxFriend();
	}
    }

    protected View getShareQZoneBtn() {
	return mIvShareQZone;
    }

    protected View getShareSinaBtn() {
	return mIvShareSinaBlog;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	super.onActivityResult(requestCode, resultCode, data);
	// Forwards the result so the share SDK can finish a share for which it started another
	// activity.
	UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Each setter replaces the value read in initData; a value set before initData runs would be
     * overwritten.
     */
    public void setShareTitle(String title) {
	mShareTitle = title;
    }

    public void setShareContent(String content) {
	this.mShareContent = content;
    }

    public void setShareTargetUrl(String url) {
	this.mShareTargetUrl = url;
    }

    public void setmShareImageResId(int resId) {
	this.mShareImageResId = resId;
    }

    protected void shareToSina() {
    }

    protected void shareToWx() {
	// Each target share passes the current getter values, so a subclass that overrides a getter
	// changes what is sent.
	UMSocialShareUtil.postShare(SHARE_MEDIA.WEIXIN, BaseSharePopup.this,
		getShareTitle(), getShareContent(), getTargetUrl(),
		getShareImageResId());
    }

    protected void shareToWxFriend() {
	UMSocialShareUtil.postShare(SHARE_MEDIA.WEIXIN_CIRCLE,
		BaseSharePopup.this, getShareTitle(), getShareContent(),
		getTargetUrl(), getShareImageResId());
    }

    protected void shareToQZone() {
	UMSocialShareUtil.postShare(SHARE_MEDIA.QZONE, BaseSharePopup.this,
		getShareTitle(), getShareContent(), getTargetUrl(),
		getShareImageResId());
    }

    protected void shareToQQ() {
	UMSocialShareUtil.postShare(SHARE_MEDIA.QQ, BaseSharePopup.this,
		getShareTitle(), getShareContent(), getTargetUrl(),
		getShareImageResId());
    }

    protected void finishPopu() {
	finish();
    }

    // get方法供子类调用
    protected String getShareTitle() {
	return mShareTitle;
    }

    protected String getShareContent() {
	return mShareContent;
    }

    protected String getTargetUrl() {
	return mShareTargetUrl;
    }

    protected int getShareImageResId() {
	return mShareImageResId;
    }

    public String getmShareImageData() {
	return mShareImageData;
    }

    public String getSinaUrl(){return  mSinaUrl; }

    public UMShareListener getUmShareListener() {
	return mUmShareListener;
    }

    /**
     * Both the success and the cancel or error paths close the popup; override these to react
     * differently.
     */
    public void shareSuccess() {
	finish();
    }

    public void shareCancel() {
	finish();
    }

    /**
     * Asks the SDK whether the client app for the given target is installed on the device.
     */
    public boolean isInstallShareSoft(SHARE_MEDIA media) {
	return mShareAPI.isInstall(BaseSharePopup.this, media);
    }
}
