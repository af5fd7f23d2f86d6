/*
 * Lets a user reset a password with a phone number, an SMS verification code and a new password
 * typed twice. setViewsValue wires the click targets and one text watcher per field; onClick
 * validates the input and sends a request with id 10 for the code or id 13 for the reset.
 * onNetworkResponse parses every reply into a BaseModel, and onNetworkSuccess or onNetworkError
 * branch on the same ids. A successful reset closes the screen, while a successful code request
 * starts the countdown on mViewCaptcha. The title reads "set password" instead of "find password"
 * when the launching intent carries a "set_psd" extra.
 */
package com.ixtetix.app.activity.user;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixtetix.app.R;
import com.ixtetix.app.newNetWork.JsonParserUtil;
import com.ixtetix.app.newNetWork.NetworkRequestUtils;
import com.ixtetix.calc.lib.activity.base.BaseActivity;

import lib.hd.model.BaseModel;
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

public class FindPwdActivity extends BaseActivity {

    private EditText mEtPhone;
    private EditText mEtCaptcha;
    private EditText mEtPassword;
    private EditText mEtSubmitPassword;

    private TextView mTvPhoneTitle;
    private TextView mTvCaptchaTitle;
    private TextView mTvPasswordTitle;
    private TextView mTvSubmitPasswordTitle;

    private CountDownView mViewCaptcha;
    /**
     * Written only by the captcha click branch; the reset branch reads the phone field again
     * rather than this value.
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
        // Only the confirm, delete and captcha ids have cases in onClick; the four input-field ids
        // registered below reach the switch and fall through with no action.
        setOnClickListener(R.id.user_find_pwd_tv_confirm);
        setOnClickListener(R.id.user_find_pwd_code_view_phone_delete);
        setOnClickListener(R.id.user_find_pwd_dv_captcha);
        setOnClickListener(R.id.user_find_pwd_et_submit_password);
        setOnClickListener(R.id.user_find_pwd_et_password);
        setOnClickListener(R.id.user_find_pwd_ev_captcha);
        setOnClickListener(R.id.user_find_pwd_et_phone);

        // Each of the four watchers works the same way: the small title label above a field is
        // visible only while that field holds text.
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
                } else {
                    // INVISIBLE rather than GONE keeps the label's space in the layout, so the
                    // fields do not shift when text is cleared.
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
                } else {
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
                } else {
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
                } else {
                    mTvSubmitPasswordTitle.setVisibility(View.INVISIBLE);
                }
            }
        });

    }

    //TitleBar
    @Override
    public void initTitleBar() {

        getTitleBar().addBackIcon(R.drawable.titlebar_balk_back, this);
        getTitleBar().setBackgroundColor(getResources().getColor(R.color.white));
        // Any non-null value of the "set_psd" extra selects the set-password title, even an empty
        // string; a missing extra selects find-password.
        if (getIntent() != null && getIntent().getStringExtra("set_psd") != null) {
            getTitleBar().addTextViewMid(R.string.titlebar_set_pwd, getResources().getColor(R.color.black));
        } else {
            getTitleBar().addTextViewMid(R.string.titlebar_find_pwd, getResources().getColor(R.color.black));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.user_find_pwd_tv_confirm:
                String phone = mEtPhone.getText().toString();
                String captcha = mEtCaptcha.getText().toString();
                String pwd = mEtPassword.getText().toString();
                String pwdConfirm = mEtSubmitPassword.getText().toString();

                // The checks run in order and stop at the first failure, so only one toast
                // appears: phone, then password rules, then the match with the confirmation field.
                if (!checkPhone(phone)) {
                    return;
                }
                if (!checkPassword(pwd)) {
                    return;
                } else if (!pwd.equals(pwdConfirm)) {
                    showToast("密码不一致");
                    return;
                }

                // The id 13 ties this request to the reset branches in the three network
                // callbacks; getDataFromNet also shows the loading dialog first.
                getDataFromNet(13, NetworkRequestUtils.findPwd(phone, pwd, captcha));
                break;
            case R.id.user_find_pwd_dv_captcha:
                // The number is saved here at captcha time; the reset request uses the current
                // field value.
                mobile = mEtPhone.getText().toString();
                if (!checkPhone(mobile)) {
                    return;
                } else {
                    // Sent without showing a loading dialog; any id other than 13, this 10
                    // included, is handled by the else branches below.
                    exeNetworkRequest(10, NetworkRequestUtils.sendVerifyCode(mobile));
                }
                break;
            case R.id.user_find_pwd_code_view_phone_delete:
                // Clears the phone field, which through its watcher also hides mTvPhoneTitle.
                mEtPhone.setText("");
                break;
        }
    }

    @Override
    public Object onNetworkResponse(int id, NetworkResponse response) {
        LogMgr.d(TAG, response.getText());
        // Both branches parse the same way, filling a new BaseModel from the response text.
        if (id == 13) {
            BaseModel m = new BaseModel<>();
            try {
                JsonParserUtil.getGlobalDetailObject(response.getText(), m);
            } catch (JSONException e) {
                // On a JSONException the model is returned as built, without the fields the parser
                // would have set.
                e.printStackTrace();
            }
            return m;
        } else {
            BaseModel m = new BaseModel<>();
            try {
                JsonParserUtil.getGlobalDetailObject(response.getText(), m);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return m;
        }
    }

    @Override
    public void onNetworkSuccess(int id, Object result) {
        // Runs the base handling before the loading dialog is dismissed and the result is
        // examined.
        super.onNetworkSuccess(id, result);
        dismissLoadingDialog();
        if (id == 13) {
            BaseModel m = (BaseModel) result;
            // The model's own success flag decides the outcome even when the request itself
            // succeeded at the network level; a failure shows the error text from the reply.
            if (m.isSucceed()) {
                showToast("新密码设置成功");
                // Closing the activity ends the flow after a reset, with the toast still shown.
                finish();
            } else {
                showToast(m.getError());
            }
        } else {
            dismissLoadingDialog();
            BaseModel m = (BaseModel) result;
            if (m.isSucceed()) {
                // The countdown starts only after the server confirms the code was sent, not when
                // the button is pressed.
                mViewCaptcha.start();
            } else {
                showToast(m.getError());
            }
        }
    }

    @Override
    public void onNetworkError(int id, NetError error) {
        super.onNetworkError(id, error);
        // Network failures get a fixed toast chosen by request id; 13 means reset, any other id
        // means the code request.
        if (id == 13) {
            showToast("找回密码失败");
        } else {
            showToast("获取验证码失败");
        }
    }

    /**
     * Shows the loading dialog and then sends the request; onNetworkSuccess dismisses the dialog
     * when a reply arrives.
     */
    private void getDataFromNet(int requestID, NetworkRequest request) {
        showLoadingDialog();
        exeNetworkRequest(requestID, request);
    }

    /**
     * 检查手机号码
     */
    protected boolean checkPhone(String phone) {
        // The empty check comes first so a blank field gets its own prompt before the format
        // check; both failures show a toast and return false.
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return false;
        }
        // RegexUtil.isPhone decides the accepted number format.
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
        if (TextUtils.isEmpty(password)) {
            showToast("请输入密码");
            return false;
        }
        // Only length is checked: "12345" is rejected with this toast, while "123456" passes.
        if (password.length() < 6) {
            showToast("请填写至少6位密码");
            return false;
        }
        return true;
    }


}
