/*
 * Share popup for a live item: it reads the URL, title and text from the intent and sends them
 * with one fixed image through ShareStats to WeChat, WeChat moments, Sina Weibo or QQ. The
 * parent's QZone button is relabelled as a QQ friends button, its clicks are routed to shareToQQ,
 * and all other clicks fall through to the parent.
 */
package com.ixtetix.app.activity.popup;

import android.view.View;
import android.widget.TextView;

import com.ixtetix.app.R;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import lib.self.LogMgr;
import lib.um.share.ShareStats;

public class LiveSharePopup extends SharePopup {

    /**
     * Filled from the "live_url", "live_title" and "live_content" extras in initData, and every
     * share method passes them on unchanged.
     */
    private String liveUrl;

    private String liveTitle;

    private String liveContent;

    @Override
    public void initData() {
        super.initData();
        liveUrl = getIntent().getStringExtra("live_url");
        liveTitle = getIntent().getStringExtra("live_title");
        liveContent = getIntent().getStringExtra("live_content");

        LogMgr.d(TAG, liveUrl);
        LogMgr.d(TAG, liveTitle);
        LogMgr.d(TAG, liveContent);
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();

        // Taken after super.setViewsValue so the parent's own setup of the button runs first; the
        // field then lets onClick recognise it.
        shareQQButton = (TextView) getShareQZoneBtn();
        shareQQButton.setText("分享到QQ朋友");
        shareQQButton.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.share_qq_icon), null, null);
    }

    private TextView shareQQButton;

    @Override
    public void onClick(View v) {
        // Compared by reference with the relabelled button, so its click shares to QQ rather than
        // taking the parent's handling.
        if (v == shareQQButton) {
            shareToQQ();
        } else {
            super.onClick(v);
        }
    }

    @Override
    protected void shareToWx() {
        ShareStats.share(SHARE_MEDIA.WEIXIN, LiveSharePopup.this, liveTitle, liveContent, liveUrl, new UMImage(this, R.mipmap.share_icon_live));
    }

    @Override
    protected void shareToSina() {
        ShareStats.share(SHARE_MEDIA.SINA, LiveSharePopup.this, liveTitle, liveContent, liveUrl, new UMImage(this, R.mipmap.share_icon_live));
    }

    @Override
    protected void shareToQQ() {
        ShareStats.share(SHARE_MEDIA.QQ, LiveSharePopup.this, liveTitle, liveContent, liveUrl, new UMImage(this, R.mipmap.share_icon_live));
    }

    @Override
    protected void shareToWxFriend() {
        ShareStats.share(SHARE_MEDIA.WEIXIN_CIRCLE, LiveSharePopup.this, liveTitle, liveContent, liveUrl, new UMImage(this, R.mipmap.share_icon_live));
    }

}
