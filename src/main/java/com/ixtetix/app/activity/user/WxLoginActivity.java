/*
 * Binds the strings passed as Intent extras to a phone-number login, done either by SMS captcha or
 * by password. setViewsValue reads the four extras; every login request sends them, and they are
 * passed on to WxRetrievePwdActivity. Requests are tagged by id: 10 asks the server to send a
 * captcha, and on success the countdown view starts; 11 performs the login. onNetworkResponse
 * turns the raw text into a BaseModel, and onNetworkSuccess saves the returned user and opens the
 * main screen. The active login mode is not kept in a flag; it is read from the captcha
 * container's visibility.
 */
package com.ixtetix.app.activity.user;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixtetix.app.R;
import com.ixtetix.app.activity.MainActivity;
import com.ixtetix.app.model.UserModel;
import com.ixtetix.app.newNetWork.JsonParserUtil;
import com.ixtetix.app.newNetWork.NetworkRequestUtils;
import com.ixtetix.app.sp.SpUser;
import com.ixtetix.app.utils.ActivityUtil;
import com.ixtetix.app.utils.GsonQuick;
import com.ixtetix.calc.lib.activity.base.BaseActivity;

import lib.hd.model.BaseModel;
import lib.network.bean.NetworkResponse;
import lib.network.error.NetError;
import lib.self.LogMgr;
import lib.self.utils.RegexUtil;
import lib.self.utils.TextUtil;
import lib.self.views.CountDownView;

import org.json.JSONException;

public class WxLoginActivity extends BaseActivity {

    /**
     * mTvPasswrodTitle serves both the captcha and password inputs, so its text is rewritten on
     * every mode switch and every edit of either field.
     */
    private EditText mEtPhone, mEtPassword, mEtCaptcha;
    private CountDownView mCDVCaptcha;
    private TextView mTvPasswrodTitle;
    private View mViewPhoneTitle;
    private TextView mTvForget, mTvChageLogin;
    /**
     * mViewCaptcha's visibility decides the mode: VISIBLE means captcha login, and any other value
     * means password login, both in onClick and in login().
     */
    private View mViewCaptcha, mViewPassword;

    /**
     * mPhone and mPassword are written only inside login(), holding the values that passed
     * validation and were sent.
     */
    private String mPhone;
    private String mPassword;
    /**
     * Its selected state records whether the password is shown in clear text.
     */
    private View mViewOnOFF;

    /**
     * Filled from the launching Intent in setViewsValue; each is null if its extra is absent, and
     * it is passed to requests and to the next screen as is.
     */
    private String mWxOpenId, mWxUnionId, mWxName, mWxIconUrl;

    @Override
    public int getContentViewId() {
        return R.layout.activity_wx_login;
    }

    @Override
    public void initData() {

    }

    @Override
    public void findViews() {
        mEtPhone = findViewById(R.id.login_et_phone);
        mEtPassword = findViewById(R.id.login_et_password);
        mEtCaptcha = findViewById(R.id.login_ev_captcha);
        mCDVCaptcha = findViewById(R.id.login_dv_captcha);
        mTvPasswrodTitle = findViewById(R.id.login_tv_password_title);
        mViewPhoneTitle = findViewById(R.id.login_tv_phone_title);

        mTvForget = findViewById(R.id.login_forget_passwd);
        mViewCaptcha = findViewById(R.id.login_view_captcha);
        mViewPassword = findViewById(R.id.login_view_password);
        mTvChageLogin = findViewById(R.id.login_tv_change_login);
        mViewOnOFF = findViewById(R.id.login_view_password_on_off_tag);
    }

    @Override
    public void setViewsValue() {
        // These extra keys, spelled as here, must match the keys the launcher writes, and the same
        // keys are used when forwarding below.
        mWxOpenId = getIntent().getStringExtra("wx_opnenid");
        mWxUnionId = getIntent().getStringExtra("wx_unionid");
        mWxName = getIntent().getStringExtra("wx_name");
        mWxIconUrl = getIntent().getStringExtra("wx_iconurl");

        setOnClickListener(R.id.login_btn);
        setOnClickListener(R.id.login_forget_passwd);
        setOnClickListener(R.id.login_dv_captcha);
        setOnClickListener(R.id.login_tv_change_login);
        setOnClickListener(R.id.login_view_password_on_off);
        setOnClickListener(R.id.login_view_password_on_off_tag);

        setOnClickListener(R.id.login_code_view_phone_delete);
        setOnClickListener(R.id.login_et_phone);
        setOnClickListener(R.id.login_ev_captcha);

        setOnClickListener(R.id.login_et_password);
        // The field starts masked; the on/off toggle in onClick switches between this and
        // HideReturnsTransformationMethod.
        mEtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        //根据输入内容显示或隐藏对应的标题
        mEtCaptcha.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each watcher rewrites the shared title before toggling it, because only one of
                // the captcha and password fields is on screen at a time.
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
                // The phone title shows only while the field is non-empty: typing one digit shows
                // it, and clearing the field hides it.
                if (s.toString().length() > 0) {
                    showView(mViewPhoneTitle);
                } else {
                    goneView(mViewPhoneTitle);
                }
            }
        });
    }

    @Override
    public void initTitleBar() {
        // This screen draws no title bar.
        getTitleBar().gone();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_btn:
                login();
                break;
            case R.id.login_code_view_phone_delete:
                mEtPhone.setText("");
                break;
            case R.id.login_dv_captcha:
                // The phone is checked before sending. The countdown starts only after the server
                // confirms, in onNetworkSuccess, not on the click.
                String phone = mEtPhone.getText().toString();
                if (checkPhone(phone)) {
                    exeNetworkRequest(10, NetworkRequestUtils.sendVerifyCode(mEtPhone.getText().toString()));
                }
                break;
            case R.id.login_forget_passwd:
                Intent it = new Intent(this, WxRetrievePwdActivity.class);
                it.putExtra("wx_opnenid", mWxOpenId);
                it.putExtra("wx_unionid", mWxUnionId);
                it.putExtra("wx_name", mWxName);
                it.putExtra("wx_iconurl", mWxIconUrl);
                startActivity(it);
                break;
            case R.id.login_tv_change_login:
                // Each branch swaps the visible container, relabels the switch link and the shared
                // title, and shows the title only if the field now shown already holds text.
                if (mViewCaptcha.getVisibility() == View.VISIBLE) {
                    // 切换密码登录
                    mTvChageLogin.setText("验证码快捷登录");
                    mTvPasswrodTitle.setText("密码");

                    showView(mViewPassword);
                    showView(mTvForget);
                    goneView(mViewCaptcha);
                    if (TextUtil.isEmpty(mEtPassword.getText().toString())) {
                        goneView(mTvPasswrodTitle);
                    } else {
                        showView(mTvPasswrodTitle);
                    }
                } else{
                    // 切换验证码登录
                    mTvChageLogin.setText("密码登录");

                    goneView(mViewPassword);
                    goneView(mTvForget);
                    showView(mViewCaptcha);
                    mTvPasswrodTitle.setText("验证码");
                    if (TextUtil.isEmpty(mEtCaptcha.getText().toString())) {
                        goneView(mTvPasswrodTitle);
                    } else {
                        showView(mTvPasswrodTitle);
                    }
                }
                break;
            case R.id.login_view_password_on_off_tag:
            case R.id.login_view_password_on_off:
                // Both the toggle and its tag view come here; the tag's selected state is flipped
                // first, and the transformation is then set from that state.
                mViewOnOFF.setSelected(!mViewOnOFF.isSelected());
                mEtPassword.setTransformationMethod(mViewOnOFF.isSelected() ? HideReturnsTransformationMethod.getInstance()
                        : PasswordTransformationMethod.getInstance());
                break;
        }

    }

    /**
     * Validates the phone first, then the field for the current mode. Any failed check shows its
     * own toast and returns with no request, so the loading dialog appears only when a request is
     * sent.
     */
    private void login() {
        //密码和验证码登录
        mPhone = mEtPhone.getText().toString();
        if (!checkPhone(mPhone)) {
            return;
        }
        if (mViewCaptcha.getVisibility() == View.VISIBLE) {
            String captcha = mEtCaptcha.getText().toString();
            if (TextUtil.isEmpty(captcha)) {
                showToast("请填入验证码");
                return;
            }
            showLoadingDialog();
            // Both modes use request id 11, so their responses are parsed and handled the same
            // way.
            exeNetworkRequest(11, NetworkRequestUtils.loginCode(mPhone, captcha, mWxOpenId, mWxUnionId, mWxName, mWxIconUrl));
        } else {
            mPassword = mEtPassword.getText().toString();
            if (!checkPassword(mPassword)) {
                return;
            }
            showLoadingDialog();
            exeNetworkRequest(11, NetworkRequestUtils.loginPwd(mPhone, mPassword, mWxOpenId, mWxUnionId, mWxName, mWxIconUrl));
        }
    }

    @Override
    public Object onNetworkResponse(int id, NetworkResponse nr) {
        LogMgr.d(TAG, nr.getText());
        if (id == 10) {
            BaseModel baseModel = new BaseModel();
            try {
                JsonParserUtil.getGlobalDetailObject(nr.getText(), baseModel);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return baseModel;
        } else {
            BaseModel<UserModel> model = new BaseModel<>();
            try {
                // Given the model, getGlobalDetailObject returns the detail JSON string, which
                // GsonQuick maps to a UserModel set as the model's data.
                String detailJson = JsonParserUtil.getGlobalDetailObject(nr.getText(), model);
                UserModel userModel = GsonQuick.toObject(detailJson, UserModel.class);
                model.setData(userModel);
            } catch (JSONException e) {
                LogMgr.e(TAG, e);
            }
            return model;
        }
    }

    @Override
    public void onNetworkSuccess(int id, Object result) {
        dismissLoadingDialog();
        if (id == 10) {
            dismissLoadingDialog();
            dismissLoadingDialog();
            BaseModel model = (BaseModel) result;
            if (model.isSucceed()) {
                mCDVCaptcha.start();
            } else {
                showToast(model.getError());
            }
        } else {
            BaseModel<UserModel> model = (BaseModel<UserModel>) result;
            if (model.isSucceed()) {
                // The user model is saved before handleLoginSuccess finishes this activity.
                SpUser.getInstance().setUserModel(model.getData());
                handleLoginSuccess();
            } else {
                showToast(model.getError());
            }
        }
    }

    @Override
    public void onNetworkError(int id, NetError error) {
        super.onNetworkError(id, error);
        dismissLoadingDialog();
        if (id == 10) {
            showToast("获取验证码失败");
        } else {
            showToast("登录失败");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        handleLoginSuccess();
    }

    /**
     * Starts MainActivity through ActivityUtil, then finishes this screen so that back does not
     * return to it.
     */
    private void handleLoginSuccess() {
        ActivityUtil.getInstance().startMainActivity(this, MainActivity.class);
        finish();
    }

    @Override
    protected void startInAnim() {
        // Enters sliding up from the bottom while the previous screen holds; the exit reverses
        // this.
        startActSwitchAnim(R.anim.push_bottom_in, R.anim.hold);
    }

    @Override
    protected void startOutAnim() {
        startActSwitchAnim(R.anim.hold, R.anim.push_bottom_out);
    }

    /**
     * Returns true only for a non-empty string that RegexUtil.isPhone accepts; otherwise it toasts
     * the reason. It runs both before sending a captcha and before logging in.
     */
    protected boolean checkPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return false;
        } else if (!RegexUtil.isPhone(phone)) {
            showToast("请输入正确的手机号");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Checks only the length, with a minimum of 6: "12345" fails with a toast, and "123456"
     * passes.
     */
    protected boolean checkPassword(String password) {
        if (TextUtils.isEmpty(password)) {
            showToast("请输入密码");
            return false;
        } else if (password.length() < 6) {
            showToast("请填写至少6位密码");
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }


}
