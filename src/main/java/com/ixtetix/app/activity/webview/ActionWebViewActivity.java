/*
 * A web screen that can restyle its title bar from TitleBarData passed in the launching intent. It
 * keeps a list of page titles so the back button can restore the previous title. It captures a
 * base64 image payload from a special H5 URL and writes it to the image cache folder when a
 * save_img notification arrives. It may also prompt a logged-in user who has no micro shop to open
 * one. The custom title bar and title handling apply only once initData has stored
 * mTitleBarParams; without them the parent class behaviour is used.
 */
package com.ixtetix.app.activity.webview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.ixtetix.app.R;
import com.ixtetix.app.activity.microShop.MSCreateActivity;
import com.ixtetix.app.bean.DialogData;
import com.ixtetix.app.bean.TitleBarData;
import com.ixtetix.app.dialog.GlobalDialog;
import com.ixtetix.app.dialog.base.BaseDialog;
import com.ixtetix.app.model.Extra;
import com.ixtetix.app.sp.SpConfig;
import com.ixtetix.app.sp.SpUser;
import com.ixtetix.app.utils.ActivityUtil;
import com.ixtetix.app.utils.CacheUtil;
import com.ixtetix.app.utils.DialogUtil;
import com.ixtetix.app.utils.UmengStatsUtil;

import java.io.IOException;

import lib.hd.notify.GlobalNotifier;
import lib.hd.utils.PhotoUtil;
import lib.hd.utils.TimeUtils;
import lib.self.LogMgr;
import lib.self.util.res.ResLoader;

/**
 * 类描述:动作类存WebViewActivity
 * package: com.ixtetix.app.activity.webview 
 */

public class ActionWebViewActivity extends WebViewActivity {

    /**
     * H5传过来特殊的url，保存图片
     */
    private final String KDownloadImgKey = "ixtetix://www.imageSave.com?";
    /**
     * Title bar settings read from the intent extra Extra.KTitleBarParams; null means the parent
     * class handles the title bar and titles.
     */
    private TitleBarData mTitleBarParams;
    /**
     * Image payload taken from the last save-image URL and consumed by the save_img notification;
     * cleared in finish.
     */
    private String mBase64;
    /**
     * Middle title colour; -1 when no colour was supplied, and passed as-is to addTextViewMid.
     */
    private int mMiddleTextColor;
    /**
     * Request code compared in onActivityResult to recognise a share result.
     */
    public final static int KShareRequestCode = 99;

    @Override
    public void initTitleBar() {
        if (null != mTitleBarParams) {
            if( mIsGoneTitle )
                getTitleBar().gone();
            else {
                // A missing key or a stored -1 falls back to R.color.blue; any other value is used
                // as the colour resource.
                int backgroud = mTitleBarParams.getInt( TitleBarData.TTitleBarData.title_bar_bg , -1 ) == -1 ? R.color.blue : mTitleBarParams.getInt( TitleBarData.TTitleBarData.title_bar_bg );
                int backIcon = mTitleBarParams.getInt( TitleBarData.TTitleBarData.title_bar_back_icon , -1 ) == -1 ? R.drawable.titlebar_icon_back_selector : mTitleBarParams.getInt( TitleBarData.TTitleBarData.title_bar_back_icon );
                mMiddleTextColor = mTitleBarParams.getInt( TitleBarData.TTitleBarData.title_bar_middle_text_color , -1 ) == -1 ? -1 : mTitleBarParams.getInt( TitleBarData.TTitleBarData.title_bar_middle_text_color );

                getTitleBar().setBackgroundColor( ResLoader.getColor( backgroud ) );

                getTitleBar().addImageViewLeft( backIcon, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // While the error page is showing, back closes the screen instead of
                        // walking the web history.
                        if (mIsShowError && mIsUseError()) {
                            finish();
                        } else {
                            if (mIsCanGoBack) {
                                if (getWebView().canGoBack()) {
                                    getWebView().goBack();
                                    // Drops the title of the page being left, since setH5Title
                                    // adds one entry per loaded page; for example, [A, B] becomes
                                    // [A] and A is shown again.
                                    mTitleList.remove(mTitleList.size() - 1);
                                    if (null != mTvTitlebarMid && mTitleList.size() > 0 && mIsLoadJSTitle)
                                        mTvTitlebarMid.setText(mTitleList.get(mTitleList.size() - 1));
                                } else {
                                    finish();
                                }
                            } else
                                finish();
                        }
                    }
                } );

                // The middle title view is created hidden (View.GONE).
                mTvTitlebarMid = getTitleBar().addTextViewMid( mTitle, mMiddleTextColor, View.GONE );
            }
        } else
            super.initTitleBar();
    }

    @Override
    public void initData() {
        super.initData();
        mTitleBarParams = (TitleBarData)getIntent().getSerializableExtra( Extra.KTitleBarParams );
    }


    @Override
    public void setViewsValue() {
        super.setViewsValue();
        boolean isFromXdMgrHomepage = getIntent().getBooleanExtra("from_xd_mgr_homepage", false);
        boolean isShowTip = SpConfig.getInstance().getBoolean("show_create_ms_tip",true);
        // The prompt is for users opened from the manager homepage who are logged in, whose store
        // flag is false, and who have not yet dismissed the tip.
        if (isFromXdMgrHomepage && SpUser.getInstance().userIsLogin() && !SpUser.getInstance().getBoolean(SpUser.getInstance().getUserModel().getIs_store())
            && isShowTip) {
            DialogData data = new DialogData();
            data.save(DialogData.TDialogData.content,"您目前尚未开通微店。开通微店可以让同行更好地了解您的产品。");
            data.save(DialogData.TDialogData.btn_left,"暂时忽略");
            data.save(DialogData.TDialogData.btn_right,"马上开通");
            GlobalDialog dialog = DialogUtil.getDialog(this,data);
            dialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
                @Override
                public void onDialogClick(BaseDialog.TDialogClickEvent event) {
                    // Any button clears the tip flag, so the prompt appears at most once.
                    SpConfig.getInstance().save("show_create_ms_tip",false);
                    switch (event) {
                        case confirm:
                            startActivity(MSCreateActivity.class);
                            UmengStatsUtil.onUmengEvent(ActionWebViewActivity.this, "CreateVshopDuetoOtherShops");
                            break;
                        default:
                            break;
                    }
                }
            });
        }
    }

    @Override
    protected boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (super.shouldOverrideUrlLoading(view, url)) {
            return true;
        }
        LogMgr.d(TAG, "url = " + url);
        // The payload is everything after the last comma, so "…?a,b,Z" gives "Z"; with no comma,
        // lastIndexOf returns -1 and the whole URL is kept.
        if (url.startsWith(KDownloadImgKey)) {
            int index = url.lastIndexOf(",");
            mBase64 = url.substring(index + 1, url.length());
        }

        // Image URLs are still handed to ActivityUtil after their payload is captured.
        return ActivityUtil.getInstance().shouldOverrideUrlLoading(this, view, url);
    }

    @Override
    protected int getCacheMode() {
        // Pages are always fetched from the network, never from the WebView cache.
        return WebSettings.LOAD_NO_CACHE;
    }

    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType category, Object data) {
        super.onGlobalNotify(category, data);
        switch (category) {
            case save_img:
                try {
                    // The file name has second resolution, so two saves in the same second share a
                    // name.
                    String name = TimeUtils.getCurrentTime("yyyyMMddHHmmss");
                    // Decodes the payload captured in shouldOverrideUrlLoading; only IOException
                    // is caught here.
                    Bitmap bitmap = PhotoUtil.base64ToBitmap(mBase64);
                    PhotoUtil.saveBitmapByBase64(CacheUtil.getFunnyImgDir(), name, bitmap);
                    showToast("图片已保存到 " + CacheUtil.getFunnyImgDir() + " 文件夹");
                } catch (IOException e) {
                    LogMgr.e(TAG, e);
                    showToast("保存失败");
                }
                break;
            case close:
                finish();
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        mBase64 = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A share screen started with KShareRequestCode reports success as a boolean "data" extra;
        // on true the page's popsession script runs, through the network-checking loadUrl.
        if (requestCode == KShareRequestCode && data != null) {
            boolean isShare = data.getBooleanExtra("data", false);
            if (isShare) {
                loadUrl("javascript:popsession()");
            }
        }

    }

    @Override
    public void setH5Title(String title) {
        if( null == mTitleBarParams )
            super.setH5Title( title );
        else {
            // Before Android M, these two titles are treated as signs of a failed load, and the
            // local error page is shown instead.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                if (!TextUtils.isEmpty(title) && (title.equals("网页无法打开") || title.equals("找不到网页"))) {
                    loadErrorHtml();
                }
            }

            if( !mIsGoneTitle ){
                if( mIsLoadJSTitle ){
                    if( null != mTvTitlebarMid )
                        mTvTitlebarMid.setText( title );
                    else
                        mTvTitlebarMid = getTitleBar().addTextViewMid( title, mMiddleTextColor, View.GONE );
                }
                // The title is recorded whether or not it is displayed, keeping the list in step
                // with the history that the back button pops.
                mTitleList.add(title);
            }
        }
    }

}
