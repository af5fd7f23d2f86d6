/*
 * Shares one image, passed as a byte array in the launching intent's "share_byte" extra, through
 * UMSocialShareUtil from the inherited share popup. initData builds the UMImage once. Each shareTo
 * override then posts that same image with the inherited listener. The QZone button is relabelled
 * and given the QQ icon, so a click on it goes to shareToQQ instead.
 */
package com.ixtetix.app.activity.microShop.share;

import android.view.View;
import android.widget.TextView;

import com.ixtetix.app.R;
import com.ixtetix.app.activity.popup.SharePopup;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import lib.self.LogMgr;
import lib.self.utils.ToastUtil;
import lib.um.share.UMSocialShareUtil;

public class CommonSharePicPopup extends SharePopup {

    private TextView mShareQZoneBtn;

    private UMImage mImage;

    @Override
    public void initData() {
        super.initData();

        // If building the image throws, the error is only logged and mImage is left unassigned, so
        // the share calls pass it on as it stands.
        try {
            mImage = new UMImage(this ,getIntent().getByteArrayExtra("share_byte"));
        } catch (Exception e) {
            LogMgr.e(TAG ,e);
        }
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();

        mShareQZoneBtn = (TextView) getShareQZoneBtn();
        mShareQZoneBtn.setText("QQ好友");
        mShareQZoneBtn.setCompoundDrawablesWithIntrinsicBounds(null ,getResources().getDrawable(R.mipmap.share_qq_icon) ,null ,null);
    }

    @Override
    public void onClick(View v) {

        super.onClick(v);

        // Runs after super.onClick and compares by identity against the relabelled button, so only
        // that view triggers the QQ post.
        if(v == mShareQZoneBtn){
            shareToQQ();
        }
    }

    @Override
    protected void shareToWx() {
        super.shareToWx();

        UMSocialShareUtil.postShare(SHARE_MEDIA.WEIXIN ,this ,mImage ,getUmShareListener());
    }

    @Override
    protected void shareToSina() {
        // If the SINA client is missing, the popup shows a hint and closes without posting, and
        // the base shareToSina is never called.
        if(!isInstallShareSoft(SHARE_MEDIA.SINA)){
            showToast("请您安装新浪微博客户端后再试");
            finish();
            return;
        }

        UMSocialShareUtil.postShare(SHARE_MEDIA.SINA ,this ,mImage ,getUmShareListener());
    }

    @Override
    protected void shareToQQ() {
        super.shareToQQ();

        UMSocialShareUtil.postShare(SHARE_MEDIA.QQ ,this ,mImage ,getUmShareListener());
    }

    @Override
    protected void shareToWxFriend() {
        super.shareToWxFriend();

        UMSocialShareUtil.postShare(SHARE_MEDIA.WEIXIN_CIRCLE ,this ,mImage ,getUmShareListener());
    }

    @Override
    public void shareSuccess() {
        super.shareSuccess();

        ToastUtil.makeToast("分享成功");
    }

}
