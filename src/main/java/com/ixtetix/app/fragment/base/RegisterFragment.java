/*
 * A registration form with five items keyed by TRegisterConfig: work city, phone, captcha,
 * password and password confirmation. Clicking an item view checks the phone and requests a
 * captcha. The register button validates the form, checks the two passwords match and the
 * agreement is ticked, then sends the registration with the password AES-encrypted.
 * onNetworkResponse parses by task tag, and onNetworkSuccess and onNetworkError treat every tag
 * other than TASK_REGISTER as the captcha request.
 */
package com.ixtetix.app.fragment.base;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.ixtetix.app.R;
import com.ixtetix.app.activity.webview.WebViewActivity;
import com.ixtetix.app.adapter.viewholder.CCItemViewHolder;
import com.ixtetix.app.bean.item.CCItem;
import com.ixtetix.app.bean.item.user.CCItemUserEtCaptcha;
import com.ixtetix.app.network.NetworkRequestFactory;
import com.ixtetix.app.network.JsonParser;
import com.ixtetix.app.network.response.UserLoginResponse;
import com.ixtetix.app.services.LoginIMServisce;
import com.ixtetix.app.sp.SpUser;

import lib.hd.bean.Captcha;
import lib.hd.bean.item.BaseFormItem;
import lib.hd.network.response.BaseResponse;
import lib.hd.network.response.CaptchaResponse;
import lib.hd.oauth.AES;
import lib.hd.oauth.SpOauth;
import lib.self.LogMgr;
import lib.self.util.view.ViewUtil;
import lib.network.bean.NetworkRequest;
import lib.network.bean.NetworkResponse;
import lib.network.error.NetError;

import org.json.JSONException;

public class RegisterFragment extends BaseModifyFragment {

    private final int TASK_CAPTCHA = 0, TASK_REGISTER = 1;
    private final String captchaType = "1";

    private CheckBox agreementCheckBox;
    public enum TRegisterConfig {
        city_register,
        phone,
        pwd,
        pwd_confirm,
        captcha,
    }

    @Override
    public void initData() {
        super.initData();
        addItem(CCItem.TCCItemType.city_register, "工作城市", null, 4, TRegisterConfig.city_register, true);
        addItem(CCItem.TCCItemType.et_user_phone, "手机号", null, 11, TRegisterConfig.phone, true);
        // The captcha item is added third, and onNetworkSuccess reaches its row by the fixed index
        // 2, so the order of these calls and that index go together.
        addItem(CCItem.TCCItemType.et_user_captcha, "验证码", null, 6, TRegisterConfig.captcha, true);
        addItem(CCItem.TCCItemType.et_user_pwd, "密码", null, 30, TRegisterConfig.pwd, true);
        addItem(CCItem.TCCItemType.et_user_pwd, "确认密码", null, 30, TRegisterConfig.pwd_confirm, true);
    }

    @Override
    public void findViews() {
        super.findViews();
        agreementCheckBox = (CheckBox) findViewById(R.id.user_register_cb_agreement);
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        setOnClickListener(R.id.user_register_tv_register);
        setOnClickListener(R.id.user_register_tv_agreement);
    }

    @Override
    public View getHeaderView() {
        return ViewUtil.inflateSpaceViewByDp(10);
    }

    @Override
    public View getFooterView() {
        return getLayoutInflater().inflate(R.layout.user_register_footer, null);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.user_register_tv_register:
                // check validates the form items first. A password mismatch or an unticked
                // agreement then stops with a toast before any request is sent.
                if(check()) {
                    String phone = ((CCItem) getItem(TRegisterConfig.phone)).getString(BaseFormItem.TFormItem.val);
                    String captcha = ((CCItem) getItem(TRegisterConfig.captcha)).getString(BaseFormItem.TFormItem.val);
                    String pwd = ((CCItem) getItem(TRegisterConfig.pwd)).getString(BaseFormItem.TFormItem.val);
                    String pwd_confirm = ((CCItem) getItem(TRegisterConfig.pwd_confirm)).getString(BaseFormItem.TFormItem.val);
                    if (!pwd.equals(pwd_confirm)) {
                        showToast("密码不一致");
                        return;
                    }

                    if (!agreementCheckBox.isChecked()){
                        showToast("请同意《信贷圈平台服务协议》");
                        return;
                    }

                    // The password is encrypted with the key from SpOauth, and the confirmation is
                    // never sent. The city goes as the item's id, not its shown value.
                    executeTask(TASK_REGISTER, NetworkRequestFactory.register(
                            phone,
                            AES.encrypt(SpOauth.getInstance().getDKey(), pwd),
                            captcha,
                            ((CCItem) getItem(TRegisterConfig.city_register)).getString(BaseFormItem.TFormItem.id)
                    ));
                }
                break;
            case R.id.user_register_tv_agreement:
                Intent registerIntent = new Intent(getActivity(), WebViewActivity.class);
                registerIntent.putExtra("title", "信贷圈平台服务协议");
                registerIntent.putExtra("url", "http://www.loan-portal.example/h5/privacy.html");
                startActivity(registerIntent);
                break;
        }
    }

    /**
     * Any tag other than TASK_REGISTER is parsed as a captcha response. A parse error is logged
     * and the partly filled object is still returned, so this never returns null.
     */
    @Override
    public Object onNetworkResponse(int taskTag, NetworkResponse responseData) {
        LogMgr.debug(TAG, responseData.getText());
        BaseResponse response;
        if (taskTag == TASK_REGISTER) {
            UserLoginResponse registerResponse = new UserLoginResponse();
            response = registerResponse;
            try {
                JsonParser.parse(responseData.getText(), registerResponse);
            } catch (JSONException e) {
                LogMgr.debugException(TAG, e);
            }
        }else {
            CaptchaResponse captchaResponse = new CaptchaResponse();
            response = captchaResponse;
            try {
                JsonParser.parseCaptcha(responseData.getText(), captchaResponse);
            } catch (JSONException e) {
                LogMgr.debugException(TAG, e);
            }
        }
        return response;
    }

    @Override
    public void onNetworkSuccess(int taskTag, Object obj) {
        super.onNetworkSuccess(taskTag, obj);
        if (taskTag == TASK_REGISTER) {
			UserLoginResponse response = (UserLoginResponse) obj;
			if (response.isSucceed()) {
				// On success it starts the IM login service and returns Activity.RESULT_OK to the
				// caller before finishing.
				SpUser.getInstance().setUser(response.getData());
				getActivity().startService(
						new Intent(getActivity(), LoginIMServisce.class));
				showToast("注册成功");
				setResult(Activity.RESULT_OK);
				finish();
			} else {
				showToast(response.getError());
			}
		}else {
            CaptchaResponse response = (CaptchaResponse) obj;
            if (response.isSucceed()) {
                Captcha captcha = response.getData();
                // Row 2 is the captcha item, and its holder's countdown starts after every
                // successful captcha request.
                CCItemViewHolder adapter = (CCItemViewHolder) getViewHolder(2);
                // Only in debuggable builds, the verify_code from the response is passed to save
                // with the captcha item, and row 2 is redrawn.
                if (LogMgr.isDebuggable()) {
                    save(
                            (CCItemUserEtCaptcha) getItem(TRegisterConfig.captcha),
                            captcha.getString(Captcha.TCaptcha.verify_code),
                            captcha.getString(Captcha.TCaptcha.verify_code));
                    freshItem(2);
                }
                adapter.getCountDownView().start();
            } else {
                showToast(response.getError());
            }
        } 
    }

    @Override
    public void onNetworkError(int taskTag, NetError error) {
        // Every failure that is not the registration is reported as a captcha failure.
        super.onNetworkError(taskTag, error);
        if (taskTag == TASK_REGISTER) {
            showToast("注册失败");
        }else {
            showToast("获取验证码失败");
        }
    }

    /**
     * Both tasks go through here, so a loading dialog is shown before every request.
     */
    private void executeTask(int taskTag, NetworkRequest networkTask) {
        showLoadingDialog();
        exeNetworkRequest(taskTag, networkTask);
    }

    @Override
    public void onItemViewClick(View view, int position) {
        // 发送验证码
        boolean phoneCheck = getItem(TRegisterConfig.phone).check();
        // Any item view click requests a captcha, whatever its position, but only once the phone
        // item passes its check.
        if (phoneCheck) {
            executeTask(TASK_CAPTCHA, NetworkRequestFactory.getCaptcha(((CCItem) getItem(TRegisterConfig.phone)).getString(BaseFormItem.TFormItem.val), captchaType, null));
        }
    }
}
