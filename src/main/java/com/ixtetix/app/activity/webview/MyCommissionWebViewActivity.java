/*
 * Shows a web page in one of two modes chosen by an int extra: mode 0 adds a withdraw button to
 * the title bar, and mode 1, the withdraw page that button opens, does not. Pressing the button
 * checks the app user's verification status and either shows a dialog or, once verification has
 * passed, starts this same activity in mode 1 with the withdraw URL. Links tapped in the page are
 * never loaded in place: web links open another screen, tel links dial, and others are dropped.
 * Child screens are started with the current mode as request code, so on return the page for that
 * mode is reloaded.
 */
package com.ixtetix.app.activity.webview;

import com.ixtetix.app.utils.Utils;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import lib.self.LogMgr;
import com.ixtetix.app.App;
import com.ixtetix.app.R;
import com.ixtetix.app.activity.order.SubmitOrderActivity;
import com.ixtetix.app.activity.user.review.UserReviewInfoActivity;
import com.ixtetix.app.dialog.CommonDialog;
import com.ixtetix.app.dialog.TipDialog;
import com.ixtetix.app.dialog.base.BaseDialog;
import com.ixtetix.app.network.UrlUtil;
import lib.hd.activity.base.BaseWebViewActivity;

import java.net.MalformedURLException;
import java.net.URL;

public class MyCommissionWebViewActivity extends BaseWebViewActivity {
    /**
     * Intent extra key for the mode; it is read in initData and set when this screen launches
     * itself in withdraw mode.
     */
    private final String KExtra = "show_withdraw";
    /**
     * Lower-case URL path which, when a tapped link matches it exactly, opens the native order
     * screen instead of a web page.
     */
    private final String mEmptyPage = "/lading";

    /**
     * Mode values; each also serves as the request code for child screens, so onActivityResult
     * knows which URL to reload.
     */
    private final int mShowMyCom = 0;
    private final int mShowWithdraw = 1;

    /**
     * Current mode, 0 unless the starting intent carries another value.
     */
    int mShowWhich;

    @Override
    public void initData() {
        super.initData();
        mShowWhich = getIntent().getIntExtra(KExtra, 0);
    }

    @Override
    public void initTitleBar() {
        getTitleBar().addImageViewLeft(R.drawable.titlebar_icon_back_selector, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Only commission mode gets a withdraw action, so the withdraw screen it opens cannot open
        // another one.
        if (mShowWhich == mShowMyCom) {
            getTitleBar().addTextViewRight(getString(R.string.titlebar_withdraw)/*提现*/, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Routes on the user's verification status; any status without a case here
                    // leaves the click with no effect.
                    switch (App.getAppUser().getStatus()) {
                        // Unverified and offline users share one two-button dialog whose confirm
                        // button opens the verification form.
                        case never:// 未实名;
                        case offline:
                            CommonDialog confirmDialog = new CommonDialog(MyCommissionWebViewActivity.this);
                            confirmDialog.setTitleText("\u5c1a\u672a\u5b9e\u540d\u8ba4\u8bc1\uff01");
                            confirmDialog.setContent("\u5b9e\u540d\u8ba4\u8bc1\u5e76\u901a\u8fc7\u5ba1\u6838\u540e\uff0c\u624d\u80fd\u7ee7\u7eed\u5f53\u524d\u64cd\u4f5c");
                            confirmDialog.setPositiveText("\u5b9e\u540d\u8ba4\u8bc1");
                            confirmDialog.setNegativeText("\u4ee5\u540e\u518d\u8bf4");
                            confirmDialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
                                @Override
                                public void onDialogClick(BaseDialog.TDialogClickEvent dialogButton) {
                                    if(BaseDialog.TDialogClickEvent.confirm == dialogButton)
                                    startActivity(UserReviewInfoActivity.class);
                                }
                            });
                            confirmDialog.show();
                            break;
                        case wait:// 审核中.
                            // While verification is pending, only a single-button notice is shown,
                            // with no follow-up action.
                            TipDialog noticeDialog = new TipDialog(MyCommissionWebViewActivity.this);
                            noticeDialog.setTitleText("\u5b9e\u540d\u8ba4\u8bc1\u5ba1\u6838\u4e2d....");
                            noticeDialog.setContent("\u60a8\u7684\u5b9e\u540d\u8ba4\u8bc1\u901a\u8fc7\u540e\uff0c\u4f1a\u53d1\u9001\u901a\u77e5\u81f3\u201c\u901a\u77e5\u4e2d\u5fc3\u201d\uff0c\u8bf7\u6ce8\u610f\u67e5\u6536");
                            noticeDialog.setButtonText("\u77e5\u9053\u4e86");
                            noticeDialog.show();
                            break;
                        case pass:// 审核通过.
                            // Verified users get this same activity in withdraw mode; passing
                            // mShowWhich (0 here) as request code makes onActivityResult reload
                            // the commission page when the withdraw screen closes.
                            Intent intent = new Intent(MyCommissionWebViewActivity.this, MyCommissionWebViewActivity.class);
                            intent.putExtra("js_title", true);
                            intent.putExtra(KExtra, mShowWithdraw);
                            intent.putExtra("url", UrlUtil.getHttpUrl(UrlUtil.KWithdraw));
                            startActivityForResult(intent, mShowWhich);
                            break;
                        case failed:// 审核失败.
                            // A rejected verification links to the same form as the unverified
                            // case, but with its own dialog texts.
                            CommonDialog confirmDialog1 = new CommonDialog(MyCommissionWebViewActivity.this);
                            confirmDialog1.setTitleText("\u5b9e\u540d\u8ba4\u8bc1\u672a\u901a\u8fc7\uff01");
                            confirmDialog1.setContent("\u60a8\u53ef\u4ee5\u201c\u4fee\u6539\u4fe1\u606f\u201d\u540e\uff0c\u518d\u6b21\u63d0\u4ea4\u8ba4\u8bc1");
                            confirmDialog1.setPositiveText("\u4fee\u6539\u4fe1\u606f");
                            confirmDialog1.setNegativeText("\u77e5\u9053\u4e86");
                            confirmDialog1.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
                                @Override
                                public void onDialogClick(BaseDialog.TDialogClickEvent dialogButton) {
                                    if(BaseDialog.TDialogClickEvent.confirm == dialogButton)
                                    startActivity(UserReviewInfoActivity.class);
                                }
                            });
                            confirmDialog1.show();
                            break;
                    }

                }
            });
        }
    }

    @Override
    public String getUserAgent(String defUserAgent) {
        // Keeps the WebView's default user agent unchanged.
        return defUserAgent;
    }

    @Override
    protected boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every branch returns true, so the WebView itself never loads a tapped link; this
                // method decides where each one goes.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    try {
                        URL mUrl = new URL(url);
                        String path = mUrl.getPath().toLowerCase();
                        if (path.equals(mEmptyPage)) {
                            Intent intent = new Intent(MyCommissionWebViewActivity.this, SubmitOrderActivity.class);
                            intent.putExtra("show_tab", 0);
                            // The request code is the current mode, so returning from the order
                            // screen reloads this page.
                            startActivityForResult(intent, mShowWhich);
                        } else {
                            // Any other web link opens in a separate web screen rather than
                            // replacing this page.
                            Intent intent = new Intent(MyCommissionWebViewActivity.this, WebViewActivity.class);
                            intent.putExtra("js_title", true);
                            intent.putExtra("url", url);
                            startActivityForResult(intent, mShowWhich);
                        }
                    } catch (MalformedURLException e) {
                        LogMgr.error(TAG, e);
                    }
                    return true;
                } else if (url.startsWith("tel:")) {
                    // Strips the scheme before dialing, so tel:12345 passes 12345.
                    Utils.call(url.substring("tel:".length(), url.length()));
                    return true;
                } else {
                    // Links with any other scheme are swallowed without action.
                    return true;
                }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the page for the mode that launched the child, whatever result code or data came
        // back; for example, request code 1 reloads the withdraw URL.
        if (requestCode == mShowMyCom) {
            loadUrl(UrlUtil.getHttpUrl(UrlUtil.KMyCommission));
        }else if (requestCode == mShowWithdraw) {
            loadUrl(UrlUtil.getHttpUrl(UrlUtil.KWithdraw));
        }
    }
}
