/*
 * Shows an order's detail screen. A delayed task starts the load, and each reply is parsed into an
 * OrderDetailResponse for task loadRequestCode or a plain ApiResponse for any other task id. On a
 * successful load the groups fill the body, OrderMgr fills the footer and header, and the footer's
 * free flags and alert message are kept in fields for subclasses. Subclasses override
 * getDataFromNet and onRefreshResponse and share requestType with this class. A refresh reply or
 * error resets requestType to 0, so the next fetch is a full load again.
 */
package com.ixtetix.app.activity.order;

import android.widget.LinearLayout;

import com.ixtetix.app.R;
import com.ixtetix.app.bean.order.OrderDetailGroupInfo;
import com.ixtetix.app.bean.order.OrderFooterData;
import com.ixtetix.app.bean.order.OrderHeaderData;
import com.ixtetix.app.bean.order.OrderMgr;
import com.ixtetix.app.network.JsonParser;
import com.ixtetix.app.network.response.order.OrderDetailResponse;
import com.ixtetix.app.network.response.ApiResponse;

import java.util.ArrayList;

import lib.hd.activity.base.BaseActivity;
import lib.hd.view.CustomScrollView;
import lib.self.LogMgr;
import lib.self.ex.decor.DecorViewEx;
import lib.network.bean.NetworkResponse;
import lib.network.error.NetError;

import org.json.JSONException;

public class BaseOrderDetailActivity extends BaseActivity {
	/**
	 * Task id 0 marks the full detail load; onNetworkResponse, onNetworkSuccess and onNetworkError
	 * all branch on this value.
	 */
	protected final int loadRequestCode = 0;
	protected final int refreshRequestCode = 2;
	protected OrderMgr orderMgr;
	protected String orderId;
	private LinearLayout footerLayout, bodyLayout;
	LinearLayout headerLayout;
	private CustomScrollView scrollView;
	int pendingIndex, pendingCount;
	protected int requestType;
	/**
	 * These stay null until a successful load brings a footer, so subclasses may only read them
	 * after that.
	 */
	protected Boolean isFree, freeTicket;
	protected String alertMsg;

	@Override
	public int getContentViewId() {
		return R.layout.detial_common;
	}

	@Override
	public void initTitleBar() {
		super.initTitleBar();
		getTitleBar().addTextViewMid(R.string.titlebar_get_order_detail);
	}

	@Override
	protected DecorViewEx.TTitleBarState getTitleBarState() {
		return DecorViewEx.TTitleBarState.above;
	}

	@Override
	public void initData() {
		orderId = getIntent().getStringExtra("oid");
		orderMgr = new OrderMgr(orderId);
	}

	@Override
	public void findViews() {
		headerLayout = (LinearLayout) findViewById(R.id.order_detail_info_header);
		footerLayout = (LinearLayout) findViewById(R.id.order_detial_infor_footer);
		bodyLayout = (LinearLayout) findViewById(R.id.order_detail_info_body);
		scrollView = (CustomScrollView) findViewById(R.id.order_sv_detail_info);
	}

	@Override
	public void setViewsValue() {
		scrollView.setOnScrollListener(new OrderDetailScrollListener(this));
		// Loading is deferred through asyncRunDelay instead of starting at once while the views
		// are set up.
		asyncRunDelay(new DelayedLoadTask(this));
		getDecorView().getViewTreeObserver().addOnPreDrawListener(new DetailPreDrawListener(this));
	}

	@Override
	public Object onNetworkResponse(int taskId, NetworkResponse response) {
		// Runs before onNetworkSuccess, and the object returned here is cast there by the same
		// taskId, so the two branches must stay in step.
		if (taskId == loadRequestCode) {
			return parseDetailResponse(response.getText());
		} else {
			return parseBaseResponse(response.getText());
		}
	}

	private Object parseDetailResponse(String responseText) {
		OrderDetailResponse orderDetailResponse = new OrderDetailResponse();

		// On a JSON error the exception is only logged and the empty or partly filled response is
		// still returned; isSucceed in onNetworkSuccess then decides what is shown.
		try {
			JsonParser.parseNewOrderDetailResponse(responseText, orderDetailResponse);
		} catch (JSONException e) {
			LogMgr.error(TAG, e);
		}

		return orderDetailResponse;
	}

	private Object parseBaseResponse(String responseText) {
		ApiResponse apiResponse = new ApiResponse();

		try {
			JsonParser.parse(responseText, apiResponse);
		} catch (JSONException e) {
			// Parse errors of refresh replies are logged at debug level only, while detail parse
			// errors go to error level.
			LogMgr.debug(TAG, e);
		}

		return apiResponse;
	}

	@Override
	public void onNetworkSuccess(int taskId, Object result) {
		if (taskId == loadRequestCode) {
			setViewState(DecorViewEx.TViewState.normal);
			OrderDetailResponse orderDetailResponse = (OrderDetailResponse) result;
			if (orderDetailResponse.isSucceed()) {
				getTitleBar().setBackgroundAlpha(0);
				ArrayList<OrderDetailGroupInfo> infoList = (ArrayList<OrderDetailGroupInfo>) orderDetailResponse
						.getSerializable(OrderDetailResponse.TOrderDetailResponse.datalist);
				if (infoList != null) {
					for (int i = 0; i < infoList.size(); i++) {
						OrderDetailGroupInfo orderDetailGroupInfo = infoList.get(i);
						// A null group is skipped; the remaining groups are still added.
						if (orderDetailGroupInfo == null) {
							continue;
						}
						orderMgr.addGroupView(bodyLayout, orderDetailGroupInfo);
					}
				}
				OrderHeaderData oh = (OrderHeaderData) orderDetailResponse
						.getSerializable(OrderDetailResponse.TOrderDetailResponse.header);
				OrderFooterData ofd = (OrderFooterData) orderDetailResponse
						.getSerializable(OrderDetailResponse.TOrderDetailResponse.footer);

				// Without a footer the free flags and alert message keep their earlier values,
				// which are null on a first load, and no footer view is added.
				if (ofd != null) {
					isFree = ofd.getBoolean(OrderFooterData.TOrderFooterData.is_free);
					freeTicket = ofd.getBoolean(OrderFooterData.TOrderFooterData.free_ticket);
					alertMsg = ofd.getString(OrderFooterData.TOrderFooterData.alert_msg);
					OrderMgr.addOrderFooter(this, footerLayout, ofd, this);
				}
				if (oh != null) {
					OrderMgr.setHeaderInfo(headerLayout, oh);
				}
				// The header is made visible even when no header data came back.
				showView(headerLayout);
				autoFitAll(footerLayout);
				autoFitAll(bodyLayout);
			}
		} else if (taskId == refreshRequestCode) {
			dismissLoadingDialog();
			// Reset before the subclass handler runs, so a later getDataFromNet goes back to a
			// full detail load.
			requestType = 0;
			onRefreshResponse((ApiResponse) result);
		}
	}
	

	protected void onRefreshResponse(ApiResponse apiResponse) {}

	@Override
	public void onNetworkError(int taskId, NetError error) {
		super.onNetworkError(taskId, error);
		if (taskId == loadRequestCode) {
			// Only the full load switches the screen to the failed state; a failed refresh just
			// resets requestType.
			setViewState(DecorViewEx.TViewState.failed);
		} else {
			requestType = 0;
		}
	}

	@Override
	public boolean onRetryClick() {
		// A reload is forced only when the base class does not consume the retry, and the click is
		// always reported as handled.
		if (!super.onRetryClick()) {
			requestType = 0;
			getDataFromNet();
		}
		return true;
	}

	@Override
	protected void onDestroy() {
		// Stops the recording playback held by OrderMgr before the base teardown runs.
		orderMgr.stopPlayRecord();
		super.onDestroy();
	}
}
