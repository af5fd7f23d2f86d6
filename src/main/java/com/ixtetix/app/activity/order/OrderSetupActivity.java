/*
 * Lets the user turn order push on or off and saves the choice on the server. initData reads the
 * user's is_push value into both pushEnabled and savedPushState. setViewsValue attaches a
 * PushCheckedListener and sets the switch from pushEnabled. getDataFromNet sends pushEnabled as
 * task 1. On success the value is written to the app user, saved, recorded as savedPushState and
 * announced with get_order_list_gone_setting_page. A server error, network error or abort puts
 * savedPushState back and resets the switch.
 */
package com.ixtetix.app.activity.order;

import android.widget.ToggleButton;

import lib.self.LogMgr;
import com.ixtetix.app.App;
import com.ixtetix.app.R;
import com.ixtetix.app.network.JsonParser;
import com.ixtetix.app.network.NetworkRequestFactory;
import com.ixtetix.app.bean.User.TUser;
import lib.hd.activity.base.BaseActivity;
import lib.hd.notify.GlobalNotifier;
import lib.hd.notify.GlobalNotifier.TNotifyType;

import org.json.JSONException;
import lib.hd.network.response.BaseResponse;
import lib.network.bean.NetworkResponse;
import lib.network.error.NetError;

public class OrderSetupActivity extends BaseActivity {

	/** 接单设置状态，1表示开启，0表示关闭 */
	private final int STATE_ENABLED = 1;
	private final int STATE_DISABLED = 0;

	@Override
	public int getContentViewId() {
		return R.layout.activity_order_setup;
	}

	@Override
	public void initData() {
		pushEnabled = App.getAppUser().getInt(TUser.is_push);
		savedPushState = pushEnabled;
	}

	@Override
	public void initTitleBar() {
		super.initTitleBar();
		getTitleBar().addTextViewMid(R.string.titlebar_order_setting);
	}

	private ToggleButton pushSwitch;

	@Override
	public void findViews() {
		pushSwitch = (ToggleButton) findViewById(R.id.order_setup_btn_switcher);
	}

	@Override
	public void setViewsValue() {
		pushSwitch.setOnCheckedChangeListener(new PushCheckedListener(this));

		refreshSwitch();
	}

	@Override
	public void getDataFromNet() {
		// Sends whatever pushEnabled holds when the request is made.
		exeNetworkRequest(1, NetworkRequestFactory.updatePushState(pushEnabled));
	}

	@Override
	public Object onNetworkResponse(int taskId, NetworkResponse nr) {
		String json = nr.getText();
		BaseResponse result = new BaseResponse();
		try {
			JsonParser.parse(json, result);
		} catch (JSONException e) {
			LogMgr.error(TAG, e);
		}
		return result;
	}

	@Override
	public void onNetworkSuccess(int taskId, Object result) {
		dismissLoadingDialog();
		BaseResponse httpResult = (BaseResponse) result;
		if (httpResult.isSucceed()) {
			showToast(R.string.order_setting_success);
			// The local user copy changes only after the server confirms the new state.
			App.getAppUser().save(TUser.is_push, pushEnabled);
			App.saveUser();
			savedPushState = pushEnabled;
			GlobalNotifier.getInstance().publish(TNotifyType.get_order_list_gone_setting_page);
		} else {
			showToast(httpResult.getError());
			revertSetting();
		}
	}

	@Override
	public void onNetworkError(int taskId, NetError error) {
		super.onNetworkError(taskId, error);
		showToast("设置失败");
		revertSetting();
	}

	/**
	 * Handled the same way as a network error: a toast, then a revert.
	 */
	public void onHttpTaskAborted(int taskId) {
		showToast("设置失败");
		revertSetting();
	}

	int savedPushState;
	int pushEnabled = STATE_DISABLED;
	boolean reverted = false;

	private void refreshSwitch() {
		// Any value other than 0 shows the switch as on.
		pushSwitch.setChecked(pushEnabled != STATE_DISABLED);
	}

	private void revertSetting() {
		reverted = true;
		// savedPushState is updated after each success, so a revert goes back to the last
		// server-confirmed value.
		pushEnabled = savedPushState;
		refreshSwitch();
	}

}
