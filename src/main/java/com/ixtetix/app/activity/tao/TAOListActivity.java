/*
 * Paged list of items loaded for the current user's zone. Its header offers a city picker and a
 * custom filter, each opened as a separate activity for a result. Request codes split the network
 * flows. Code 1 loads list pages through the base list class. Code 3 posts a filter JSON and
 * refreshes the list if it succeeds. Any other code, such as 0 from checkAuthentication, is parsed
 * into an ApiResponse and handed to OrderMgr.afterGetTAO. Filter state is kept in SpConfig under a
 * key chosen by the stored filter type, and loadFilter reads it into filterType and filterData.
 */
package com.ixtetix.app.activity.tao;

import com.ixtetix.app.utils.Utils;

import com.ixtetix.app.sp.SpConfig;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtetix.app.App;
import com.ixtetix.app.R;
import com.ixtetix.app.activity.CCCitiesListActivity;
import com.ixtetix.app.activity.GuideActivity;
import com.ixtetix.app.activity.order.OrderInTimeFilterActivity;
import com.ixtetix.app.adapter.order.OrderInTimeAdapter;
import com.ixtetix.app.bean.Extra;
import com.ixtetix.app.bean.User;
import com.ixtetix.app.bean.order.OrderAndTaoListItemData;
import com.ixtetix.app.bean.order.OrderFilterData;
import com.ixtetix.app.bean.order.OrderMgr;
import com.ixtetix.app.dialog.CommonDialog;
import com.ixtetix.app.dialog.TipDialog;
import com.ixtetix.app.network.NetworkRequestFactory;
import com.ixtetix.app.network.JsonParser;
import com.ixtetix.app.network.response.ApiResponse;
import com.ixtetix.app.network.response.order.OrderInTimeResponse;

import java.util.ArrayList;
import java.util.List;

import lib.hd.activity.base.BaseSRListActivity;
import lib.hd.bean.Unit;
import lib.hd.network.response.BaseResponse;
import lib.hd.notify.GlobalNotifier;
import lib.self.LogMgr;
import lib.self.adapter.AdapterEx;
import lib.self.ex.ParamsEx;
import lib.self.ex.decor.DecorViewEx;
import lib.self.ex.interfaces.IRefresh;
import lib.self.ex.response.IListResponse;
import lib.self.utils.TextUtil;
import lib.network.bean.NetworkResponse;
import lib.network.error.NetError;

import org.json.JSONException;

public class TAOListActivity extends BaseSRListActivity<OrderAndTaoListItemData> {
    @Override
    public AdapterEx initAdapter() {
        return createDataAdapter();
    }

    @Override
    public void initData() {
        // context must be set before checkAuthentication builds its dialogs.
        context = this;
        loadFilter();
    }

    /**
     * The city result code 11 and filterRequestCode 10 tell the two results apart in
     * onActivityResult.
     */
    private final static int REQUEST_CITY = 11;

    //页面相关
    private ImageView cityImage;
    private TextView cityText;
    private ImageView customFilterImage;
    private TextView customFilterText;
    private String zoneNames;
    private String zoneIds;
    private OrderFilterData filterData;
    private Integer filterType;
    /**
     * Set just before each refresh triggered by a city or filter change. onNetRefreshSuccess reads
     * it to scroll back to the top once.
     */
    private boolean needRefresh;
    private Context context;

    /**
     * Sent to the city and filter pages so they know which screen opened them.
     */
    private final int fromCustomersPage = 3;//来自找客户页面
    /**
     * Compared with the stored "find_customer_filter_type" value to pick the person or company
     * SpConfig key.
     */
    private final int personFilterType = 1;//个人贷款
    private final int companyFilterType = 0;//企业贷款
    private final int firstPage = 1;
    private final int pageSizeFlag = 3;
    private final int noFilterType = 0;
    private final int filterRequestCode=10;
    private final int sortTypeDefault=1;
    private final int sortTypeAlt=2;
    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid(R.string.titlebar_find_coustomer);
    }

    @Override
    public int getContentViewId() {
        return R.layout.sr_list_layout_no_divider;
    }

    @Override
    public int getContentHeaderViewId() {
        return R.layout.order_in_time_filter_header;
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
        // The shared header also has a type selector, which this screen hides, leaving only city
        // and filter.
        goneView(findViewById(R.id.order_in_time_type_layout));
        setOnClickListener(R.id.order_in_time_city_layout);
        setOnClickListener(R.id.order_in_time_custom_filter_layout);
        setOnAdapterClickListener(new ListRefreshListener(this));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //城市选择
            case R.id.order_in_time_city_layout:
                Intent intent = new Intent(this, CCCitiesListActivity.class);
                intent.putExtra("where_from", fromCustomersPage);
                startActivityForResult(intent, REQUEST_CITY);  //这一页返回的时候接受数据
                break;
            //筛选
            case R.id.order_in_time_custom_filter_layout:
                Intent filterIntent = new Intent(this, OrderInTimeFilterActivity.class);
                // The same value goes under both "from_where" and "where_from".
                filterIntent.putExtra("from_where", fromCustomersPage);
                filterIntent.putExtra("where_from", fromCustomersPage);
                startActivityForResult(filterIntent, filterRequestCode);

                break;

        }
    }

    public AdapterEx<OrderAndTaoListItemData, ?> createDataAdapter() {
    return new OrderInTimeAdapter();
}

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent delivered to this running instance only triggers an automatic refresh of
        // the list.
        autoRefresh();
    }

    public TAOListActivity() {
    }

    @Override
    public void onItemClick(View v, int position) {
        OrderAndTaoListItemData data = getItem(position);
        Intent intent = new Intent(this, TAODetailActivity.class);
        // TAODetailActivity uses "oid" for its code 2 fetch and hands "order_data" to
        // OrderMgr.afterGetTAO.
        intent.putExtra("oid", data.getString(OrderAndTaoListItemData.TOrderAndTaoListData.oid));
        intent.putExtra("order_data", data);
        startActivity(intent);
    }

    @Override
    public void getDataFromNet() {
                    // Page number and size come from the base list class. The zone id is taken
                    // from the app user's zone_id unit.
                    exeNetworkRequest(1, NetworkRequestFactory.newTaoList(
                            getPageNum(),
                            getPageSize(),
                            App.getAppUser().getUnit(User.TUser.zone_id).getString(Unit.TUnit.id)));
    }

    @Override
    public IListResponse<OrderAndTaoListItemData> parseNetworkResponse(int what, String data) throws JSONException {
        // List pages are parsed into OrderInTimeResponse, which supplies the base class with its
        // items.
        OrderInTimeResponse res = new OrderInTimeResponse();
        JsonParser.parse(data, res);
        return res;
    }

    @Override
    public Object onNetworkResponse(int what, NetworkResponse result) {
        Object response = null;
        // Code 1 uses the base list parsing, which calls parseNetworkResponse. Code 3 parses into
        // a BaseResponse. Every other code parses into an ApiResponse, and a parse failure still
        // returns the empty object.
        if (what == 1) {
            response = super.onNetworkResponse(what, result);
        } else if (what == 3) {
            response = new BaseResponse();
            try {
                JsonParser.parse(result.getText(), (BaseResponse) response);
            } catch (JSONException e) {
                LogMgr.d(TAG, e);
            }
        } else {
            response = new ApiResponse();
            try {
                JsonParser.parse(result.getText(), (ApiResponse) response);
            } catch (JSONException e) {
                LogMgr.e(TAG, e);
            }
        }
        return response;
    }

    @Override
    public void onNetworkError(int what, NetError error) {
        // A failed list load switches the page to its failed state. Other failures only close the
        // loading dialog opened by the filter or authentication request.
        super.onNetworkError(what, error);
        LogMgr.d("www", "onTaskError: what = " + what);
        if (what == 1) {
            setViewState(DecorViewEx.TViewState.failed);

        } else {
            dismissLoadingDialog();
        }
    }

    @Override
    public void onNetworkSuccess(int what, Object data) {
        LogMgr.d("www", "onTaskSuccess: wh = " + what);
        if (what == 1) {
            // The base class applies the page first, so the guide check below runs after the items
            // are shown.
            super.onNetworkSuccess(what, data);
            OrderInTimeResponse response = (OrderInTimeResponse) data;
            if (response.isSucceed()) {
                // The flag defaults to true and is saved as false right after the guide opens. The
                // guide therefore appears once, on the first successful load, until the preference
                // is cleared.
                boolean isFirstEnter = SpConfig.getInstance().getBoolean("find_coustomer_guide", true);
                if (isFirstEnter) {
                    ArrayList<Integer> ids = new ArrayList<>();
                    ids.add(R.mipmap.guide_order1);
                    ids.add(R.mipmap.guide_order2);
                    Intent intent = new Intent(this, GuideActivity.class);
                    intent.putIntegerArrayListExtra(Extra.KGuideData, ids);
                    startActivity(intent);

                    SpConfig.getInstance().save("find_coustomer_guide", false);
                }
            }
        } else if (3 == what){
            BaseResponse response = (BaseResponse) data;
            if (response.isSucceed()) {
                // The server accepted the filter, so the list is reloaded with a dialog and
                // scrolled to the top when the reload completes.
                needRefresh = true;
                refresh(IRefresh.TRefreshWay.dialog);
            } else {
                showToast(response.getError());
                dismissLoadingDialog();
            }
        }else{
            dismissLoadingDialog();
            ApiResponse response = (ApiResponse) data;
            // Reached for code 0 from checkAuthentication. It passes true and the selectedOrder
            // field to OrderMgr.afterGetTAO.
            OrderMgr.afterGetTAO(this,  response ,true ,  selectedOrder);

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == filterRequestCode) {
            String jsonStr = null;
            // Result code 1 carries the person filter JSON and 2 the company one. Any other result
            // code leaves jsonStr null, so nothing is sent.
            if (resultCode == 1) { //个人
                jsonStr = data.getStringExtra("person_json");
            } else if (resultCode == 2) { //企业
                jsonStr = data.getStringExtra("company_json");
            }
            if (!TextUtil.isEmpty(jsonStr)) {

                // The two header options are highlighted alternately: choosing a filter marks the
                // filter option and clears the city one.
                setFilterSelected(customFilterText, customFilterImage, true);
                setFilterSelected(cityText, cityImage, false);
                showLoadingDialog();
                exeNetworkRequest(3,
                        NetworkRequestFactory.setOrderListPushFilter(jsonStr));
            }
        } else if (requestCode == REQUEST_CITY) {
            if (data != null) {
                // Reloads first so that filterData matches what the filter page may have stored.
                loadFilter(); //再次加载筛选的数据
                if (filterData != null) { //这个页面选完城市回来的时候 需要把筛选的城市覆盖了
                    zoneIds = data.getStringExtra(Extra.KZoneIds);
                    zoneNames = data.getStringExtra(Extra.KZoneNames);
                    Unit unit = new Unit();
                    unit.save(Unit.TUnit.id, zoneIds);
                    unit.save(Unit.TUnit.val, zoneNames);
                    // The chosen city replaces the zone in the stored filter for the current type
                    // and is saved back under that type's key. For example, with type 1 it is
                    // written to "person_filter_from_customers", and loadFilter then reads it
                    // back.
                    filterData.save(OrderFilterData.TOrderFilter.zone_id, unit);
                    if (filterType == personFilterType) {
                        SpConfig.getInstance().save("person_filter_from_customers", filterData);
                    } else if (filterType == companyFilterType) {
                        SpConfig.getInstance().save("company_filter_from_customers", filterData);
                    }
                    loadFilter();
                }

                // The list is refreshed whenever city data came back, even when no stored filter
                // existed.
                needRefresh = true;
                refresh(IRefresh.TRefreshWay.dialog);
                setFilterSelected(cityText, cityImage, true);
                setFilterSelected(customFilterText, customFilterImage, false);
            }
        }
    }

    @Override
    public void onNetRefreshSuccess() {
        super.onNetRefreshSuccess();
        if (needRefresh) {
            // Only a flagged refresh scrolls to the first row, and the flag is cleared so later
            // page loads keep their position.
            setSelection(0);
            needRefresh = false;
        }
    }

    @Override
    public View createEmptyView() {
        return Utils.getSRListEmptyView(R.string.empty_get_order);
    }

    @Override
    public ParamsEx.ListParams.TListPageUpType getListPageUpType() {
            // Further pages are requested by page number.
            return ParamsEx.ListParams.TListPageUpType.page;

    }

    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object data) {
        super.onGlobalNotify(type, data);
        switch (type) {
            case tao_list_refresh:
                // Finds the list entry whose oid matches the notified item, sets its order_type to
                // "3" and redraws the list. It stops at the first match and ignores a null
                // payload.
                if (data != null) {
                    List<OrderAndTaoListItemData> list = getData();
                    for (int i = 0; i < list.size(); i++) {
                        OrderAndTaoListItemData item = list.get(i);
                        if (((OrderAndTaoListItemData) data).getString(OrderAndTaoListItemData.TOrderAndTaoListData.oid)
                                .equals(item.getString(OrderAndTaoListItemData.TOrderAndTaoListData.oid))) {
                            item.save(OrderAndTaoListItemData.TOrderAndTaoListData.order_type, "3");
                            invalidate();
                            break;
                        }
                    }
                }
                break;
        }
    }
    String orderId;
    OrderAndTaoListItemData selectedOrder;
    /**
     * Checks the user's verification status before taking an item. Offline is handled like never,
     * and both offer verification through ListVerifyListener. Failed offers a retry through
     * ListRetryListener, and wait only shows an information dialog. Only pass sends a request with
     * code 0 for orderId, and the reply is handled in the last branch of onNetworkSuccess.
     */
    final void checkAuthentication() {
        switch (App.getAppUser().getStatus()) {

            case wait:
                TipDialog dialog1 = new TipDialog(context);
                dialog1.setTitleText("实名认证审核中....");
                dialog1.setContent("您的实名认证通过后，会发送通知至“通知中心”，请注意查收");
                dialog1.setButtonText("知道了");
                dialog1.show();
                break;
            case offline:
            case never: {
                CommonDialog buttonDialog = new CommonDialog(context);
                buttonDialog.setTitleText("尚未实名认证！");
                buttonDialog.setContent("实名认证并通过审核后，才能继续当前操作");
                buttonDialog.setPositiveText("实名认证");
                buttonDialog.setNegativeText("以后再说");
                buttonDialog.setOnDialogClickListener(new ListVerifyListener(this));
                buttonDialog.show();
            }
            break;
            case failed: {
                CommonDialog buttonDialog = new CommonDialog(context);
                buttonDialog.setTitleText("实名认证未通过！");
                buttonDialog.setContent("您可以“修改信息”后，再次提交认证");
                buttonDialog.setPositiveText("修改信息");
                buttonDialog.setNegativeText("知道了");
                buttonDialog.setOnDialogClickListener(new ListRetryListener(this));
                buttonDialog.show();
            }
            break;
            case pass:
                showLoadingDialog();
                exeNetworkRequest(0, NetworkRequestFactory.getFindCustomersOrder(orderId, null, null));
                break;
        }
    }



    private CommonDialog createDialog(String title, String content, String seccessString) {
        CommonDialog customersCommonDialog = new CommonDialog(this);
        customersCommonDialog.setTitleText(title);
        customersCommonDialog.setPositiveText(seccessString);
        customersCommonDialog.setContent(content);
        return customersCommonDialog;
    }

    /**
     * Selected options use the blue text colour and the selected image state, while unselected
     * ones use grey text.
     */
    private void setFilterSelected(TextView textView, ImageView imageView, boolean selected) {
        if (selected) {
            textView.setTextColor(getResources().getColor(R.color.text_3f80ef));
        } else {
            textView.setTextColor(getResources().getColor(R.color.text_666));
        }
        imageView.setSelected(selected);
    }

    private void loadFilter() {
        // If the stored type is neither 0 nor 1, filterData keeps its previous value.
        filterType = SpConfig.getInstance().getInt("find_customer_filter_type");
        if (filterType == personFilterType) {
            filterData = (OrderFilterData) SpConfig.getInstance().getEnumsValue("person_filter_from_customers", OrderFilterData.class);
        } else if (filterType == companyFilterType) {
            filterData = (OrderFilterData) SpConfig.getInstance().getEnumsValue("company_filter_from_customers", OrderFilterData.class);
        }
    }
}
