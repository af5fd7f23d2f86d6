/*
 * Turns the share popup into the marketing-page variant, where the QZone slot becomes a QQ-friends
 * button. setViewsValue relabels that button, and onClick sends it to shareToQQ. Each of the
 * WeChat, Moments and QQ paths runs the parent step and then posts through UMSocialShareUtil with
 * a channel tag added to the target URL. A successful share reports back to the caller with result
 * code 99 and a boolean extra, then shows a toast.
 */
package com.ixtetix.app.activity.popup;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.ixtetix.app.R;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import lib.self.utils.ToastUtil;
import lib.um.share.UMSocialShareUtil;

/**
 * Description: 营销活动页的面面分享
 */
public class MarketSharePopop extends SharePopup {

    /**
     * Used as the result code given to setResult, not as a request code, so the caller must
     * compare resultCode against 99 rather than RESULT_OK.
     */
    public static final int KShareRequestCode = 99;

    private TextView mShareQZoneBtn;

    @Override
    protected String getTargetUrl() {
        return super.getTargetUrl();
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();

        // Keeps the button reference so onClick can match it by identity, which means
        // setViewsValue must run before any click arrives.
        mShareQZoneBtn = (TextView) getShareQZoneBtn();
        mShareQZoneBtn.setText("QQ好友");
        Drawable drawable = getResources().getDrawable(R.mipmap.share_qq_icon);
        mShareQZoneBtn.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
    }

    @Override
    public void onClick(View v) {
        if (v == mShareQZoneBtn) {
            shareToQQ();
        } else {
            super.onClick(v);
        }
    }

    @Override
    protected void shareToSina() {
        super.shareToSina();
    }

    @Override
    protected void shareToWx() {
        super.shareToWx();
        // The channel tag is joined straight onto the URL with no separator. For example, a base
        // ending in "from=" becomes "from=WechatSession".
        UMSocialShareUtil.postShare(SHARE_MEDIA.WEIXIN, this, getShareTitle(), getShareContent(),
                getTargetUrl() + "WechatSession",
                new UMImage(this, getmShareImageData()), getUmShareListener());
    }

    @Override
    protected void shareToWxFriend() {
        super.shareToWxFriend();
        UMSocialShareUtil.postShare(SHARE_MEDIA.WEIXIN_CIRCLE, this, getShareTitle(), getShareContent(),
                getTargetUrl() + "WechatTimeline",
                new UMImage(this, getmShareImageData()), getUmShareListener());
    }

    @Override
    protected void shareToQQ() {
        super.shareToQQ();
        UMSocialShareUtil.postShare(SHARE_MEDIA.QQ, this, getShareTitle(), getShareContent(),
                getTargetUrl() + "Qzone",
                new UMImage(this, getmShareImageData()), getUmShareListener());
    }

    @Override
    public void shareSuccess() {
        Intent data = new Intent();
        data.putExtra("data", true);
        // The result is recorded before super.shareSuccess() runs. The extra "data" is always
        // true.
        setResult(KShareRequestCode, data);
        super.shareSuccess();
        ToastUtil.makeToast("分享成功");
    }
}
