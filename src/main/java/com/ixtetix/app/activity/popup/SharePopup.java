/*
 * Share sheet that supplies fixed share settings to BaseSharePopup and overrides each platform's
 * handler. Every handler first stops with a toast and finishes when the running package name is
 * not the release one, then stops the same way when the target client is not installed. Only the
 * Sina handler goes on to post through UMSocialShareUtil. Closing the popup also sets result code
 * 99 with a false data extra.
 */
package com.ixtetix.app.activity.popup;

import android.content.Intent;

import com.ixtetix.app.App;
import com.ixtetix.app.R;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import lib.hd.activity.share.BaseSharePopup;
import lib.self.utils.TextUtil;
import lib.um.share.UMSocialShareUtil;

public class SharePopup extends BaseSharePopup {

    /**
     * An empty title and empty content are what BaseSharePopup receives from these hooks; the Sina
     * post reads them back through getShareTitle and getShareContent.
     */
    @Override
    protected String initShareTitle() {
        return "";
    }

    @Override
    protected String initShareContent() {
        return "";
    }

    @Override
    protected String initTargetUrl() {
        return "http://www.loanapp.example/h5/app/index.html";
    }

    @Override
    protected int initShareImageResId() {
        return R.mipmap.app_logo_share;
    }

    @Override
    protected void shareToQQ() {
        // Any package name other than com.ixtetix.app fails this check, and the toast tells the
        // user that the test build does not support sharing yet.
        if (!App.ct().getPackageName().equals("com.ixtetix.app")) {
            showToast("测试版暂不支持分享");
            finish();
            return;
        }
        if (!isInstallShareSoft(SHARE_MEDIA.QQ)) {
            showToast("请您安装QQ客户端后再试");
            finish();
            return;
        }
    }

    @Override
    protected void shareToQZone() {
        if (!App.ct().getPackageName().equals("com.ixtetix.app")) {
            showToast("测试版暂不支持分享");
            finish();
            return;
        }
        // Qzone sharing depends on the QQ client, so it runs the same install check as shareToQQ.
        if (!isInstallShareSoft(SHARE_MEDIA.QQ)) {
            showToast("请您安装QQ客户端后再试");
            finish();
            return;
        }
    }

    @Override
    protected void shareToSina() {
        if (!App.ct().getPackageName().equals("com.ixtetix.app")) {
            showToast("测试版暂不支持分享");
            finish();
            return;
        }
        if (!isInstallShareSoft(SHARE_MEDIA.SINA)) {
            showToast("请您安装新浪微博客户端后再试");
            finish();
            return;
        }
        String url;
        // The Sina link falls back to the common target URL whenever getSinaUrl is empty.
        if (TextUtil.isEmpty(getSinaUrl())) {
            url = getTargetUrl();
        } else {
            url = getSinaUrl();
        }
        // The image comes from getmShareImageData, and share callbacks go to the listener from
        // getUmShareListener.
        UMSocialShareUtil.postShare(SHARE_MEDIA.SINA, this, getShareTitle(), getShareContent(), url, new UMImage(this, getmShareImageData()), getUmShareListener());
    }

    @Override
    protected void shareToWx() {
        if (!App.ct().getPackageName().equals("com.ixtetix.app")) {
            showToast("测试版暂不支持分享");
            finish();
            return;
        }
        if (!isInstallShareSoft(SHARE_MEDIA.WEIXIN)) {
            showToast("请您安装微信客户端后再试");
            finish();
            return;
        }
    }

    @Override
    protected void shareToWxFriend() {
        if (!App.ct().getPackageName().equals("com.ixtetix.app")) {
            showToast("测试版暂不支持分享");
            finish();
            return;
        }
        if (!isInstallShareSoft(SHARE_MEDIA.WEIXIN)) {
            showToast("请您安装微信客户端后再试");
            finish();
            return;
        }
    }

    @Override
    protected void finishPopu() {
        super.finishPopu();
        Intent intent = new Intent();
        // Callers get result code 99, which is neither RESULT_OK nor RESULT_CANCELED, with data
        // set to false.
        intent.putExtra("data", false);
        setResult(99, intent);
    }
}
