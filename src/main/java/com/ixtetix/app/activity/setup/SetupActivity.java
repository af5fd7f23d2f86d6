/*
 * Builds the settings screen: it shows optional badge dots and an envelope icon from values cached
 * in SpUser and SpOauth, sends each row tap to another screen or a web page, and handles logout.
 * Logout starts with a confirm dialog and then a POST. onNetworkResponse parses the reply into a
 * BaseModel, and onNetworkSuccess then either clears the user session and closes the screen or
 * shows a failure toast. The loading dialog shown before the request is dismissed on success, on
 * failure, on error and on pause.
 */
package com.ixtetix.app.activity.setup;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.ixtetix.app.R;
import com.ixtetix.app.activity.dialog.RedEnvelopeDialogActivity;
import com.ixtetix.app.activity.user.FindPwdActivity;
import com.ixtetix.app.activity.webview.WebViewActivity;
import com.ixtetix.app.dialog.GlobalDialog;
import com.ixtetix.app.dialog.base.BaseDialog;
import com.ixtetix.app.model.RedEnvelopesModel;
import com.ixtetix.app.network.UrlUtil;
import com.ixtetix.app.newNetWork.JsonParserUtil;
import com.ixtetix.app.newNetWork.NetworkRequestUtils;
import com.ixtetix.app.sp.SpConfig;
import com.ixtetix.app.sp.SpUser;
import com.ixtetix.app.utils.DialogUtil;
import com.ixtetix.app.utils.Utils;

import lib.hd.activity.base.BaseActivity;
import lib.hd.model.BaseModel;
import lib.hd.notify.GlobalNotifier;
import lib.hd.oauth.SpOauth;
import lib.network.bean.NetworkResponse;
import lib.network.error.NetError;
import lib.self.LogMgr;
import lib.self.network.image.NetworkImageView;

import org.json.JSONException;
import org.json.JSONObject;

public class SetupActivity extends BaseActivity {

    /**
     * Badge on the feedback row, shown while SpOauth's msg_count is above zero.
     */
    private ImageView mFeedBackRedDot;
    /**
     * Badge on the version row, shown only when is_show_version_red_dot equals 1.
     */
    private ImageView mVersionRedDot;
    /**
     * Envelope icon, loaded from the cached red_icon URL and visible only while the cached
     * red_setup value is the string "0".
     */
    private NetworkImageView mIvRedPacket;

    @Override
    public int getContentViewId() {
        return R.layout.activity_setup;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initTitleBar() {
        getTitleBar().setBackgroundColor(getResources().getColor(R.color.white));
        getTitleBar().addBackIcon(R.drawable.titlebar_balk_back, this);
        getTitleBar().addTextViewMid(R.string.titlebar_setup, getResources().getColor(R.color.text_333));
    }

    @Override
    public void findViews() {
        mFeedBackRedDot = (ImageView) findViewById(R.id.setup_iv_feedbak_red_dot);
        mVersionRedDot = (ImageView) findViewById(R.id.setup_iv_version_red_dot);
        mIvRedPacket = (NetworkImageView) findViewById(R.id.img_ren_packet);
    }

    @Override
    public void setViewsValue() {
        // The icon is loaded only for a non-empty URL; an empty string leaves the view without an
        // image.
        String url = SpUser.getInstance().getString("red_icon");
        if (!"".equals(url) && url != null) {
            mIvRedPacket.load(url);
        }
        // The cached model decides visibility: a null model, or any red_setup value other than
        // "0", hides the icon. A red_setup notification can also hide it later.
        RedEnvelopesModel.BegListModel list = (RedEnvelopesModel.BegListModel) SpUser.getInstance().getSerializable("Red_Envelopes");
        if (list != null && "0".equals(list.getRed_setup())) {
            showView(mIvRedPacket);
        } else {
            goneView(mIvRedPacket);
        }
        // Each id registered here is routed by the switch in onClick.
        setOnClickListener(R.id.setup_layout_about);
        setOnClickListener(R.id.setup_layout_change_pwd);
        setOnClickListener(R.id.setup_layout_feedback);
        setOnClickListener(R.id.setup_layout_market);
        setOnClickListener(R.id.setup_tv_logout);
        setOnClickListener(R.id.img_ren_packet);

        //协议类

        setOnClickListener(R.id.setup_layout_agreement);
        setOnClickListener(R.id.setup_layout_private_policy);
        setOnClickListener(R.id.setup_layout_private_nuo);

        // Any positive count, for example 3, shows the dot; a count of 0 or below hides it.
        if (SpOauth.getInstance().getInt("msg_count") > 0) {
            showView(mFeedBackRedDot);
        } else {
            goneView(mFeedBackRedDot);
        }

        if (SpOauth.getInstance().getInt("is_show_version_red_dot") == 1) {
            showView(mVersionRedDot);
        } else
            goneView(mVersionRedDot);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the envelope dialog with the name of red_setup passed as the what_red_bag
            // extra; onGlobalNotify hides this icon when a red_setup notification arrives.
            case R.id.img_ren_packet: {

                Intent intent = new Intent(this, RedEnvelopeDialogActivity.class);
                intent.putExtra("what_red_bag", GlobalNotifier.TNotifyType.red_setup.toString());
                startActivity(intent);
            }
            break;
            case R.id.setup_layout_about:
                startActivity(AboutActivity.class);
                break;

            case R.id.setup_layout_private_policy: {
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("title", "隐私政策");
                intent.putExtra("url", UrlUtil.privacy_policy_url);
                startActivity(intent);
            }

            break;

            // The page URL is the fixed base plus the path cached under agreement_url; an empty
            // cached path opens the base URL unchanged.
            case R.id.setup_layout_private_nuo: {
                String agreementPath = SpConfig.getInstance().getString("agreement_url");

                String promiseUrl = UrlUtil.privacy_nuo_url + agreementPath;
                LogMgr.e("url承诺书", promiseUrl);
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("title", "承诺书(信贷员版)");
                intent.putExtra("url", promiseUrl);
                startActivity(intent);
            }

            break;


//          用户协议
            case R.id.setup_layout_agreement: {
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("title", "信贷圈平台服务协议");
                intent.putExtra("url", UrlUtil.agreement_url);
                startActivity(intent);
            }
            break;
            // Reuses the password recovery screen, passing set_psd "1" as an extra.
            case R.id.setup_layout_change_pwd: {
                Intent intent = new Intent(this, FindPwdActivity.class);
                intent.putExtra("set_psd", "1");
                startActivity(intent);
            }
            break;
            case R.id.setup_layout_feedback:
                startActivity(NewFeedbackActivity.class);
                break;
            case R.id.setup_layout_market:
                startActivity(SetupMarketActivity.class);
                break;
            // Logout asks for confirmation first. Only the confirm event sends the request; cancel
            // or any other event leaves the user signed in.
            case R.id.setup_tv_logout:

                GlobalDialog dialog = DialogUtil.getDoubleBtnDialog(this,
                        getString(R.string.dialog_content_logout),
                        getString(R.string.dialog_cancel),
                        getString(R.string.dialog_confirm));

                dialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(BaseDialog.TDialogClickEvent event) {

                        switch (event) {
                            case confirm:
                                showLoadingDialog();
                                // Action id 14 is passed on to onNetworkResponse and
                                // onNetworkSuccess, which treat every action the same way; this is
                                // the only request the screen sends.
                                exeNetworkRequest(14, NetworkRequestUtils.generalPost("/xdq/auth/login_out"));
                                break;
                            default:
                                break;
                        }
                    }
                });
                break;
        }

    }

    /**
     * Keeps the badges in sync while the screen is open: the feedback dot hides once the stored
     * count drops to 0 or below, and the envelope icon hides after a red_setup notification.
     */
    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object obj) {
        super.onGlobalNotify(type, obj);

        if (type == GlobalNotifier.TNotifyType.refresh_feed_back_unread_msg) {
            if (SpOauth.getInstance().getInt("msg_count") <= 0) {
                goneView(mFeedBackRedDot);
            }
        } else if (type == GlobalNotifier.TNotifyType.red_setup) {
            goneView(mIvRedPacket);
        }
    }

    /**
     * Turns the logout reply into a BaseModel passed to getGlobalDetailObject, whose isSucceed
     * result onNetworkSuccess reads later. When a data part is returned, its access_token replaces
     * the stored token. A data object without access_token throws JSONException, which is logged,
     * and the model is still returned, so the outcome rests on its status alone.
     */
    @Override
    public Object onNetworkResponse(int actionId, NetworkResponse nr) {
        BaseModel baseModel = new BaseModel();
        try {
            String data = JsonParserUtil.getGlobalDetailObject(nr.getText(), baseModel);
            if (data != null) {
                JSONObject jsonObject = new JSONObject(data);
                SpOauth.getInstance().setToken(jsonObject.getString("access_token"));
            }
        } catch (JSONException e) {
            LogMgr.e(TAG, e);
        }
        return baseModel;
    }

    /**
     * Dismisses the loading dialog when the screen leaves the foreground; the reply handlers
     * dismiss it again when the request ends.
     */
    @Override
    public void onPause() {
        super.onPause();
        dismissLoadingDialog();
    }

    /**
     * On success the local session is cleared through Utils.userLogout and the screen closes. On
     * failure the user stays signed in and sees a retry hint.
     */
    @Override
    public void onNetworkSuccess(int actionId, Object actionResponse) {

        BaseModel baseModel = (BaseModel) actionResponse;
        if (baseModel.isSucceed()) {
            dismissLoadingDialog();
            showToast("您当前账号已经退出，请重新登录");
            Utils.userLogout();
            finish();
        } else {
            dismissLoadingDialog();
            showToast("退出失败，请检查网络后重试！");
        }
    }

    /**
     * Transport errors show the same failure toast as a failed status, after the base class has
     * handled the error.
     */
    @Override
    public void onNetworkError(int actionId, NetError error) {
        super.onNetworkError(actionId, error);
        dismissLoadingDialog();
        showToast("退出失败，请检查网络后重试！");
    }
}
