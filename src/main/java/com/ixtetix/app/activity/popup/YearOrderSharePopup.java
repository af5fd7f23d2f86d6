/*
 * Share popup that posts a link to a WeChat chat or to WeChat Moments through UMSocialShareUtil,
 * using the title, texts, link and avatar passed in the launching Intent. Each share method first
 * runs the parent's handling. It then uses the avatar as the thumbnail when its path ends in jpg
 * or png, and the bundled app logo otherwise. A successful share returns RESULT_OK and closes the
 * popup.
 */
package com.ixtetix.app.activity.popup;

import android.view.View;
import android.widget.LinearLayout;

import com.ixtetix.app.R;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import lib.um.share.UMSocialShareUtil;

public class YearOrderSharePopup extends SharePopup {

    /**
     * Content area of the layout; a tap on it closes the popup.
     */
    private LinearLayout mLayoutContent;

    private String mWxContent;
    private String mWxCiecleContent;
    private String mAvatar;
    private String mUrl;
    private String mTitle;

    @Override
    public int getContentViewId() {
        return R.layout.popup_check_in_share;
    }

    @Override
    public void initData() {
        super.initData();

        mUrl = getIntent().getStringExtra("url");
        mTitle = getIntent().getStringExtra("title");

        mWxContent = getIntent().getStringExtra("share_wx_content");
        mWxCiecleContent = getIntent().getStringExtra("share_wx_circle_content");
        mAvatar = getIntent().getStringExtra("avatar");
    }


    @Override
    public void findViews() {
        super.findViews();
        mLayoutContent = (LinearLayout) findViewById(R.id.share_layout_content);
    }

    @Override
    public void onClick(View v) {

        // A tap on the content area finishes the popup, but the click is still passed to the
        // parent handler afterwards.
        if (v == mLayoutContent)
            finish();

        super.onClick(v);
    }

    @Override
    protected void shareToWx() {
        super.shareToWx();

        // The extension check only chooses between the remote avatar and the bundled logo; the
        // title, chat text and link are the same in both branches.
        if(mAvatar.endsWith("jpg") || mAvatar.endsWith("png"))
            UMSocialShareUtil.postShare(SHARE_MEDIA.WEIXIN, YearOrderSharePopup.this, mTitle, mWxContent, mUrl, new UMImage(YearOrderSharePopup.this, mAvatar), getUmShareListener());
        else
            UMSocialShareUtil.postShare(SHARE_MEDIA.WEIXIN, YearOrderSharePopup.this, mTitle, mWxContent, mUrl, new UMImage(YearOrderSharePopup.this, R.mipmap.app_logo_share), getUmShareListener());
    }

    @Override
    protected void shareToWxFriend() {
        super.shareToWxFriend();

        // The Moments share uses the circle text as both the title and the description.
        if(mAvatar.endsWith("jpg") || mAvatar.endsWith("png"))
            UMSocialShareUtil.postShare(SHARE_MEDIA.WEIXIN_CIRCLE, YearOrderSharePopup.this, mWxCiecleContent, mWxCiecleContent, mUrl, new UMImage(YearOrderSharePopup.this, mAvatar), getUmShareListener());
        else
            UMSocialShareUtil.postShare(SHARE_MEDIA.WEIXIN_CIRCLE, YearOrderSharePopup.this, mWxCiecleContent, mWxCiecleContent, mUrl, new UMImage(YearOrderSharePopup.this, R.mipmap.app_logo_share), getUmShareListener());
    }

    @Override
    public void shareSuccess() {
        // Reports success to the caller before closing.
        setResult(RESULT_OK);
        finish();
    }
}
