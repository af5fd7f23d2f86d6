/*
 * Drives a password-reset screen that is opened with WeChat identity extras. It reads four WeChat
 * values from the launching intent and checks the phone, password and confirmation fields. It then
 * requests a verification code under request code 10 and submits the reset under request code 12.
 * onNetworkResponse turns each reply into a model, and onNetworkSuccess and onNetworkError branch
 * on the same codes. A successful reset stores the returned UserModel in SpUser, announces a login
 * change, opens MainActivity and closes this screen. The phone sent with the reset is the one
 * captured at code request time, so the code must be requested first.
 */
package com.ixtetix.app.activity.user;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import lib.hd.notify.GlobalNotifier;
import lib.network.bean.NetworkRequest;
import lib.network.bean.NetworkResponse;
import lib.network.error.NetError;
import lib.self.LogMgr;
import lib.self.utils.RegexUtil;
import lib.self.views.CountDownView;

import org.json.JSONException;

/**
 * 找回密码
 */
public class WxRetrievePwdActivity extends BaseActivity {

    private EditText mEtCaptcha;
    private EditText mEtPhone;
    private EditText mEtPassword;
    private EditText mEtSubmitPassword;
    private CountDownView mViewCaptcha;

    private TextView mTvPhoneTitle;
    private TextView mTvCaptchaTitle;
    private TextView mTvPasswordTitle;
    private TextView mTvSubmitPasswordTitle;

    private String mWxOpenId;
    private String mWxUnionId;
    private String mWxName;
    private String mWxIconUrl;
    /**
     * Phone number taken when the code was requested. The reset request sends this value rather
     * than the current text of the phone field, and it stays null until a code has been requested.
     */
    private String mobile;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_find_pwd;
    }

    @Override
    public void initData() {

    }

    @Override
    public void findViews() {
        mViewCaptcha = (CountDownView) findViewById(R.id.user_find_pwd_dv_captcha);
        mEtCaptcha = (EditText) findViewById(R.id.user_find_pwd_ev_captcha);
        mEtPhone = (EditText) findViewById(R.id.user_find_pwd_et_phone);
        mEtPassword = (EditText) findViewById(R.id.user_find_pwd_et_password);
        mEtSubmitPassword = (EditText) findViewById(R.id.user_find_pwd_et_submit_password);

        mTvPhoneTitle = (TextView) findViewById(R.id.user_find_pwd_tv_phone_title);
        mTvCaptchaTitle = (TextView) findViewById(R.id.user_find_pwd_tv_captcha_title);
        mTvPasswordTitle = (TextView) findViewById(R.id.user_find_pwd_tv_password_title);
        mTvSubmitPasswordTitle = (TextView) findViewById(R.id.user_find_pwd_tv_submit_password_title);
    }

    @Override
    public void setViewsValue() {
        Intent intent=getIntent();
        // The extra keys, including the spelling "wx_opnenid", must match what the launching
        // screen puts in; an absent extra leaves the field null, and that null is passed on to the
        // reset request.
        mWxOpenId=intent.getStringExtra("wx_opnenid");
        mWxUnionId=intent.getStringExtra("wx_unionid");
        mWxName=intent.getStringExtra("wx_name");
        mWxIconUrl=intent.getStringExtra("wx_iconurl");
        setOnClickListener(R.id.user_find_pwd_tv_confirm);
        setOnClickListener(R.id.user_find_pwd_code_view_phone_delete);
        setOnClickListener(R.id.user_find_pwd_dv_captcha);
        setOnClickListener(R.id.user_find_pwd_et_submit_password);
        setOnClickListener(R.id.user_find_pwd_et_password);
        setOnClickListener(R.id.user_find_pwd_ev_captcha);
        setOnClickListener(R.id.user_find_pwd_et_phone);

        // Each of the four watchers shows its field's title label through showView once the field
        // holds text, and hides it with INVISIBLE when the field is emptied, so the label keeps
        // its layout space.
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    showView(mTvPhoneTitle);
                }else{
                    mTvPhoneTitle.setVisibility(View.INVISIBLE);
                }
            }
        });
        mEtCaptcha.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    showView(mTvCaptchaTitle);
                }else{
                    mTvCaptchaTitle.setVisibility(View.INVISIBLE);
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
                if (s.toString().length() > 0) {
                    showView(mTvPasswordTitle);
                }else{
                    mTvPasswordTitle.setVisibility(View.INVISIBLE);
                }
            }
        });
        mEtSubmitPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    showView(mTvSubmitPasswordTitle);
                }else{
                    mTvSubmitPasswordTitle.setVisibility(View.INVISIBLE);
                }
            }
        });


    }

    @Override
    public void initTitleBar() {
        getTitleBar().addBackIcon(R.drawable.titlebar_balk_back, this);
        getTitleBar().setBackgroundColor(getResources().getColor(R.color.white));
        getTitleBar().addTextViewMid(R.string.titlebar_find_pwd, getResources().getColor(R.color.black));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_find_pwd_code_view_phone_delete:
                mEtPhone.setText("");
                break;
            case R.id.user_find_pwd_tv_confirm:
                String strPhone = mEtPhone.getText().toString();
                String strCaptcha = mEtCaptcha.getText().toString();
                String strPassword = mEtPassword.getText().toString();
                String strSubmitPassword = mEtSubmitPassword.getText().toString();
                // Checks run in the order phone, password, match, and the first failure shows its
                // own toast and stops. The captcha text is passed through unchecked, so an empty
                // code reaches the server as is.
                if (!checkPhone(strPhone)) {
                    return;
                }
                if (!checkPassword(strPassword)) {
                    return;
                }
                if (!strPassword.equals(strSubmitPassword)) {
                    showToast("密码不一致");
                    return;
                }
                // Request code 12 goes through getDataFromNet, which shows the loading dialog
                // first. onNetworkResponse and onNetworkSuccess pick their parsing and handling by
                // this same number.
                getDataFromNet(12, NetworkRequestUtils.loginWxUpdatePwd(mWxOpenId,mWxUnionId,mWxName,
                        mWxIconUrl,mobile,strPassword,strCaptcha));
                break;
            case R.id.user_find_pwd_dv_captcha:
                // Stores the phone used for the code so that the later reset sends the number the
                // code was sent to.
                mobile = mEtPhone.getText().toString();
                if (!checkPhone(mobile)) {
                    return;
                }
                // The code request skips the loading dialog. The countdown starts only after
                // onNetworkSuccess sees a succeeded model, so a failed send leaves the button
                // usable.
                exeNetworkRequest(10, NetworkRequestUtils.sendVerifyCode(mEtPhone.getText().toString()));
                break;
        }
    }

    /**
     * Accepts any non-empty password of at least 6 characters: "abc12" fails with the length
     * toast, while "abc123" passes.
     */
    protected boolean checkPassword(String password) {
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
    public Object onNetworkResponse(int requestCode, NetworkResponse result) {
        LogMgr.d(TAG, result.getText());
        if (requestCode == 12) {
            BaseModel<UserModel> baseModel = new BaseModel<UserModel>();
            try {
                String json = JsonParserUtil.getGlobalDetailObject(result.getText(), baseModel);

                UserModel object = GsonQuick.toObject(json,UserModel.class);
                baseModel.setData(object);
            } catch (JSONException e) {
                LogMgr.e(TAG, e);
            }
            return baseModel;
        }

        BaseModel baseModel = new BaseModel();
        try {
            JsonParserUtil.getGlobalDetailObject(result.getText(), baseModel);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return baseModel;
    }

    @Override
    public void onNetworkSuccess(int requestCode, Object result) {
        // The casts below rely on onNetworkResponse having built a BaseModel<UserModel> for code
        // 12 and a plain BaseModel for every other code.
        super.onNetworkSuccess(requestCode, result);
        dismissLoadingDialog();
        if (requestCode == 12) {

            BaseModel<UserModel> baseModel = (BaseModel<UserModel>) result;

            if (baseModel.isSucceed()) {
                // The user is stored before handleLoginSuccess publishes the change, so anything
                // reacting to the notification can read the new user.
                SpUser.getInstance().setUserModel(baseModel.getData());
                handleLoginSuccess();
            } else {
                showToast(baseModel.getError());
            }
        } else {
            dismissLoadingDialog();
            BaseModel baseModel = (BaseModel) result;
            if (baseModel.isSucceed()) {
                // Starts the captcha countdown only once the server reports the code as sent.
                mViewCaptcha.start();
            } else {
                showToast(baseModel.getError());
            }
        }
    }

    @Override
    public void onNetworkError(int requestCode, NetError error) {
        super.onNetworkError(requestCode, error);
        if (requestCode == 12) {
            showToast("找回密码失败");
        } else {
            showToast("获取验证码失败");
        }
    }

    /**
     * Shows the loading dialog before sending; onNetworkSuccess dismisses it when the reply
     * arrives.
     */
    private void getDataFromNet(int code, NetworkRequest request) {
        showLoadingDialog();
        exeNetworkRequest(code, request);
    }

    /**
     * Rejects an empty phone and any value that RegexUtil.isPhone refuses, each with its own
     * toast; only true lets the caller go on.
     */
    protected boolean checkPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return false;
        } else if (!RegexUtil.isPhone(phone)) {
            showToast("请输入正确的手机号");
            return false;
        }
        return true;
    }

    /**
     * Publishes login_change_data through GlobalNotifier before opening MainActivity, then
     * finishes this activity so it is not left on the back stack.
     */
    private void handleLoginSuccess() {
        GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.login_change_data);
        ActivityUtil.getInstance().startMainActivity(this, MainActivity.class);

        finish();
    }
}
