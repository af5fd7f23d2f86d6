/*
 * Filter screen whose two pages, a person fragment first and a company fragment second, are
 * switched only through a radio-group header, since swiping is disabled. When opened with
 * from_where 1 the title bar adds a push-setting button. The button's label and listener are first
 * set from the user's is_push value, and later ToggleNotifier notices update them. Subscription to
 * ToggleNotifier starts in initData and ends in onDestroy. Replies handled by this screen are
 * parsed into OrderListResponse.
 */
package com.ixtetix.app.activity.order;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ixtetix.app.App;
import com.ixtetix.app.R;
import com.ixtetix.app.bean.User;
import com.ixtetix.app.fragment.base.MSLoanCompanyFragment;
import com.ixtetix.app.fragment.base.MSLoanPersonFragment;
import com.ixtetix.app.network.JsonParser;
import com.ixtetix.app.network.response.order.OrderListResponse;
import com.ixtetix.app.services.ToggleNotifier;

import lib.hd.activity.base.BaseViewPagerActivity;
import lib.self.LogMgr;
import lib.self.views.NestRadioGroup;
import lib.volley.network.bean.NetworkResult;

import org.json.JSONException;

public class OrderInTimeFilterActivity extends BaseViewPagerActivity implements ToggleNotifier.OnToggleNotifier {

	RadioButton personRadio;
	TextView pushToggleText;
	private NestRadioGroup filterGroup;
	private View headerView, personLayout, personSelector, companyLayout, companySelector;
	private RadioButton companyRadio;
	private final int personTab = 1;
	private final int companyTab = 0;
	private int pushEnabled = 0;

	@Override
	public void initData() {
		// Read once. Later toggles change the title text and listener, through onToggle.
		pushEnabled = App.getAppUser().getInt(User.TUser.is_push);
		// Inflated without a parent in initData so that findViews can look up the header children
		// on it and getHeaderView can hand it to the base pager.
		headerView = getLayoutInflater().inflate(R.layout.order_list_filter_by_youself_title, null);

		ToggleNotifier.getInstance().subscribe(this);

		add(new MSLoanPersonFragment());
		add(new MSLoanCompanyFragment());
	}

	@Override
	public void initTitleBar() {
		super.initTitleBar();

		// A missing extra falls back to -1, which gives the plain filter title with no push
		// button.
		if (getIntent().getIntExtra("from_where", -1) == 1) {
			getTitleBar().addTextViewMid("设置推送");
			// Label and listener are first chosen from pushEnabled. onToggle later changes both the
			// text and the listener.
			if (pushEnabled == 0) {
				// An is_push of 0 gets the close label with ClosePushListener and any other value
				// gets the open label; onToggleNotify instead gives the close label when isOn is
				// true.
				pushToggleText = getTitleBar().addTextViewRight("关闭推送", new ClosePushListener(this));
			} else {
				pushToggleText = getTitleBar().addTextViewRight("开启推送", new OpenPushListener(this));
			}
		} else {
			getTitleBar().addTextViewMid("自定筛选");
		}
	}

	@Override
	protected Boolean enableSwipeFinish() {
		return false;
	}

	@Override
	public void findViews() {
		super.findViews();

		// Every lookup here goes through headerView rather than the activity layout, so initData
		// must have inflated it first.
		filterGroup = (NestRadioGroup) headerView.findViewById(R.id.order_filter_radiogroup);
		personLayout = headerView.findViewById(R.id.ordder_list_filter_person_layout);
		personSelector = headerView.findViewById(R.id.order_list_filter_person_selector);
		companyLayout = headerView.findViewById(R.id.ordder_list_filter_company_layout);
		companySelector = headerView.findViewById(R.id.order_list_filter_company_selector);
		personRadio = (RadioButton) headerView.findViewById(R.id.order_filter_person_rb);
		companyRadio = (RadioButton) headerView.findViewById(R.id.order_filter_company_rb);
	}

	@Override
	public void setViewsValue() {
		super.setViewsValue();

		setScrollable(false);
		// The person selector starts out selected to match page 0, the person fragment added first
		// in initData.
		personSelector.setSelected(true);
		filterGroup.setOnCheckedChangeListener(new FilterCheckChangeListener(this));
	}
	
	@Override
	public View getHeaderView() {
		return headerView;
	}

	@Override
	public Object onTaskResponse(int taskId, NetworkResult response) {
		OrderListResponse orderListResponse = new OrderListResponse();
		// On a JSON error the exception is logged and the empty or partly filled response is still
		// returned.
		try {
			JsonParser.parseOrderListResponse(response.getText(), orderListResponse);
		} catch (JSONException e) {
			LogMgr.error(TAG, e);
		}

		return orderListResponse;
	}

	final void selectPersonTab() {
		personLayout.setSelected(true);
		companyLayout.setSelected(false);
		hideView(companySelector);
		showView(personSelector);
		personRadio.setTextColor(getResources().getColor(R.color.blue));
		companyRadio.setTextColor(getResources().getColor(R.color.btn_bg_080808));
		// Page 0 is the person fragment and page 1 the company fragment, following the add order
		// in initData.
		setCurrentItem(0, false);
	}

	final void selectCompanyTab() {
		companyLayout.setSelected(true);
		personLayout.setSelected(false);
		showView(companySelector);
		hideView(personSelector);
		companyRadio.setTextColor(getResources().getColor(R.color.blue));
		personRadio.setTextColor(getResources().getColor(R.color.btn_bg_080808));
		setCurrentItem(1, false);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ToggleNotifier.getInstance().unSubscribe(this);
	}

	@Override
	public void onToggleNotify(ToggleNotifier.TToggleNotifyType type, Boolean isOn) {
		// pushToggleText is null unless the screen was opened with from_where 1, so push notices
		// are ignored otherwise.
		if (type == ToggleNotifier.TToggleNotifyType.order_push && pushToggleText != null) {
			if (isOn) {
				pushToggleText.setText("关闭推送");
				pushToggleText.setOnClickListener(new ClosePushListener(this));
			} else {
				pushToggleText.setText("开启推送");
				pushToggleText.setOnClickListener(new OpenPushListener(this));
			}
		}
	}
}
