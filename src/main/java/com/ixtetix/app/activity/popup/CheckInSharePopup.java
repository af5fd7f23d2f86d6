/*
 * Shares a titled link card to WeChat chat or moments, reading url, title, content and avatar from
 * the launching intent in initData. Each share hook calls the parent SharePopup first, then posts
 * through the Umeng helper with the parent's listener. On success it publishes a refresh_user_info
 * notice through GlobalNotifier after the parent's handling.
 */
package com.ixtetix.app.activity.popup;

import android.view.View;
import android.widget.LinearLayout;

import com.ixtetix.app.R;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import lib.hd.notify.GlobalNotifier;
import lib.um.share.UMSocialShareUtil;

public class CheckInSharePopup extends SharePopup {

    private String mUrl;
    private String mTitle;
    private String mContent;
    private String mAvatar;

    private LinearLayout mLayoutContent;

    @Override
    public int getContentViewId() {
        return R.layout.popup_check_in_share;
    }

    @Override
    public void initData() {
        super.initData();
        mUrl = getIntent().getStringExtra("url");
        mTitle = getIntent().getStringExtra("title");
        mContent = getIntent().getStringExtra("content");
        mAvatar = getIntent().getStringExtra("avatar");
    }

    @Override
    public void findViews() {
        super.findViews();
        mLayoutContent = (LinearLayout) findViewById(R.id.share_layout_content);
    }

    @Override
    public void onClick(View view) {
        if (view == mLayoutContent) {
            finish();
        }
        super.onClick(view);
    }

    @Override
    protected void shareToWx() {
        super.shareToWx();
        // The avatar is used as the thumbnail only when its text ends in jpg or png, for example
        // ".../a.png"; any other ending falls back to the bundled share logo.
        if (mAvatar.endsWith("jpg") || mAvatar.endsWith("png")){
            UMSocialShareUtil.postShare(SHARE_MEDIA.WEIXIN,this,mTitle,mContent,mUrl,
                    new UMImage(this,mAvatar),getUmShareListener());
        }else {
            UMSocialShareUtil.postShare(SHARE_MEDIA.WEIXIN,this,mTitle,mContent,mUrl,
                    new UMImage(this, R.mipmap.app_logo_share),getUmShareListener());
        }
    }

    @Override
    protected void shareToWxFriend() {
        super.shareToWxFriend();
        if (mAvatar.endsWith("jpg") || mAvatar.endsWith("png")){
            // Moments posts pass the title in both the title and content slots, so mContent is
            // used only for chat shares.
            UMSocialShareUtil.postShare(SHARE_MEDIA.WEIXIN_CIRCLE,this,mTitle,mTitle,mUrl,
                    new UMImage(this,mAvatar),getUmShareListener());
        }else {
            UMSocialShareUtil.postShare(SHARE_MEDIA.WEIXIN_CIRCLE,this,mTitle,mTitle,mUrl,
                    new UMImage(this, R.mipmap.app_logo_share),getUmShareListener());
        }
    }

    @Override
    public void shareSuccess() {
        super.shareSuccess();
        GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.refresh_user_info);
    }
    
}
