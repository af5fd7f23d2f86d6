/*
 * Shows a paged list of customer orders for the user's zone and lets the user narrow it by city or
 * by a custom person or company filter. The list loads as request 1. Tapping a row opens its
 * detail screen. The city and filter headers open other screens for a result: a filter result is
 * posted to the server as request 3 and then the list reloads, while a city result is merged into
 * the saved filter in SpConfig before reloading. The shared loadMode field decides whether
 * getDataFromNet loads the list or checks the user's real-name status and may send a grab request
 * with id 0. Network callbacks branch on the request id: 1 is the list, 2 and 3 are simple
 * BaseResponse calls, and every other id is the grab call read as an ApiResponse.
 */
package com.ixtetix.app.activity.customer;

import com.ixtetix.app.utils.Utils;

import com.ixtetix.app.sp.SpConfig;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import lib.self.LogMgr;
import lib.self.adapter.AdapterEx;
import lib.self.ex.ParamsEx.ListParams.TListPageUpType;
import lib.self.ex.response.IListResponse;
import lib.self.ex.decor.DecorViewEx.TViewState;
import lib.self.utils.TextUtil;
import com.ixtetix.app.App;
import com.ixtetix.app.R;
import com.ixtetix.app.activity.GuideActivity;
import com.ixtetix.app.activity.order.OrderInTimeFilterActivity;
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

import java.util.ArrayList;

import org.json.JSONException;
import lib.hd.network.response.BaseResponse;
import lib.network.bean.NetworkResponse;
import lib.network.error.NetError;
import lib.self.ex.interfaces.IRefresh.TRefreshWay;

/**
 * The swipe-refresh list base drives paging and refresh, and calls back into getDataFromNet,
 * parseNetworkResponse and the onNetwork methods below.
 */
public class FindCustomersListActivity extends BaseSRListActivity<OrderInTimeData> {

    /**
     * Sent as the where_from extra to the city picker and as the from_where extra to the filter
     * screen.
     */
    private final int fromCustomersPage = 3;
    private final int filterFromCustomersPage = 3;
    private TextView cityText, customFilterText;
    private ImageView cityImage, customFilterImage;

    private final int scopeCompany = 1;
    private final int scopeNone = 0;
    private final int scopePerson = 1;
    private final int scopeAll = 3;
    private final int scopeUnknown = 2;
    private final int scopeDefault = 0;

    /**
     * Request codes that onActivityResult uses to tell a city result from a filter result.
     */
    private static final int CITY_REQUEST_CODE = 11;
    private final int FILTER_REQUEST_CODE = 10;
    /**
     * Set by loadFilter from SpConfig: 1 selects the person filter key and 0 the company key, in
     * both loadFilter and the city-result save.
     */
    private Integer filterType;
    /**
     * Result codes from the filter screen that pick which extra holds the filter JSON: person_json
     * for 1, company_json for 2.
     */
    private final int resultPerson = 1;
    private final int resultCompany = 2;

    /**
     * Sent as the first argument of the grab request built in grabOrder.
     */
    String keyword;
    /**
     * Filled from the city picker result and stored as the id and val of a Unit placed in the
     * filter's zone_id.
     */
    private Object zoneIds, zoneNames;
    /**
     * Checked for null before a city result is merged into it and saved back.
     */
    private OrderFilterData filter;
    String tag;
    String title;
    // 1 loads the customer list, 2 does nothing, anything else checks the real-name status before grabbing
    int loadMode = 1;
    /**
     * On a grab response with code 1000 this row's status is set to 100 and the list is redrawn.
     */
    OrderInTimeData currentOrder;
    @Override
    public void initData() {
        loadFilter();
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid(R.string.titlebar_find_coustomer);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_order_in_time_list;
    }

    @Override
    public void findViews() {
        super.findViews();
        cityText = (TextView) findViewById(R.id.order_in_time_city_textview);
        cityImage = (ImageView) findViewById(R.id.order_in_time_city_imageview);
        customFilterText = (TextView) findViewById(R.id.order_in_time_custom_filter_textview);
        customFilterImage = (ImageView) findViewById(R.id.order_in_time_custom_filter_imageview);
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        // Hides the order-type selector; only the city and custom filter headers get click
        // handlers here.
        goneView(findViewById(R.id.order_in_time_type_layout));
        setOnClickListener(R.id.order_in_time_city_layout);
        setOnClickListener(R.id.order_in_time_custom_filter_layout);
        setOnAdapterClickListener(new FindCustomersAdapterListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.order_in_time_city_layout:
                // Opens the city picker; its answer comes back in onActivityResult under
                // CITY_REQUEST_CODE.
                Intent intent = new Intent(this, CitiesListActivity.class);
                intent.putExtra("where_from", fromCustomersPage);
                startActivityForResult(intent, CITY_REQUEST_CODE);
                break;
            case R.id.order_in_time_custom_filter_layout:
                Intent intent2 = new Intent(this, OrderInTimeFilterActivity.class);
                // Both keys carry 3, since fromCustomersPage and filterFromCustomersPage are equal.
                intent2.putExtra("from_where", fromCustomersPage);
                intent2.putExtra("where_from", filterFromCustomersPage);
                startActivityForResult(intent2, FILTER_REQUEST_CODE);
                break;
            default:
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
        // When the running instance receives a new intent, the list reloads instead of keeping the
        // rows it already shows.
        refresh();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Only the row's oid is passed on, and the detail screen works from that id.
        OrderInTimeData bean = getItem(position);
        Intent intent = new Intent(this, FindCustomersDetialActivity.class);
        intent.putExtra("oid", bean.getString(OrderInTimeData.TOrderInTimeData.oid));
        startActivity(intent);
    }

    @Override
    public void getDataFromNet() {
        // The list request uses id 1, the page number and limit kept by the base class, and the id
        // of the zone Unit stored on the app user.
        if (loadMode == 1) {
            exeNetworkRequest(1, NetworkRequestFactory.newTaoList(getPageNum(), getLimit(), App.getAppUser().getUnit(User.TUser.zone_id).getString(Unit.TUnit.id)));
        } else if (loadMode != 2) {
            // In any mode other than 1 or 2, the user's real-name status decides the step: never
            // or offline shows a dialog leading to verification, wait shows a notice only, pass
            // sends the grab request, failed shows a dialog leading to editing the details, and
            // any other status does nothing.
            switch (App.getAppUser().getStatus()) {
                case never:
                case offline:
                    CommonDialog authDialog = new CommonDialog(this);
                    authDialog.setTitleText("尚未实名认证！");
                    authDialog.setContent("实名认证并通过审核后，才能继续当前操作");
                    authDialog.setPositiveText("实名认证");
                    authDialog.setNegativeText("以后再说");
                    authDialog.setOnDialogClickListener(new NotAuthDialogListener(this));
                    authDialog.show();
                    break;
                case wait:
                    TipDialog noticeDialog = new TipDialog(this);
                    noticeDialog.setTitleText("实名认证审核中....");
                    noticeDialog.setContent("您的实名认证通过后，会发送通知至“通知中心”，请注意查收");
                    noticeDialog.setButtonText("知道了");
                    noticeDialog.show();
                    break;
                case pass:
                    grabOrder();
                    break;
                case failed:
                    CommonDialog confirm = new CommonDialog(this);
                    confirm.setTitleText("实名认证未通过！");
                    confirm.setContent("您可以“修改信息”后，再次提交认证");
                    confirm.setPositiveText("修改信息");
                    confirm.setNegativeText("知道了");
                    confirm.setOnDialogClickListener(new AuthFailedDialogListener(this));
                    confirm.show();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public IListResponse<OrderInTimeData> parseNetworkResponse(int what, String response) throws JSONException {
        OrderInTimeListResponse result = new OrderInTimeListResponse();
        JsonParser.parse(response, result);
        return result;
    }

    @Override
    public Object onNetworkResponse(int what, NetworkResponse nr) {
        String response = nr.getText();
        Object result = null;
        if (what == 1) {
            // The list request goes through the base class, which calls parseNetworkResponse.
            result = super.onNetworkResponse(what, nr);
        } else if (what == 2 || what == 3) {
            BaseResponse simpleResponse = new BaseResponse();
            result = simpleResponse;
            try {
                JsonParser.parse(response, simpleResponse);
            } catch (JSONException e) {
                LogMgr.error(TAG, e);
            }
        } else {
            ApiResponse grabResponse = new ApiResponse();
            result = grabResponse;
            try {
                JsonParser.parse(response, grabResponse);
            } catch (JSONException e) {
                LogMgr.error(TAG, e);
            }
        }

        return result;
    }

    /**
     * A stopped list request turns the list view to its failed state, while a stopped filter or
     * grab request only closes the loading dialog opened for it.
     */
    public void onHttpTaskAborted(int what) {
        if (what == 1) {
            setViewState(TViewState.failed);
        } else {
            dismissLoadingDialog();
        }
        LogMgr.debug(TAG, "onHttpTaskAborted" + " what = " + what);
    }

    @Override
    public void onNetworkError(int what, NetError error) {
        super.onNetworkError(what, error);
        LogMgr.debug(TAG, "onHttpTaskFailed" + " what = " + what);
        LogMgr.debug(TAG, "onHttpTaskFailed" + " failedCode = " + error.message());
        // As when a request is stopped: for the list the view shows failure, for other requests
        // the loading dialog is closed.
        if (what == 1) {
            setViewState(TViewState.failed);
        } else {
            dismissLoadingDialog();
        }
    }

    @Override
    public void onNetworkSuccess(int what, Object response) {
        if (what == 1) {
            // The base class adds the rows and handles paging first; the guide check below runs
            // only after a successful list load.
            super.onNetworkSuccess(what, response);
            OrderInTimeListResponse result = (OrderInTimeListResponse) response;
            if (result.isSucceed()) {
                // The flag defaults to true and is saved as false right after GuideActivity
                // starts, so the two-image guide shows once per install after the first successful
                // load.
                boolean isFirstStart = SpConfig.getInstance().getBoolean("find_coustomer_guide", true);
                if (isFirstStart) {
                    ArrayList<Integer> list = new ArrayList<>();
                    list.add(R.drawable.guide_order1);
                    list.add(R.drawable.guide_order2);

                    Intent intent = new Intent(this, GuideActivity.class);
                    intent.putIntegerArrayListExtra(Extra.KGuideData, list);
                    startActivity(intent);

                    SpConfig.getInstance().save("find_coustomer_guide", false);
                }
            }
        } else if (what == 2) {
            BaseResponse sResponse = (BaseResponse) response;
            if (sResponse.isSucceed()) {
                // A successful request 2 publishes tao_list_refresh through GlobalNotifier.
                GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.tao_list_refresh);
            }
        } else if (what == 3) {
            BaseResponse filterResponse = (BaseResponse) response;
            if (filterResponse.isSucceed()) {
                // Once the server accepts the filter, the list reloads behind a dialog. On
                // failure, the loading dialog opened in onActivityResult is closed here.
                refresh(TRefreshWay.dialog);
            } else {
                dismissLoadingDialog();
            }
        } else {
            ApiResponse grabResponse = (ApiResponse) response;
            // The grab result code picks the dialog. 1000 offers contacting the customer, marks
            // currentOrder with status 100 and redraws the list. 7005 offers a message option.
            // 7006 and 7010 show the server text with a close button, and 7006 also attaches
            // ServiceCloseListener. 7011 shows the server text with a close button. Any other code
            // shows a fixed contact-service dialog.
            switch (grabResponse.getCode()) {
                case 1000:
                    CommonDialog messageDialog = createMessageDialog(grabResponse.getError(), R.string.order_contact, R.string.order_contact_soon);
                    messageDialog.setOnDialogClickListener(new ContactCustomerListener(this, grabResponse));
                    messageDialog.show();
                    currentOrder.save(OrderInTimeData.TOrderInTimeData.status, 100);
                    getAdapter().notifyDataSetChanged();
                    break;
                case 7005:
                    CommonDialog messageDialog2 = createMessageDialog(grabResponse.getError(), R.string.order_msg, R.string.order_talk_later);
                    messageDialog2.setOnDialogClickListener(new OrderMsgListener(this));
                    messageDialog2.show();
                    break;
                case 7006:
                    TipDialog serviceCloseDialog = new TipDialog(this);
                    serviceCloseDialog.setButtonText(R.string.order_close);
                    serviceCloseDialog.setContent(grabResponse.getError());
                    serviceCloseDialog.setOnDialogClickListener(new ServiceCloseListener(this));
                    serviceCloseDialog.show();
                    break;
                case 7010:
                    TipDialog closeDialog = new TipDialog(this);
                    closeDialog.setButtonText(R.string.order_close);
                    closeDialog.setContent(grabResponse.getError());
                    closeDialog.show();
                    loadMode = 1;
                    break;
                case 7011:
                    TipDialog closeDialog2 = new TipDialog(this);
                    closeDialog2.setButtonText(R.string.order_close);
                    closeDialog2.setContent(grabResponse.getError());
                    closeDialog2.show();
                    break;
                default:
                    CommonDialog messageDialog3 = createMessageDialog("抢单失败，请联系客服400-0000-000", R.string.order_contact_service, R.string.order_talk_later);
                    messageDialog3.setOnDialogClickListener(new ContactServiceListener(this));
                    messageDialog3.show();
                    break;
            }
            // After any grab response, loadMode returns to 1 so the next refresh loads the list.
            // The loading dialog opened by grabOrder is closed here.
            loadMode = 1;
            dismissLoadingDialog();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result codes 1 and 2 supply JSON. For example, resultCode 2 reads company_json, and
        // if that text is non-empty the custom filter header is highlighted, the city header
        // dimmed, and request 3 is sent. Any other code leaves jsonStr null and nothing happens.
        if (requestCode == FILTER_REQUEST_CODE) {
            String jsonStr = null;

            if (resultCode == resultPerson) {
                jsonStr = data.getStringExtra("person_json");
            } else if (resultCode == resultCompany) {
                jsonStr = data.getStringExtra("company_json");
            }
            if (!TextUtil.isEmpty(jsonStr)) {
                setFilterSelected(customFilterText, customFilterImage, true);
                setFilterSelected(cityText, cityImage, false);
                showLoadingDialog();
                exeNetworkRequest(3, NetworkRequestFactory.setOrderListPushFilter(jsonStr));
            }
        } else if (requestCode == CITY_REQUEST_CODE) {
            if (data != null && data != null) {
                // Reloads the filter first, so the city is merged into the latest saved copy for
                // the current filterType.
                loadFilter();
                if (filter != null) {
                    zoneIds = data.getStringExtra(Extra.KZoneIds);
                    zoneNames = data.getStringExtra(Extra.KZoneNames);

                    Unit address = new Unit();
                    address.save(Unit.TUnit.id, zoneIds);
                    address.save(Unit.TUnit.val, zoneNames);

                    filter.save(OrderFilterData.TOrderFilter.zone_id, address);

                    // The changed filter is saved back under the key that matches its type, then
                    // reloaded so the field holds the saved copy.
                    if (filterType == 1) {
                        SpConfig.getInstance().save("person_filter_from_customers", filter);
                    } else if (filterType == 0) {
                        SpConfig.getInstance().save("company_filter_from_customers", filter);
                    }

                    loadFilter();
                }
                // The list reloads and the city header is highlighted even when no saved filter
                // exists to update.
                loadMode = 1;
                refresh(TRefreshWay.dialog);
                setFilterSelected(cityText, cityImage, true);
                setFilterSelected(customFilterText, customFilterImage, false);
            }
        }

    }

    @Override
    public View getEmptyView() {
        // Shown when the loaded list has no rows.
        return Utils.getSRListEmptyView(R.string.empty_get_order);
    }

    @Override
    public TListPageUpType getListPageUpType() {
        // Paging asks the server by page number.
        return TListPageUpType.page;
    }

    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType eventType, Object data) {
        super.onGlobalNotify(eventType, data);
        switch (eventType) {
            // A tao_refresh event switches back to list mode and reloads behind a dialog.
            case tao_refresh:
                loadMode = 1;
                refresh(TRefreshWay.dialog);
                break;
        }
    }

    private void showNotAuthDialog() {
        CommonDialog messageDialog = createAuthMessageDialog("尚未实名认证！", "实名认证", "以后再说");
        messageDialog.setOnDialogClickListener(new NotAuthMessageListener(this));
        messageDialog.show();
    }

    /**
     * The grab request uses id 0, so its response takes the ApiResponse branches in
     * onNetworkResponse and onNetworkSuccess. loadMode is reset to 1 as soon as the request is
     * sent.
     */
    private void grabOrder() {
        showLoadingDialog();
        exeNetworkRequest(0, NetworkRequestFactory.getFindCustomersOrder(keyword, null, null));
        loadMode = 1;
    }

    /**
     * Builds a dialog with text and two button labels from resources. The dismiss listener is
     * attached here, and callers add the click listener and call show.
     */
    private CommonDialog createMessageDialog(String text, int confirmRes, int cancelRes) {
        CommonDialog messageDialog = new CommonDialog(this);
        messageDialog.setContent(text);
        messageDialog.setNegativeText(cancelRes);
        messageDialog.setPositiveText(confirmRes);
        messageDialog.setOnDismissListener(new MessageDialogDismissListener(this));
        return messageDialog;
    }

    /**
     * Same shape as createMessageDialog but with literal button texts and
     * AuthMessageDismissListener on dismiss.
     */
    private CommonDialog createAuthMessageDialog(String text, String confirmText, String cancelText) {
        CommonDialog messageDialog = new CommonDialog(this);
        messageDialog.setContent(text);
        messageDialog.setNegativeText(cancelText);
        messageDialog.setPositiveText(confirmText);
        messageDialog.setOnDismissListener(new AuthMessageDismissListener(this));
        return messageDialog;
    }

    /**
     * A selected header uses the text_3f80ef color and a selected icon; an unselected one uses
     * text_666.
     */
    private void setFilterSelected(TextView textView, ImageView image, boolean flag) {
        if (flag) {
            textView.setTextColor(getResources().getColor(R.color.text_3f80ef));
        } else {
            textView.setTextColor(getResources().getColor(R.color.text_666));
        }
        image.setSelected(flag);
    }

    /**
     * filterType 1 loads the person filter and 0 the company filter. Any other stored value leaves
     * filter as it was.
     */
    private void loadFilter() {
        filterType = SpConfig.getInstance().getInt("find_customer_filter_type");
        if (filterType == 1) {
            filter = SpConfig.getInstance().getEnumsValue("person_filter_from_customers", OrderFilterData.class);
        } else if (filterType == 0) {
            filter = SpConfig.getInstance().getEnumsValue("company_filter_from_customers", OrderFilterData.class);
        }
    }
}
