package com.ixtetix.app.activity.order;

import android.widget.ToggleButton;

import com.ex.lib.Logger;
import com.ixtetix.app.App;
import com.ixtetix.app.R;
import com.ixtetix.app.api.OrderApi;
import com.ixtetix.app.api.ResponseParser;
import com.ixtetix.app.bean.User.TUser;
import com.ixtetix.lib.activity.base.BaseActivity;
import com.ixtetix.lib.event.EventManager;
import com.ixtetix.lib.event.EventManager.EventType;
import com.ixtetix.lib.http.response.HttpResult;

import org.json.JSONException;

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
		// savedPushState keeps the value read from the stored user so that any failed request can
		// restore it.
		pushEnabled = App.getUser().getInt(TUser.is_push);
		savedPushState = pushEnabled;
	}

	@Override
	public void initTitleBar() {
		super.initTitleBar();
		getTitlebar().setTitle(R.string.titlebar_order_setting);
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
	protected void getDataFromNet() {
		// Sends whatever pushEnabled holds at call time as the new server state.
		executeHttpTask(1, OrderApi.updatePushState(pushEnabled));
	}

	@Override
	public Object onHttpTaskResponse(int taskId, String json) {
		HttpResult result = new HttpResult();
		try {
			ResponseParser.parse(json, result);
		} catch (JSONException e) {
			Logger.error(TAG, e);
		}
		return result;
	}

	@Override
	public void onHttpTaskSuccess(int taskId, Object result) {
		dismissLoadingDialog();
		HttpResult httpResult = (HttpResult) result;
		// The stored user's is_push changes only here, after the server reports success. That is
		// also when the settings-page event is sent.
		if (httpResult.isSuccess()) {
			showToast(R.string.order_setting_success);
			App.getUser().save(TUser.is_push, pushEnabled);
			App.saveUser();
			EventManager.getInstance().notifyEvent(EventType.get_order_list_gone_setting_page);
		} else {
			showToast(httpResult.getMessage());
			// Every failure path (server error, network failure, abort) restores savedPushState
			// and re-syncs the switch.
			revertSetting();
		}
	}

	@Override
	public void onHttpTaskFailed(int taskId, int code) {
		super.onHttpTaskFailed(taskId, code);
		showToast("设置失败");
		revertSetting();
	}

	@Override
	public void onHttpTaskAborted(int taskId) {
		super.onHttpTaskAborted(taskId);
		showToast("设置失败");
		revertSetting();
	}

	int savedPushState;
	int pushEnabled = STATE_DISABLED;
	boolean reverted = false;

	private void refreshSwitch() {
		// Any non-zero state shows as on, not only 1.
		pushSwitch.setChecked(pushEnabled != STATE_DISABLED);
	}

	private void revertSetting() {
		reverted = true;
		// savedPushState is never updated after a success, so a revert always goes back to the
		// value read in initData.
		pushEnabled = savedPushState;
		refreshSwitch();
	}

}
