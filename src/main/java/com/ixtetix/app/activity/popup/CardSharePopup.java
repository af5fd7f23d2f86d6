/*
 * Shares a single image, whose link arrives as the "url" extra, to WeChat chat or moments through
 * the Umeng share helper. It builds on SharePopup: each share hook calls the parent first, then
 * posts the image with the parent's share listener. The success and cancel callbacks add a toast
 * after the parent's handling.
 */
package com.ixtetix.app.activity.popup;

import android.view.View;
import android.widget.LinearLayout;

import com.ixtetix.app.R;
import com.umeng.socialize.bean.SHARE_MEDIA;

import lib.self.utils.TextUtil;
import lib.self.utils.ToastUtil;
import lib.um.share.UMSocialShareUtil;

/**
 * 分享
 */
public class CardSharePopup extends SharePopup {

    private final static int SHARE_WX = 1;
    private final static int SHARE_WXCIRCLE = 2;
    private LinearLayout mLayoutContent;

    private String imageUrl;


    @Override
    public int getContentViewId() {
        return R.layout.popup_check_in_share;
    }

    @Override
    public void findViews() {
        super.findViews();
        mLayoutContent = (LinearLayout) findViewById(R.id.share_layout_content);
    }

    @Override
    public void initData() {
        super.initData();
        imageUrl  = getIntent().getStringExtra("url");
    }

    @Override
    public void onClick(View view) {
        // Tapping the content area closes the popup, but the click still goes on to the parent
        // handler afterwards.
        if (view == mLayoutContent) {
            finish();
        }
        super.onClick(view);
    }

    @Override
    protected void shareToWx() {
        super.shareToWx();
        UMSocialShareUtil.postShare(SHARE_MEDIA.WEIXIN,this,imageUrl, getUmShareListener());
    }

    @Override
    protected void shareToWxFriend() {
        super.shareToWxFriend();
        // Only the moments path checks for an empty link; when it is empty, it toasts and closes
        // instead of posting.
        if (TextUtil.isEmpty(imageUrl)) {
            ToastUtil.makeToast("分享图片链接不能为空");
            finish();
        } else {
            UMSocialShareUtil.postShare(SHARE_MEDIA.WEIXIN_CIRCLE,this,imageUrl, getUmShareListener());
        }

    }


    @Override
    public void shareSuccess() {
        super.shareSuccess();
        ToastUtil.makeToast("分享成功");
    }

    @Override
    public void shareCancel() {
        super.shareCancel();
        ToastUtil.makeToast("分享取消");
    }

}
