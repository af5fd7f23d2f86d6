/*
 * Password-recovery screen that collects a phone number, a captcha and a new password twice, and
 * turns two network results into toasts and screen actions. Tapping the captcha view sends a
 * captcha request for the entered phone. Every reply passes through onNetworkResponse, which picks
 * the parser by request id. It then passes through onNetworkSuccess or onNetworkError, which
 * branch on the same id. A loading dialog is shown before each request and dismissed when a
 * success arrives.
 */
package com.ixtetix.app.fragment.base;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixtetix.app.R;
import com.ixtetix.app.network.JsonParser;
import com.ixtetix.app.network.NetworkRequestFactory;
import com.ixtetix.app.sp.SpUser;
import com.ixtetix.calc.lib.activity.base.BaseActivity;

import lib.hd.bean.Captcha;
import lib.hd.network.response.CaptchaResponse;
import lib.hd.network.response.ErrorCodeResponse;
import lib.hd.oauth.SpOauth;
import lib.network.bean.NetworkRequest;
import lib.network.bean.NetworkResponse;
import lib.network.error.NetError;
import lib.self.LogMgr;
import lib.self.views.CountDownView;

import org.json.JSONException;

public class FindPwdFragment extends BaseActivity {

	/**
	 * Request ids are compared in every network callback to tell the captcha flow from the
	 * recovery flow.
	 */
	private final int KWhatGetCaptcha = 0;
	private final int KWhatFind = 1;
	/**
	 * Passed as the type argument of the captcha request.
	 */
	private final String KType = "2";
	
	private CountDownView mViewCaptcha;
	
	private EditText mEtCaptcha;
	private EditText mEtPhone;
	private EditText mEtPassword;
	private EditText mEtSubmitPassword;
	
	private TextView mTvPhoneTitle;
	private TextView mTvCaptchaTitle;
	private TextView mTvPasswordTitle;
	private TextView mTvSubmitPasswordTitle;
	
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
		setOnClickListener(R.id.user_find_pwd_tv_confirm);
		setOnClickListener(R.id.user_find_pwd_code_view_phone_delete);
		// Clicks on this id send the captcha request, not focus-only input handling.
		setOnClickListener(R.id.user_find_pwd_ev_captcha);
	}
	
	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
			case R.id.user_find_pwd_tv_confirm:
				if(check()){
					
				}
				break;
			case R.id.user_find_pwd_code_view_phone_delete:
				mEtPhone.setText("");
				break;
			case R.id.user_find_pwd_ev_captcha:
				// The phone text is sent as typed, with no length or empty check here.
				getDataFromNet(KWhatGetCaptcha, NetworkRequestFactory.getCaptcha(mEtPhone.getText().toString(), KType, null));
				break;
		
			default:
				break;
		}
	}	
	
	private boolean check() {
		return false;
	}

	@Override
	public Object onNetworkResponse(int id, NetworkResponse nr) {	
		LogMgr.d(TAG, nr.getText());
		// Only KWhatFind gets error-code parsing; every other id, including KWhatGetCaptcha, is
		// parsed as a captcha reply.
		if(id == KWhatFind){
			ErrorCodeResponse response = new ErrorCodeResponse();
			// A JSON failure is logged and the unfilled response object is still returned, so
			// onNetworkSuccess always receives a non-null result.
			try {
				JsonParser.parseErrorCode(nr.getText(), response);
			} catch (JSONException e) {
				LogMgr.e(TAG, e);
			}
			
			return response;
		}else{
			CaptchaResponse response = new CaptchaResponse();
			
			try {
				JsonParser.parseCaptcha(nr.getText(), response);
			} catch (JSONException e) {
				LogMgr.e(TAG, e);
			}		
			
			return response;
		}
	}
	
	@Override
	public void onNetworkSuccess(int id, Object result) {
		super.onNetworkSuccess(id, result);
		// Closes the dialog opened by getDataFromNet.
		dismissLoadingDialog();
		if(id == KWhatFind ){
			ErrorCodeResponse response = (ErrorCodeResponse)result;
			
			if(response.isSucceed()){
				// After a successful recovery, the stored user data and the oauth store are reset
				// before the screen closes.
				SpUser.getInstance().clear();
				SpOauth.getInstance().reset();
				showToast("找回密码成功");
				finish();
			}else{
				showToast(response.getError());
			}
			
			response.isSucceed();
		}else{
			CaptchaResponse response = (CaptchaResponse)result;
			
			if(response.isSucceed()){	
				// Only in debug builds is the returned verification code filled into the captcha
				// field. The countdown starts either way.
				if(LogMgr.isDebug()){
					Captcha captcha = response.getData();
					mEtCaptcha.setText(captcha.getString(Captcha.TCaptcha.verify_code));				
				}
				mViewCaptcha.start();
			}else{
				showToast(response.getError());
			}
		}
	}
	
	@Override
	public void onNetworkError(int id, NetError error) {
		super.onNetworkError(id, error);
		// The failure message is chosen by the same request id.
		if(id == KWhatFind){
			showToast("找回密码失败");
		}else{
			showToast("获取验证码失败");			
		}
	}

	/**
	 * Shows the loading dialog first, then runs the request; onNetworkSuccess dismisses it.
	 */
	private void getDataFromNet(int what, NetworkRequest NetworkRequest){
		showLoadingDialog();
		exeNetworkRequest(what, NetworkRequest);
	}
}
