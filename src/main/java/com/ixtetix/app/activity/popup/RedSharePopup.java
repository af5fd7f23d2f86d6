/*
 * Shares a check-in or red-packet page to WeChat chat or Moments, using url, title, content and
 * avatar strings read from the launching intent. The avatar is used as the share image only when
 * it ends in jpg or png; otherwise the bundled share logo is used. On success it stores a
 * "share_success" flag in SpOauth, returns RESULT_OK and closes without the parent's success
 * handling.
 */
package com.ixtetix.app.activity.popup;

import android.view.View;
import android.widget.LinearLayout;

import com.ixtetix.app.R;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import lib.hd.oauth.SpOauth;
import lib.um.share.UMSocialShareUtil;

public class RedSharePopup extends SharePopup {

    private LinearLayout mLayoutContent;
    private String mUrl; //分享的Url
    private String mTitle; //标题
    private String mContent; //内容
    private String mAvatar; //头像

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
    public void onClick(View v) {
        // Tapping the content area closes the popup, but the click is still passed to super
        // afterwards.
        if (v == mLayoutContent) {
            finish();
        }
        super.onClick(v);
    }

    @Override
    protected void shareToWx() {
        super.shareToWx();
        // The avatar extra must be present, because a null value would throw here. The check is
        // case-sensitive: "a.png" uses the remote image, while "a.PNG" or "a.webp" falls back to
        // the app logo.
        if (mAvatar.endsWith("jpg") || mAvatar.endsWith("png")) {
            UMSocialShareUtil.postShare(SHARE_MEDIA.WEIXIN, this, mTitle, mContent, mUrl,
                    new UMImage(this, mAvatar), getUmShareListener());
        } else {
            UMSocialShareUtil.postShare(SHARE_MEDIA.WEIXIN, this, mTitle, mContent, mUrl,
                    new UMImage(this, R.mipmap.app_logo_share), getUmShareListener());
        }
    }

    @Override
    protected void shareToWxFriend() {
        super.shareToWxFriend();
        if (mAvatar.endsWith("jpg") || mAvatar.endsWith("png")) {
            // Moments gets the title as both title and content; mContent is not used on this path.
            UMSocialShareUtil.postShare(SHARE_MEDIA.WEIXIN_CIRCLE, this, mTitle, mTitle, mUrl,
                    new UMImage(this, mAvatar), getUmShareListener());
        } else {
            UMSocialShareUtil.postShare(SHARE_MEDIA.WEIXIN_CIRCLE, this, mTitle, mTitle, mUrl,
                    new UMImage(this, R.mipmap.app_logo_share), getUmShareListener());
        }
    }

    @Override
    public void shareSuccess() {
        // This skips super.shareSuccess(). It persists the flag, sets RESULT_OK with no extras and
        // closes directly.
        SpOauth.getInstance().save("share_success", true);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void shareCancel() {
        super.shareCancel();
    }
}
