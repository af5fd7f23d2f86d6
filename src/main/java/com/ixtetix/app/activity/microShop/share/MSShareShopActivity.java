/*
 * Lets the signed-in user share a link to their micro-shop home page, with editable text, to
 * several SHARE_MEDIA targets, by SMS, or by copying it to the clipboard. findViews binds the
 * avatar and text views. setViewsValue fills them from the stored UserModel and registers six
 * click targets. onClick then builds the image, link, title and body for each target and posts
 * them through UMSocialShareUtil.
 */
package com.ixtetix.app.activity.microShop.share;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.ixtetix.app.R;
import com.ixtetix.app.model.UserModel;
import com.ixtetix.app.network.UrlUtil;
import com.ixtetix.app.sp.SpUser;
import com.ixtetix.app.utils.CacheUtil;
import com.ixtetix.app.utils.Utils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;

import lib.hd.activity.base.BaseActivity;
import lib.self.network.image.NetworkImageView;
import lib.self.network.image.renderer.CircleRenderer;
import lib.self.utils.TextUtil;
import lib.self.utils.Util;
import lib.um.share.UMSocialShareUtil;

public class MSShareShopActivity extends BaseActivity{

    protected NetworkImageView mIvIcon;
    protected EditText mEtContent;

    @Override
    public int getContentViewId() {
        return R.layout.activity_ms_share;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();

        getTitleBar().addTextViewMid(R.string.titlebar_ms_share_shop);
    }

    @Override
    public void findViews() {
        mIvIcon = (NetworkImageView) findViewById(R.id.ms_share_iv_icon);
        mEtContent = (EditText) findViewById(R.id.ms_share_et_content);
    }

    @Override
    public void setViewsValue() {
        setOnClickListener(R.id.ms_share_tv_wx);
        setOnClickListener(R.id.ms_share_tv_wx_friend);
        setOnClickListener(R.id.ms_share_tv_sina);
        setOnClickListener(R.id.ms_share_tv_qzone);
        setOnClickListener(R.id.ms_share_tv_msg);
        setOnClickListener(R.id.ms_share_tv_copy);

        // The avatar is drawn as a circle, with the default avatar icon as a placeholder. The edit
        // box is prefilled with the user's remark, which can be changed before sharing.
        mIvIcon.load(SpUser.getInstance().getUserModel().getAvatar_img() ,R.mipmap.icon_avatar_default ,new CircleRenderer());
        mEtContent.setText(SpUser.getInstance().getUserModel().getRemark());
    }

    @Override
    public void onClick(View v) {

        String content = mEtContent.getText().toString();

        // Every click handled here is refused while the text box is empty, including copy and SMS,
        // which do not use the title.
        if(TextUtil.isEmpty(content)){
            showToast("请填写分享内容");
            return;
        }

        UserModel model = SpUser.getInstance().getUserModel();

        // Looks in the bitmap cache for a file named by the hash code of the avatar URL string. If
        // no such file exists, the app's share logo is used instead.
        File file = new File(CacheUtil.getBmpCacheDir() ,String.valueOf(model.getAvatar_img().hashCode()));

        UMImage image;

        if(file.exists()){
            image = new UMImage(this ,file);
        } else {
            image = new UMImage(this ,R.mipmap.app_logo_share);
        }

        // For example, u=42 and theme=3 give the domain followed by
        // home/home_page?u=42&preview=0&theme=3.
        String url = UrlUtil.getDomainName() + "home/home_page?u=" + model.getU() + "&preview=0&theme=" + model.getTheme();

        String title = model.getName();

        switch (v.getId()){
            case R.id.ms_share_tv_wx://微信好友
                UMSocialShareUtil.postShare(SHARE_MEDIA.WEIXIN ,this ,title + "的信贷微店" ,content ,url ,image);
                break;
            case R.id.ms_share_tv_wx_friend://微信朋友圈
                // The WEIXIN_CIRCLE target gets the user's text as both its title and its body.
                UMSocialShareUtil.postShare(SHARE_MEDIA.WEIXIN_CIRCLE ,this ,content ,content ,url ,image);
                break;
            case R.id.ms_share_tv_qzone://QQ空间
                UMSocialShareUtil.postShare(SHARE_MEDIA.QZONE ,this ,title + "的信贷微店" ,content ,url ,image);
                break;
            case R.id.ms_share_tv_sina://新浪微博
                // The SINA post has an empty title and puts the text, the link and a fixed
                // sign-off together in the body.
                UMSocialShareUtil.postShare(SHARE_MEDIA.SINA ,this ,"" ,content + url + "分享自@信贷圈" ,url ,image);
                break;
            case R.id.ms_share_tv_msg://短信
                Utils.sendMsg(null ,content + " " + url);
                break;
            case R.id.ms_share_tv_copy://复制
                // Only the link is copied; the typed text is left out.
                Util.copyToClipboard(url);
                showToast("已复制到粘贴板上");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
