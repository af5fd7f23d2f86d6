/*
 * Runs the sign-in screen, which logs a user in with a phone number plus SMS code, a phone number
 * plus password, or WEIXIN authorization. findViews binds the widgets, setViewsValue wires clicks
 * and text watchers, and onClick routes each tap; login() or the auth listener then sends a
 * request whose id (10 for the code, 11 for phone login, KWxLogin for WEIXIN) picks both the
 * parsing in onNetworkResponse and the handling in onNetworkSuccess or onNetworkError. The
 * visibility of mViewCaptcha is the shared state that says which phone mode is active, and the
 * selected state of mIvAgree records agreement to the terms. A successful login stores the
 * UserModel in SpUser, opens MainActivity and finishes this screen.
 */
package com.ixtetix.app.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixtetix.app.App;
import com.ixtetix.app.R;
import com.ixtetix.app.activity.MainActivity;
import com.ixtetix.app.activity.popup.BubblePopupWindow;
import com.ixtetix.app.activity.webview.WebViewActivity;
import com.ixtetix.app.model.UserModel;
import com.ixtetix.app.network.UrlUtil;
import com.ixtetix.app.newNetWork.JsonParserUtil;
import com.ixtetix.app.newNetWork.NetworkRequestUtils;
import com.ixtetix.app.sp.SpUser;
import com.ixtetix.app.utils.ActivityUtil;
import com.ixtetix.app.utils.GsonQuick;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import lib.hd.model.BaseModel;
import lib.hd.oauth.SpOauth;
import lib.network.bean.NetworkResponse;
import lib.network.error.NetError;
import lib.self.LogMgr;
import lib.self.ex.activity.ActivityEx;
import lib.self.utils.RegexUtil;
import lib.self.utils.TextUtil;
import lib.self.views.CountDownView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;

/**
 * Every request id used here must stay in step across three places: the call to exeNetworkRequest,
 * onNetworkResponse and onNetworkSuccess.
 */
public class LoginActivity extends ActivityEx {


    /**
     * Request id for the WEIXIN verification call. Any id other than 10 and 11 falls into the
     * WEIXIN branches of onNetworkResponse and onNetworkSuccess, so a new id needs its own branch
     * there.
     */
    private final int KWxLogin = 3;
    /**
     * Built once in the static initializer and combined with the activity and the clicked view on
     * every onClick call.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;
    private EditText mEtPhone;
    private EditText mEtPassword;

    /**
     * Filled from the input fields only when login() runs, so they hold the last submitted values,
     * not live text.
     */
    private String mPhone;
    private String mPassword;

    private EditText mEtCaptcha;

    private TextView mTvForget;

    private CountDownView mCDVCaptcha;

    private View mViewCaptcha;

    private View mViewPassword;

    private TextView mTvChageLogin;

    private View mViewOnOFF;
    private ImageView mIvAgree;
    private TextView mTvPasswrodTitle;
    private View mViewPhoneTitle;

    private TextView mLoginAgreeDesc;
    /**
     * Created in initPopWindow; login() and the agree toggle show it above mIvAgree, and onPause
     * dismisses it.
     */
    private BubblePopupWindow mTopWindow;
    private UMShareAPI mShareAPI;

    /**
     * Filled by authListener.onComplete and read later in onNetworkSuccess when the WEIXIN account
     * still needs binding, so they must outlive the request.
     */
    private String mOpenId;
    private String mUnionId;

    private String mName;
    private String mIconurl;
    static {
        initJoinPoints();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_login;
    }


    /**
     * A "finish_activity" broadcast goes to local receivers both here at creation and again in
     * onResume, so it fires every time this screen returns to the front.
     */
    @Override
    public void initData() {
        Intent intent = new Intent("finish_activity");
        LocalBroadcastManager.getInstance(App.ct()).sendBroadcast(intent);
    }

    @Override
    public void findViews() {
        mEtPhone = (EditText) findViewById(R.id.login_et_phone);
        mEtPassword = (EditText) findViewById(R.id.login_et_password);
        mEtCaptcha = (EditText) findViewById(R.id.login_ev_captcha);
        mCDVCaptcha = (CountDownView) findViewById(R.id.login_dv_captcha);
        mTvPasswrodTitle = (TextView) findViewById(R.id.login_tv_password_title);
        mViewPhoneTitle = findViewById(R.id.login_tv_phone_title);
        mTvForget = (TextView) findViewById(R.id.login_forget_passwd);
        mViewCaptcha = findViewById(R.id.login_view_captcha);//登录界面验证码及获取验证码控件
        mViewPassword = findViewById(R.id.login_view_password);//登录界面密码输入框
        mTvChageLogin = (TextView) findViewById(R.id.login_tv_change_login);//登录界面快捷登录密码登录切换控件
        mViewOnOFF = findViewById(R.id.login_view_password_on_off_tag);//登录界面密码可见控件
        mLoginAgreeDesc = (TextView) findViewById(R.id.login_agree_desc);//登录界面协议描述
        mIvAgree = (ImageView) findViewById(R.id.login_code_iv_agree);//登录界面同意协议勾选控件
    }

    @Override
    public void onResume() {
        super.onResume();
        Intent intent = new Intent("finish_activity");
        LocalBroadcastManager.getInstance(App.ct()).sendBroadcast(intent);
    }
    @Override
    public void setViewsValue() {
        // A stored token equal to "" means no device token yet. Registration is then sent as
        // request 2 through its own JsonParserUtil instead of this activity's exeNetworkRequest,
        // so none of this class's request-id branches handle it.
        String token = SpOauth.getInstance().getToken();
        if("".equals(token)){//用户未登录，先获取用户token
            JsonParserUtil jsonParserUtil = new JsonParserUtil();
            jsonParserUtil.exeNetworkRequest(2, NetworkRequestUtils.registerDevice());
        }

        setOnClickListener(R.id.login_btn);
        setOnClickListener(R.id.login_forget_passwd);
        setOnClickListener(R.id.login_dv_captcha);
        setOnClickListener(R.id.login_tv_change_login);
        setOnClickListener(R.id.login_view_password_on_off);
        setOnClickListener(R.id.login_view_password_on_off_tag);

        setOnClickListener(R.id.login_code_tv_agree);
        setOnClickListener(R.id.login_code_tv_privacy);
        setOnClickListener(R.id.login_code_view_phone_delete);
        setOnClickListener(R.id.login_iv_weixin);
        setOnClickListener(R.id.login_et_phone);
        setOnClickListener(R.id.login_ev_captcha);
        setOnClickListener(R.id.login_et_password);
        setOnClickListener(R.id.login_code_iv_agree);
        // Starts with the password masked, which matches the initially unselected state of
        // mViewOnOFF checked in onClick.
        mEtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());

        // The captcha and password fields share one floating label, mTvPasswrodTitle. Each watcher
        // rewrites its text, so the label names whichever field changed last and hides when that
        // field is empty.
        mEtCaptcha.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mTvPasswrodTitle.setText("验证码");
                if (s.toString().length() > 0) {
                    showView(mTvPasswrodTitle);
                } else {
                    goneView(mTvPasswrodTitle);
                }
            }
        });
        mEtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mTvPasswrodTitle.setText("密码");
                if (s.toString().length() > 0) {
                    showView(mTvPasswrodTitle);
                } else {
                    goneView(mTvPasswrodTitle);
                }
            }
        });

        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The phone label shows only while the field has text; for example, clearing it
                // with the delete button hides the label again.
                if (s.toString().length() > 0) {
                    showView(mViewPhoneTitle);
                } else {
                    goneView(mViewPhoneTitle);
                }
            }
        });
        initPopWindow();
    }
    /**
     * Builds the agreement reminder bubble once. Its view is inflated with no parent, and
     * BubblePopupWindow hosts it.
     */
    private void initPopWindow() {
        mTopWindow = new BubblePopupWindow(this);
        LinearLayout bubbleView = (LinearLayout) getLayoutInflater().inflate(R.layout.popup_window_bubble, null);
        TextView tvContent = (TextView) bubbleView.findViewById(R.id.tvContent);
        tvContent.setText("请认真阅读");
        mTopWindow.setBubbleView(bubbleView);
    }

    @Override
    public void initTitleBar() {
        getTitleBar().addBackIcon(R.drawable.titlebar_icon_back_selector, this);
        getTitleBar().setBackgroundColor(getResources().getColor(R.color.white));
        getTitleBar().addTextViewMid("快捷登录", getResources().getColor(R.color.black));
    }

    @Override
    public void onClick(View v) {
        // The join point is built before the switch, and the finally block hands it to the click
        // aspect even if a case throws.
        JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this, v);
        try {
            switch (v.getId()) {
                case R.id.login_tv_change_login://切换登录方式
                    // A visible captcha row means code mode is active, so this branch switches to
                    // password mode, and the else branch switches back. The label is reshown only
                    // if the newly visible field already has text, because the watchers fire only
                    // when text changes.
                    if (mViewCaptcha.getVisibility() == View.VISIBLE) {
                        getTitleBar().addTextViewMid("密码登录", getResources().getColor(R.color.black));
                        mTvChageLogin.setText("验证码快捷登录");
                        mTvPasswrodTitle.setText("密码");
                        showView(mViewPassword);
                        showView(mTvForget);
                        goneView(mViewCaptcha);
                        mLoginAgreeDesc.setText("登录即表示您");
                        if (TextUtil.isEmpty(mEtPassword.getText().toString())) {
                            goneView(mTvPasswrodTitle);
                        } else {
                            showView(mTvPasswrodTitle);
                        }
                    } else {
                        getTitleBar().addTextViewMid("快捷登录", getResources().getColor(R.color.black));
                        mTvChageLogin.setText("密码登录");
                        goneView(mViewPassword);
                        goneView(mTvForget);
                        showView(mViewCaptcha);
                        mTvPasswrodTitle.setText("验证码");
                        mLoginAgreeDesc.setText("未注册用户将直接为您注册并");
                        if (TextUtil.isEmpty(mEtCaptcha.getText().toString())) {
                            goneView(mTvPasswrodTitle);
                        } else {
                            showView(mTvPasswrodTitle);
                        }
                    }
                    break;
                case R.id.login_code_tv_privacy:
                    Intent intent = new Intent(LoginActivity.this, com.ixtetix.app.activity.webview.WebViewActivity.class);
                    intent.putExtra("title", "隐私政策");
                    intent.putExtra("url", UrlUtil.privacy_policy_url);
                    startActivity(intent);
                    break;
                case R.id.login_view_password_on_off: //显示密码切换
                case R.id.login_view_password_on_off_tag: //显示密码切换
                    // Selected means visible: the toggle flips first, then
                    // HideReturnsTransformationMethod shows plain text, or
                    // PasswordTransformationMethod masks it again.
                    mViewOnOFF.setSelected(!(mViewOnOFF.isSelected()));
                    mEtPassword.setTransformationMethod(mViewOnOFF.isSelected() ? HideReturnsTransformationMethod.getInstance()
                            : PasswordTransformationMethod.getInstance());
                    break;
                case R.id.login_forget_passwd://跳转忘记密码
                    startActivity(FindPwdActivity.class);
                    break;
                case R.id.login_dv_captcha://获取验证码
                    String mobile = mEtPhone.getText().toString();
                    // The code is requested only for a valid number. No loading dialog is shown,
                    // and the countdown starts only after a successful reply in onNetworkSuccess.
                    if (checkPhone(mobile)) {
                        exeNetworkRequest(10, NetworkRequestUtils.sendVerifyCode(mEtPhone.getText().toString()));
                    }
                    break;

                case R.id.login_btn://登录
                    login();
                    break;
                case R.id.login_code_iv_agree:
                    // Selected means the terms are accepted. Unchecking brings the reminder bubble
                    // back, and checking dismisses it.
                    if (mIvAgree.isSelected()) {
                        mIvAgree.setSelected(false);
                        mTopWindow.show(mIvAgree, Gravity.TOP, 0);
                    } else {
                        mIvAgree.setSelected(true);
                        mTopWindow.dismiss();
                    }
                    break;
                case R.id.login_code_tv_agree:
                    Intent intent1 = new Intent(LoginActivity.this, WebViewActivity.class);
                    intent1.putExtra("title", "信贷圈平台服务协议");
                    intent1.putExtra("url", UrlUtil.agreement_url);
                    startActivity(intent1);
                    break;
                case R.id.login_code_view_phone_delete://删除手机号输入框
                    mEtPhone.setText("");
                    break;
                case R.id.login_iv_weixin:
                    // Auth-on-get-user-info is set on the shared UMShareAPI before
                    // getPlatformInfo, so each WEIXIN login asks the user to authorize. The result
                    // arrives in authListener.
                    mShareAPI = UMShareAPI.get(this);
                    UMShareConfig config = new UMShareConfig();
                    config.isNeedAuthOnGetUserInfo(true);
                    UMShareAPI.get(this).setShareConfig(config);
                    // Without the client installed, only a toast is shown and no request is made.
                    if (mShareAPI.isInstall(this, SHARE_MEDIA.WEIXIN)) {
                        mShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
                    } else {
                        showToast("请您安装微信客户端后再试！");
                    }
                    break;
            }
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(point);//插入此为检测点，勿删除
        }


    }

    /**
     * The checks run in a fixed order: phone format, then agreement, then the field for the
     * current mode. For example, a valid number with the box unchecked only shows the bubble, and
     * no request is sent.
     */
    private void login() {
        mPhone = mEtPhone.getText().toString();
        if (!checkPhone(mPhone)) return;

        if (!mIvAgree.isSelected()) {
            mTopWindow.show(mIvAgree, Gravity.TOP, 0);
            return;
        }
        // The mode comes from captcha-row visibility, the same state the switch-login tap flips.
        // Both modes send request 11, so one success path serves both.
        if (mViewCaptcha.getVisibility() == View.VISIBLE) {
            String captcha = mEtCaptcha.getText().toString();
            if (TextUtil.isEmpty(captcha)) {
                showToast("请填入验证码");
                return;
            }
            showLoadingDialog();
            exeNetworkRequest(11, NetworkRequestUtils.loginCode(mPhone, captcha, null, null, null, null));
        } else {
            mPassword = mEtPassword.getText().toString();
            if (!checkPassword(mPassword)) return;
            showLoadingDialog();
            exeNetworkRequest(11, NetworkRequestUtils.loginPwd(mPhone, mPassword, null, null, null, null));
        }
    }

    /**
     * Runs before onNetworkSuccess and turns the raw reply into the object that method casts.
     * Request 10 yields a plain BaseModel; all other ids yield BaseModel<UserModel>, with the
     * detail JSON parsed into UserModel by Gson.
     */
    @Override
    public Object onNetworkResponse(int reqId, NetworkResponse response) {
        LogMgr.d(TAG, response.getText());
        if (reqId == 10) {
            BaseModel globalModel = new BaseModel();
            try {
                JsonParserUtil.getGlobalDetailObject(response.getText(), globalModel);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return globalModel;
        } else {
            // A JSONException is only logged, and the partly filled result is still returned, so
            // onNetworkSuccess decides from isSucceed on whatever was parsed.
            if (11 == reqId) {
                BaseModel<UserModel> result = new BaseModel<>();
                try {
                    String detail = JsonParserUtil.getGlobalDetailObject(response.getText(), result);
                    UserModel temp = GsonQuick.toObject(detail, UserModel.class);
                    result.setData(temp);
                } catch (JSONException e) {
                    LogMgr.e(TAG, e);
                }
                return result;
            } else {
                BaseModel<UserModel> result = new BaseModel<>();
                try {
                    String detail = JsonParserUtil.getGlobalDetailObject(
                            response.getText(), result);
                    UserModel temp = GsonQuick.toObject(detail,
                            UserModel.class);
                    result.setData(temp);
                } catch (JSONException e) {
                    LogMgr.e(TAG, e);
                }
                return result;
            }
        }
    }

    @Override
    public void onNetworkSuccess(int reqId, Object data) {
        dismissLoadingDialog();
        if (reqId == 10) {
            dismissLoadingDialog();
            BaseModel globalModel = (BaseModel) data;
            // The countdown on the get-code button starts only when the server reports success.
            // The server's message is toasted in both cases.
            boolean isOK = globalModel.isSucceed();
            if (isOK) {
                mCDVCaptcha.start();
            }
            showToast(globalModel.getError());
        } else if (reqId == 11) {
            BaseModel<UserModel> globalModel = (BaseModel<UserModel>) data;
            if (globalModel.isSucceed()) {
                initUserData(globalModel.getData());
            } else {
                showToast(globalModel.getError());
            }
        } else {
            BaseModel<UserModel> globalModel = (BaseModel<UserModel>) data;
            if (globalModel.isSucceed()) {
                UserModel model = globalModel.getData();
                // A wx_user_status of 1 means the WEIXIN account can log in at once. Any other
                // value opens WxLoginActivity with the authorization data, whose extra keys
                // (including "wx_opnenid" as spelled) the receiving screen must read under the
                // same names.
                if (model.getWx_user_status() == 1) {
                    initUserData(globalModel.getData());
                } else {
                    Intent intent = new Intent(LoginActivity.this, WxLoginActivity.class);
                    intent.putExtra("wx_opnenid", mOpenId);
                    intent.putExtra("wx_unionid", mUnionId);
                    intent.putExtra("wx_name", mName);
                    intent.putExtra("wx_iconurl", mIconurl);
                    startActivity(intent);
                }
            } else {
                showToast(globalModel.getError());
            }
        }
    }

    /**
     * Stores the user before navigation, so MainActivity can read it from SpUser as soon as it
     * starts.
     */
    private void initUserData(UserModel mUserModel) {
        SpUser.getInstance().setUserModel(mUserModel);
        handleLoginSuccess();
    }

    @Override
    public void onNetworkError(int reqId, NetError error) {
        super.onNetworkError(reqId, error);
        dismissLoadingDialog();
        if (reqId == 10) {
            showToast("获取验证码失败");
        } else {
            showToast("登录失败");
        }
    }

    /**
     * UMShareAPI must receive the result first so that its SDK can finish an authorization in
     * progress. After that, any child screen returning RESULT_OK, whatever its request code, is
     * treated as a completed login.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case Activity.RESULT_OK:
                handleLoginSuccess();
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        UMShareAPI.get(this).onSaveInstanceState(outState);
    }

    /**
     * WEIXIN authorization callbacks. Only onComplete continues the login; errors and cancellation
     * just show a long toast.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            mOpenId = data.get("openid");
            mUnionId = data.get("unionid");
            mName = data.get("name");
            mIconurl = data.get("iconurl");
            Log.d("user_info", data.toString());
            // A missing unionid is treated as failed authorization. Otherwise, the openid and
            // unionid are sent for verification under KWxLogin.
            if (mUnionId != null) {
                showLoadingDialog();
                exeNetworkRequest(KWxLogin, NetworkRequestUtils.loginWxVerify(mOpenId, mUnionId));
            } else {
                showToast("授权失败请稍后重试");
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Toast.makeText(LoginActivity.this, "授权失败请稍后重试", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(LoginActivity.this, "已取消", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Describes onClick (public, one View parameter named v, returning void) so the click aspect
     * receives a matching signature. The trailing number is passed through unchanged.
     */
    private static void initJoinPoints() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("LoginActivity.java", LoginActivity.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ixtetix.app.activity.user.LoginActivity", "android.view.View", "v", "", "void"), 222);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The null check covers a pause before setViewsValue has created the bubble. Dismissing
        // here keeps the bubble from staying shown over a paused screen.
        if(mTopWindow != null && mTopWindow.isShowing()) {
            mTopWindow.dismiss();
        }
    }

    /**
     * Starts the main screen through ActivityUtil, applies the bottom-in animation, and then
     * finishes, so back from MainActivity does not return here.
     */
    private void handleLoginSuccess() {
        ActivityUtil.getInstance().startMainActivity(this, MainActivity.class);
        startInAnim();
        finish();
    }

    @Override
    protected void startInAnim() {
        startActSwitchAnim(R.anim.push_bottom_in, R.anim.hold);
    }

    @Override
    protected void startOutAnim() {
        startActSwitchAnim(R.anim.hold, R.anim.push_bottom_out);
    }

    /**
     * 检查手机号
     */
    protected boolean checkPhone(String phone) {
        // Empty input and a number rejected by RegexUtil.isPhone each get their own toast, and
        // both return false so callers stop at once.
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return false;
        }
        if (!RegexUtil.isPhone(phone)) {
            showToast("请输入正确的手机号");
            return false;
        }
        return true;
    }

    /**
     * 检查密码
     */
    protected boolean checkPassword(String password) {
        // Requires at least six characters: "12345" (length 5) is rejected, while "123456" passes.
        // No other content rule is checked.
        if (TextUtils.isEmpty(password)) {
            showToast("请输入密码");
            return false;
        } else if (password.length() < 6) {
            showToast("请填写至少6位密码");
            return false;
        }
        return true;
    }

    @Override
    public void onBackPressed(){
        // Finishes directly instead of calling super, so back always closes this screen.
        finish();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the UMShareAPI tied to this activity once the screen is gone.
        UMShareAPI.get(this).release();
    }
}
