/*
 * Shows a paged list of orders that can be grabbed, with three filter controls (order type popup,
 * city picker, custom filter screen), and runs the grab flow for a chosen order. getDataFromNet
 * reads needRefresh to decide its action: load the list (task 1), do nothing, or start a grab
 * through grabOrder (task 0). onNetworkResponse and onNetworkSuccess dispatch on the same task
 * ids: 1 for the list, 2 and 3 for plain BaseResponse calls (3 submits the custom filter), and any
 * other id for a grab result. State shared across these steps includes orderType and typeLabel for
 * the type filter, filterType and orderFilter loaded from SpConfig, and pendingOrderId,
 * currentOrder, isGrabbing and usingFreeTicket for the grab.
 */
package com.ixtetix.app.activity.order;

import com.ixtetix.app.utils.Utils;

import com.ixtetix.app.sp.SpConfig;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import lib.self.LogMgr;
import lib.self.adapter.AdapterEx;
import lib.self.ex.ParamsEx.ListParams.TListPageUpType;
import lib.self.ex.decor.DecorViewEx.TViewState;
import lib.self.ex.response.IListResponse;
import lib.self.utils.TextUtil;
import com.ixtetix.app.App;
import com.ixtetix.app.R;
import com.ixtetix.app.activity.MainActivity;
import com.ixtetix.app.activity.popup.OrderTypePopup;
import com.ixtetix.app.adapter.order.OrderInTimeAdapter;
import com.ixtetix.app.network.JsonParser;
import com.ixtetix.app.network.NetworkRequestFactory;
import com.ixtetix.app.network.response.ApiResponse;
import com.ixtetix.app.api.response.OrderInTimeListResponse;
import com.ixtetix.app.bean.Extra;
import com.ixtetix.app.bean.User;
import com.ixtetix.app.bean.order.OrderFilterData;
import com.ixtetix.app.bean.order.OrderInTimeData;
import com.ixtetix.app.dialog.CommonDialog;
import com.ixtetix.app.dialog.TipDialog;
import lib.hd.activity.base.BaseSRListActivity;
import lib.hd.activity.city.CitiesListActivity;
import lib.hd.bean.Unit;
import lib.hd.notify.GlobalNotifier;
import lib.hd.notify.GlobalNotifier.TNotifyType;

import org.json.JSONException;
import lib.hd.network.response.BaseResponse;
import lib.network.bean.NetworkResponse;
import lib.network.error.NetError;
import lib.self.ex.interfaces.IRefresh.TRefreshWay;

public class OrderInTimeListActivity extends BaseSRListActivity<OrderInTimeData>  implements OrderTypePopup.OnTypeSelectedListener{
	private final int orderTypeAllCode = 0x1;
	private final int orderTypeGoldCode = 0x2;
	
	private final int orderTypeGrabCode = 0x01;
	private final int orderTypeMemberCode = 0x02;
	
	private final int filterPersonCode = 0x01;
	
	private final int filterNoneCode = 0x00;
	private final int filterFreeCode = 0x01;
	
	private final int filterMemberCardCode = 0x03;
	private final int filterGoldCode = 0x02;
	private final int filterZeroCode = 0x00;
	
	private final String oneText = "1";
	private final String zeroText = "0";
	
	/**
	 * Request codes that onActivityResult uses to tell a filter-screen result from a city-picker
	 * result.
	 */
	private final int filterRequestCode = 10;
	private final int cityRequestCode = 11;
	
	private final String orderTypeTitle = "订单类型"; 
	private final String allOrdersLabel = "全部订单";
	private final String goldOrdersLabel = "金牌订单";
	private final String grabbableOrdersLabel = "可抢订单";
	private final String memberCardOrdersLabel = "会员卡订单";
	
	/**
	 * Order type values sent with the list request and matched in onTypeSelected; orderTypeAll is
	 * the default set in initData.
	 */
	private final int orderTypeAll = 1;
	private final int orderTypeGold = 2;
	private final int orderTypeMemberCard = 3;
	private final int orderTypeGrabbable = 4;
	
	/**
	 * Compared with the filter screen's result code. The stored filter type read in loadFilterData
	 * uses 1 for person and 0 for company, so only personFilterType is reused there.
	 */
	private final int personFilterType = 1;
	private final int companyFilterType = 2; 
	
	/**
	 * Order id sent by the grab request in grabOrder.
	 */
	String pendingOrderId;
	/**
	 * Row marked with status 100 after a successful grab (code 1000), so it must be set before a
	 * grab result arrives.
	 */
	OrderInTimeData currentOrder;
	String extraTextOne;
	String extraTextTwo;
	
	private TextView typeText;
	private TextView customFilterText;
	private TextView cityText;
	
	private ImageView typeArrow;
	private ImageView customFilterArrow;
	private ImageView cityArrow;
	
	private View typeLayout;
	private OrderTypePopup orderTypePopup;
	private View getOrderRemarkView;

	private int orderType;
	
	/**
	 * Raw text of the last grab response, kept so the code-1000 branch can run
	 * JsonParser.parseResult on it after the bean has been parsed.
	 */
	private String rawResponse;
	/**
	 * When true, grabOrder sends the request at once; when false, it first shows a confirmation or
	 * free-ticket dialog.
	 */
	boolean isGrabbing;
	/**
	 * When true on a code-1000 result, the user's stored free-ticket count is lowered by one and
	 * saved.
	 */
	boolean usingFreeTicket;

	/**
	 * Boxed value from SpConfig, unboxed when compared with 1 or 0 in onActivityResult and
	 * loadFilterData.
	 */
	private Integer filterType;
	/**
	 * Stored filter for the current filter type; it stays null until loadFilterData finds type 1
	 * or 0.
	 */
	private OrderFilterData orderFilter;
	private String typeLabel;
	private String zoneIds;
	private String zoneNames;
	
	@Override
	public void initData() {
		// Both grab flags start false, so the first grab attempt always goes through a dialog in
		// grabOrder.
		isGrabbing = false;
		usingFreeTicket = false;
		orderTypePopup = new OrderTypePopup(this, this);
		orderType = orderTypeAll;
		// Loads the saved filter before any city result needs to change it.
		loadFilterData();
		
		// The type control shows the generic title until a type is picked.
		typeLabel = orderTypeTitle;
	}
	
	// 1 loads the list, 2 does nothing, any other value grabs the pending order
	int needRefresh = 1;

	@Override
	public void initTitleBar() {
		super.initTitleBar();
		getTitleBar().addTextViewMid(R.string.titlebar_grabsingle);
		// The settings icon on the right is handled by OrderInTimeSettingClick, which receives
		// this activity.
		getTitleBar().addImageViewRight(R.drawable.order_setting, new OrderInTimeSettingClick(this));
	}

	@Override
	public int getContentViewId() {
		return R.layout.activity_order_in_time_list;
	}

	@Override
	public void findViews() {
		super.findViews();
		getOrderRemarkView = findViewById(R.id.open_get_order_remark);
		typeLayout = findViewById(R.id.order_in_time_type_layout);
		typeText = (TextView) findViewById(R.id.order_in_time_type_textview);
		typeArrow = (ImageView) findViewById(R.id.order_in_time_type_imageview);
		cityText = (TextView) findViewById(R.id.order_in_time_city_textview);
		cityArrow = (ImageView) findViewById(R.id.order_in_time_city_imageview);
		customFilterText = (TextView) findViewById(R.id.order_in_time_custom_filter_textview);
		customFilterArrow = (ImageView) findViewById(R.id.order_in_time_custom_filter_imageview);
	}

	@Override
	public void setViewsValue() {
		super.setViewsValue();
		
		setOnClickListener(R.id.order_in_time_type_layout);
		setOnClickListener(R.id.order_in_time_city_layout);
		setOnClickListener(R.id.order_in_time_custom_filter_layout);
		
		setOnAdapterClickListener(new OrderInTimeAdapterClick(this)	);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.order_in_time_type_layout:
			orderTypePopup.setDimEnabled(true);
			orderTypePopup.setTouchOutsideDismissEnabled(true);
			orderTypePopup.showAsDropDown(typeLayout);
			break;
		case R.id.order_in_time_city_layout:
			// City picker; its result arrives in onActivityResult under cityRequestCode with
			// zone_ids and zone_names extras.
			Intent cityIntent = new Intent(this, CitiesListActivity.class);
			cityIntent.putExtra("where_from", 1);
			startActivityForResult(cityIntent, cityRequestCode);
			break;
		case R.id.order_in_time_custom_filter_layout:
			// Custom filter screen; it answers with result code 1 and a person_json extra, or 2
			// and a company_json extra.
			Intent filterIntent = new Intent(this, OrderInTimeFilterActivity.class);
			filterIntent.putExtra("from_filter", 2);
			filterIntent.putExtra("where_from", 1);
			filterIntent.putExtra("from_where", 2);
			startActivityForResult(filterIntent, filterRequestCode);
			break;
		}
	}

	@Override
	public AdapterEx<OrderInTimeData, ?> initAdapter() {
		return new OrderInTimeAdapter();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		refresh();
	}
	
	@Override
	public void onItemClick(View view, int position) {
		// Opens the detail screen for the tapped row, passing its oid.
		OrderInTimeData data = getItem(position);
		Intent intent = new Intent(this, OrderInTimeDetialActivity.class);
		intent.putExtra("oid", data.getString(OrderInTimeData.TOrderInTimeData.oid));
		startActivity(intent);
	}

	@Override
	public void getDataFromNet() {
		if (needRefresh == 1) {
			exeNetworkRequest(1, NetworkRequestFactory.newOrderInTime(getLastItemId(), getLimit(), orderType));
		} else if (needRefresh == 2){
			return;
		} else if (this.getIntent().getBooleanExtra(Extra.KType, false)) {
			grabOrder();
		} else {
			if (App.getAppUser().getStatus() != User.TCheckStatus.pass) {
				CommonDialog dialog = createDialogByResId("您还未实名认证！实名认证后才能抢单哦~", R.string.titlebar_identity_authentication, R.string.order_talk_later);
				dialog.setOnDialogClickListener(new IdentityAuthDialogListener(this));
				dialog.show();
			} else {
				grabOrder();
			}
		}
	}
	
	@Override
	public IListResponse<OrderInTimeData> parseNetworkResponse(int what, String raw) throws JSONException {
		OrderInTimeListResponse bean = new OrderInTimeListResponse();
		JsonParser.parse(raw, bean);
		return bean;
	}

	/**
	 * The task id picks the parser. 1 is the list page, 2 and 3 return a BaseResponse, and every
	 * other id (grabOrder sends 0) is a grab result. If parsing fails, the error is logged and the
	 * partly filled bean is still returned.
	 */
	@Override
	public Object onNetworkResponse(int what, NetworkResponse nr) {
		String raw = nr.getText();
		Object bean;
		if (what == 1) {
			bean = super.onNetworkResponse(what, nr);
		} else if (what == 2 || what == 3) {
			BaseResponse commonResponse = new BaseResponse();
			bean = commonResponse;
			try {
				JsonParser.parse(raw, commonResponse);
			} catch (JSONException e) {
				LogMgr.error(TAG, e);
			}
		} else {
			// Saved before parsing so the raw text is still available even if parsing throws.
			rawResponse = raw;
			ApiResponse grabResponse = new ApiResponse();
			bean = grabResponse;
			try {
				JsonParser.parse(raw, grabResponse);
			} catch (JSONException e) {
				LogMgr.error(TAG, e);
			}
		}
		return bean;
	}

	/**
	 * A failed list task shows the failed view state; other tasks only need their loading dialog
	 * closed.
	 */
	public void onHttpTaskAborted(int what) {
		if (what == 1) {
			setViewState(TViewState.failed);
		} else {
			dismissLoadingDialog();
		}
		LogMgr.debug(TAG, "onHttpTaskAborted what = " + what);
	}

	@Override
	public void onNetworkError(int what, NetError error) {
		super.onNetworkError(what, error);
		LogMgr.debug(TAG, "onHttpTaskFailed what = " + what);
		LogMgr.debug(TAG, "onHttpTaskFailed failedCode = " + error.message());
		
		// Same split as onHttpTaskAborted: list failure switches the view state, and any other
		// task closes its loading dialog.
		if (what == 1) {
			setViewState(TViewState.failed);
		} else {
			dismissLoadingDialog();
		}
	}
	
	@Override
	public void onNetworkSuccess(int what, Object response) {
		// List page: a guide screen opens when the server asks for it and the user has not set
		// isset_where. Codes 7003 and 7007 show dialogs that offer to open a service or add
		// products; any other code just closes the loading dialog.
		if (what == 1) {
			super.onNetworkSuccess(what, response);
			OrderInTimeListResponse bean = (OrderInTimeListResponse) response;
			if (bean.needGuide() && !App.getAppUser().getBoolean(User.TUser.isset_where)) {
				startActivity(OrderGuideActivity.class);
			}
			switch (bean.getCode()) {
			case 7003:
				CommonDialog dialog = createDialogByResId(bean.getError(), R.string.order_open_ms, R.string.order_talk_later);
				dialog.setOnDialogClickListener(new OpenMsDialogListener(this));
				dialog.show();
				break;
			case 7007:
				dialog = createDialogByResId(bean.getError(), R.string.order_add_products, R.string.order_talk_later);
				dialog.setOnDialogClickListener(new AddProductsDialogListener(this));
				dialog.show();
				break;
			default:
				dismissLoadingDialog();
				break;
			}
		} else if (what == 2) {
			BaseResponse bean = (BaseResponse) response;
			if (bean.isSucceed()) {
				GlobalNotifier.getInstance().publish(TNotifyType.order_list_refresh);
			}
			dismissLoadingDialog();
		} else if (what == 3) {
			BaseResponse bean = (BaseResponse) response;
			if (bean.isSucceed()) {
				orderType = orderTypeAll;
				typeLabel = orderTypeTitle;
				typeText.setText(typeLabel);
				refresh(TRefreshWay.dialog);
			} else {
				dismissLoadingDialog();
			}
		} else {
			// Grab result. Code 1000 is success: if a free ticket was used, the stored count drops
			// by one (for example 3 becomes 2), a contact dialog opens, and the grabbed row is set
			// to status 100 and redrawn. Codes 7000 to 7008 each show a dialog that matches the
			// server's reason, and any other code shows a contact-service dialog.
			ApiResponse bean = (ApiResponse) response;
			switch (bean.getCode()) {
			case 1000:
				if (usingFreeTicket) {
					App.getAppUser().save(User.TUser.free, App.getAppUser().getInt(User.TUser.free) - 1);
					App.saveUser();
				}
				CommonDialog dialog = createDialogByResId(bean.getError(), R.string.order_contact, R.string.order_contact_soon);
				dialog.setOnDialogClickListener(new ContactDialogListener(this, bean));
				dialog.show();
				try {
					JsonParser.parseResult(rawResponse, false);
				} catch (JSONException e) {
					LogMgr.debug(TAG, e);
				}
				currentOrder.save(OrderInTimeData.TOrderInTimeData.status, 100);
				getAdapter().notifyDataSetChanged();
				break;
			case 7000:
				showNoTaskDialog();
				break;
			case 7001:
			case 7002:
			case 7008:
				dialog = createDialogByResId(bean.getError(), R.string.order_recharge, R.string.order_talk_later);
				dialog.setOnDialogClickListener(new RechargeDialogListener(this));
				dialog.show();
				break;
			case 7004:
				TipDialog serviceDialog = new TipDialog(this);
				serviceDialog.setButtonText(R.string.order_close);
				serviceDialog.setContent(bean.getError());
				serviceDialog.show();
				needRefresh = 1;
				break;
			case 7005:
				dialog = createDialogByResId(bean.getError(), R.string.order_msg, R.string.order_talk_later);
				dialog.setOnDialogClickListener(new OrderMsgDialogListener(this));
				dialog.show();
				break;
			case 7006:
				serviceDialog = new TipDialog(this);
				serviceDialog.setButtonText(R.string.order_close);
				serviceDialog.setContent(bean.getError());
				serviceDialog.setOnDialogClickListener(new ServiceCloseDialogListener(this));
				serviceDialog.show();
				break;
			default:
				dialog = createDialogByResId("抢单失败，请联系客服400-0000-000", R.string.order_contact_service, R.string.order_talk_later);
				dialog.setOnDialogClickListener(new ContactServiceDialogListener(this));
				dialog.show();
				break;
			}
			// Puts getDataFromNet back into list mode, so the next refresh loads the list and does
			// not grab again.
			needRefresh = 1;
			
			dismissLoadingDialog();
		}
	}

	@Override
	public void finish() {
		// When the screen was opened with Extra.KType, the main screen is started before this one
		// closes.
		if (getIntent().getBooleanExtra(Extra.KType, false)) {
			startActivity(MainActivity.class);
		}
		super.finish();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == filterRequestCode) {
			String json = null;
			
			// Any result code other than 1 or 2 leaves json null, so nothing is sent.
			if (resultCode == personFilterType) {
				json = data.getStringExtra("person_json");
			} else if (resultCode == companyFilterType) {
				json = data.getStringExtra("company_json");
			}
			
			// Highlights only the custom filter control and submits the filter as task 3; success
			// is handled in onNetworkSuccess.
			if (!TextUtil.isEmpty(json)) {
				setFilterItemSelected(customFilterText, customFilterArrow, true);
				setFilterItemSelected(typeText, typeArrow, false);
				setFilterItemSelected(cityText, cityArrow, false);
				showLoadingDialog();
				exeNetworkRequest(3, NetworkRequestFactory.orderListFilter(json));
			}
		} else if (requestCode == cityRequestCode) {
			// A null intent means no city was chosen, and the list stays as it is.
			if (data != null) {
				// Reloads the stored filter so the zone change goes into the latest saved copy. It
				// is saved back under the key that matches filterType (1 person, 0 company) and
				// then read again.
				loadFilterData();
				if (orderFilter != null) {
					zoneIds = data.getStringExtra("zone_ids");
					zoneNames = data.getStringExtra("zone_names");
					Unit unit = new Unit();
					unit.save(Unit.TUnit.id, zoneIds);
					unit.save(Unit.TUnit.val, zoneNames);
					orderFilter.save(OrderFilterData.TOrderFilter.zone_id, unit);
					if (filterType == 1) {
						SpConfig.getInstance().save("person_filter", orderFilter);
					} else if (filterType == 0) {
						SpConfig.getInstance().save("company_filter", orderFilter);
					}
					loadFilterData();
				}
				// Forces list mode before the reload, so a pending grab state does not turn this
				// refresh into a grab.
				needRefresh = 1;
				refresh(TRefreshWay.dialog);
				
				setFilterItemSelected(typeText, typeArrow, false);
				setFilterItemSelected(customFilterText, customFilterArrow, false);
				setFilterItemSelected(cityText, cityArrow, true);
			}
		}
		// Runs for every result, including cancelled ones, so the type control always shows the
		// current label.
		typeText.setText(typeLabel);
	}

	@Override
	public View getEmptyView() {
		return Utils.getSRListEmptyView(R.string.empty_get_order);
	}

	@Override
	public TListPageUpType getListPageUpType() {
		// Paging by last item id matches getLastItemId in the list request.
		return TListPageUpType.last_item_id;
	}

	@Override
	public void onGlobalNotify(TNotifyType e, Object extra) {
		super.onGlobalNotify(e, extra);
		switch (e) {
		// order_refresh forces list mode and reloads; the other handled events hide the settings
		// hint view or close this screen.
		case order_refresh:
			needRefresh = 1;
			refresh(TRefreshWay.dialog);
			break;
		case get_order_list_gone_setting_page:
			goneView(getOrderRemarkView);
			break;
		case finish_order_in_time_list:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void onTypeSelected(int requestCode) {
		// Values of zero or below are ignored. A positive value outside 1 to 4 keeps the previous
		// type and label but still reloads the list and highlights the type control. For example,
		// 3 selects member-card orders and its label.
		if (requestCode > 0) {
			switch (requestCode) {
			case orderTypeAll:
				orderType = orderTypeAll;
				typeLabel = allOrdersLabel;
				break;
			case orderTypeGold:
				orderType = orderTypeGold;
				typeLabel = goldOrdersLabel;
				break;
			case orderTypeMemberCard:
				orderType = orderTypeMemberCard;
				typeLabel = memberCardOrdersLabel;
				break;
			case orderTypeGrabbable:
				orderType = orderTypeGrabbable;
				typeLabel = grabbableOrdersLabel;
				break;
			}
			refresh(TRefreshWay.dialog);
			setFilterItemSelected(typeText, typeArrow, true);
			setFilterItemSelected(customFilterText, customFilterArrow, false);
			setFilterItemSelected(cityText, cityArrow, false);
			typeText.setText(typeLabel);
		}
	}
	
	private void showNoTaskDialog() {
		// Shown for grab code 7000; the loading dialog from the grab request is closed here as
		// well.
		CommonDialog dialog = createDialogByResId("没有完成任务！", R.string.order_finish_task, R.string.order_talk_later);
		dialog.setOnDialogClickListener(new FinishTaskDialogListener(this));
		dialog.show();
		dismissLoadingDialog();
	}

	private void grabOrder() {
		// The request is sent only after isGrabbing is set, with task id 0, so onNetworkSuccess
		// handles it as a grab result.
		if (isGrabbing) {
			showLoadingDialog();
			exeNetworkRequest(0, NetworkRequestFactory.getOrder(pendingOrderId, 0));
			needRefresh = 1;
		} else {
			// A user with free tickets can choose between a ticket and the card pack; otherwise a
			// plain confirmation is shown. In both cases a touch outside does not close the
			// dialog, so the user must pick a button.
			if (App.getAppUser().getInt(User.TUser.free) > 0) {
				CommonDialog dialog = createDialogByText("您有“抢单劵" + App.getAppUser().getString(User.TUser.free) + "张”礼券，可使用该礼券抢单", "使用抢单券", "使用卡包");
				dialog.setOnDialogClickListener(new FreeTicketDialogListener(this));
				dialog.show();
				dialog.setCanceledOnTouchOutside(false);
			} else {
				CommonDialog dialog = createDialogByResId(getString(R.string.dialog_get_order), R.string.order_submit, R.string.order_cancle);
				dialog.setOnDialogClickListener(new GrabConfirmDialogListener(this));
				dialog.show();
				dialog.setCanceledOnTouchOutside(false);
			}
		}
	}
	
	/**
	 * The second argument is the positive button's text and the third the negative one's. A
	 * dismiss listener tied to this activity is attached to every dialog built here.
	 */
	private CommonDialog createDialogByResId(String msg, int titleId, int msgId) {
		CommonDialog dialog = new CommonDialog(this);
		dialog.setContent(msg);
		dialog.setNegativeText(msgId);
		dialog.setPositiveText(titleId);
		dialog.setOnDismissListener(new ResDialogDismissListener(this));
		return dialog;
	}
	
	/**
	 * Same layout as createDialogByResId but with literal button texts and a different dismiss
	 * listener.
	 */
	private CommonDialog createDialogByText(String msg, String title, String message) {
		CommonDialog dialog = new CommonDialog(this);
		dialog.setContent(msg);
		dialog.setNegativeText(message);
		dialog.setPositiveText(title);
		dialog.setOnDismissListener(new TextDialogDismissListener(this));
		return dialog;
	}
	
	/**
	 * True gives the text_3f80ef color and a selected arrow; false gives the text_666 color and an
	 * unselected arrow. Callers set one control to true and the other two to false.
	 */
	private void setFilterItemSelected(TextView text, ImageView arrow, boolean isForOrderType) {
		if (isForOrderType) {
			text.setTextColor(getResources().getColor(R.color.text_3f80ef));
		} else {
			text.setTextColor(getResources().getColor(R.color.text_666));
		}
		arrow.setSelected(isForOrderType);
	}
	
	private void loadFilterData() {
		// Type 1 loads the person filter and type 0 the company filter. Any other value keeps the
		// previous orderFilter, which may still be null.
		filterType = SpConfig.getInstance().getInt("get_order_filter_type");
		if (filterType == personFilterType) {
			orderFilter = (OrderFilterData) SpConfig.getInstance().getEnumsValue("person_filter", OrderFilterData.class);
		} else if (filterType == 0) {
			orderFilter = (OrderFilterData) SpConfig.getInstance().getEnumsValue("company_filter", OrderFilterData.class);
		}
	}
}
