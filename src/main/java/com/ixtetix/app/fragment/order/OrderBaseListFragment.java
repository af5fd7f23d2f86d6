/*
 * Shared base for the order list screens: it shows order rows in a swipe-refresh list and handles
 * the replies to three request ids. Id 1 is the list fetch, which subclasses send from
 * getDataFromNet and which is parsed into an OrderInTimeResponse. Id 2 is parsed as an ApiResponse
 * for the order held in selectedOrder, and any other id as a plain BaseResponse. A list reply can
 * open the guide screen or show a dialog for result codes 7003 and 7007. Global notifications can
 * mark a listed order by its oid or close the screen.
 */
package com.ixtetix.app.fragment.order;

import com.ixtetix.app.utils.Utils;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtetix.app.App;
import com.ixtetix.app.R;
import com.ixtetix.app.activity.MainActivity;
import com.ixtetix.app.activity.order.OrderGuideActivity;
import com.ixtetix.app.activity.order.OrderInTimeDetailActivity;
import com.ixtetix.app.adapter.order.OrderInTimeAdapter;
import com.ixtetix.app.bean.Extra;
import com.ixtetix.app.bean.User;
import com.ixtetix.app.bean.order.OrderAndTaoListItemData;
import com.ixtetix.app.bean.order.OrderMgr;
import com.ixtetix.app.dialog.CommonDialog;
import com.ixtetix.app.network.JsonParser;
import com.ixtetix.app.network.response.ApiResponse;
import com.ixtetix.app.network.response.order.OrderInTimeResponse;

import java.util.List;

import lib.hd.fragment.base.BaseSRListFragment;
import lib.hd.network.response.BaseResponse;
import lib.hd.notify.GlobalNotifier;
import lib.self.LogMgr;
import lib.self.adapter.AdapterEx;
import lib.self.ex.ParamsEx;
import lib.self.ex.decor.DecorViewEx;
import lib.self.ex.interfaces.IRefresh;
import lib.self.ex.response.ListResponse;
import lib.network.bean.NetworkResponse;
import lib.network.error.NetError;

import org.json.JSONException;

public class OrderBaseListFragment extends BaseSRListFragment<OrderAndTaoListItemData> {
    protected View typeLayout;
    protected TextView cityText, customFilterText, typeText;
    protected ImageView cityImage, customFilterImage, typeImage;
    /**
     * Order type sent with each list request; it starts at typeAll in subclasses and is reset to 1
     * after a successful id 3 reply.
     */
    protected int orderType;
    /**
     * Set whenever a new filter triggers a refresh, so a subclass can scroll back to the top on
     * its next visible callback and then clear it.
     */
    protected boolean needRefresh;
    private OrderInTimeResponse inTimeResponse;
    /**
     * Order used when an id 2 reply arrives; it is read at that point, so it must be set before
     * that request is sent.
     */
    OrderAndTaoListItemData selectedOrder;
    private final String flagOn = "1";
    private final String flagOff = "0";
    /**
     * The type values equal the list mode values (1, 2, 3), so a popup choice maps one to one onto
     * the request type; typeGrab (4) is used both as a choice and as a type.
     */
    protected final int typeAll = 1;
    protected final int typeGold = 2;
    protected final int typeMemberCard = 3;
    protected final int listModeAll = 1;
    protected final int listModeGold = 2;
    protected final int listModeMemberCard = 3;
    protected final int typeGrab = 4;
    protected final String orderTypeTitle = "订单类型";
    protected final String allOrdersLabel = "全部订单";
    protected final String goldOrdersLabel = "金牌订单";
    protected final String grabbableOrdersLabel = "可抢订单";
    protected final String memberCardOrdersLabel = "会员卡订单";


    @Override
    public int getContentViewId() {
        return R.layout.sr_list_layout_no_divider;
    }

    public AdapterEx getListAdapter() {
        return initAdapter();
    }

    @Override
    public AdapterEx<OrderAndTaoListItemData, ?> initAdapter() {
        return new OrderInTimeAdapter();
    }

    @Override
    public void initData() {
    }

    @Override
    public void findViews() {
        super.findViews();

        typeLayout = findViewById(R.id.order_in_time_type_layout);
        typeText = (TextView) findViewById(R.id.order_in_time_type_textview);
        typeImage = (ImageView) findViewById(R.id.order_in_time_type_imageview);
        cityText = (TextView) findViewById(R.id.order_in_time_city_textview);
        cityImage = (ImageView) findViewById(R.id.order_in_time_city_imageview);
        customFilterText = (TextView) findViewById(R.id.order_in_time_custom_filter_textview);
        customFilterImage = (ImageView) findViewById(R.id.order_in_time_custom_filter_imageview);
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();

        // Adapter clicks go to a separate listener that is given this fragment.
        setOnAdapterClickListener(new OrderAdapterClickListener(this));
    }

    @Override
    public void getDataFromNet() {
    }

    @Override
    public void onItemClick(View v, int position) {
        // Opens the detail screen with both the oid string and the whole row object as extras.
        final OrderAndTaoListItemData data = getItem(position);
        Intent intent = new Intent(getActivity(), OrderInTimeDetailActivity.class);
        intent.putExtra("oid", data.getString(OrderAndTaoListItemData.TOrderAndTaoListData.oid));
        intent.putExtra("order_data", data);
        startActivity(intent);
    }

    /**
     * Only the list request's text passes through here, through the super call in
     * onNetworkResponse for id 1.
     */
    @Override
    public ListResponse<OrderAndTaoListItemData> parseNetworkResponse(int taskId, String response) throws JSONException {
        OrderInTimeResponse resp = new OrderInTimeResponse();
        JsonParser.parse(response, resp);
        return resp;
    }

    @Override
    public Object onNetworkResponse(final int taskId, NetworkResponse netResp) {
        Object response;

        // Id 1 goes to the base list handling, which calls parseNetworkResponse; other ids are
        // parsed here, and on a JSON error the empty response object is still returned after
        // logging.
        if (taskId == 1) {
            response = super.onNetworkResponse(taskId, netResp);
        } else if (taskId == 2) {
            ApiResponse apiResponse = new ApiResponse();
            response = apiResponse;
            try {
                JsonParser.parse(netResp.getText(), apiResponse);
            } catch (JSONException e) {
                LogMgr.e(TAG, e);
            }
        } else {
            // Any id other than 1 or 2, including 3, gets a BaseResponse, so onNetworkSuccess may
            // cast it to that type only.
            BaseResponse baseResponse = new BaseResponse();
            response = baseResponse;
            try {
                JsonParser.parse(netResp.getText(), baseResponse);
            } catch (JSONException e) {
                LogMgr.e(TAG, e);
            }
        }

        return response;
    }

    @Override
    public void onNetworkSuccess(final int taskId, Object result) {
        switch (taskId) {
            case 1:
                super.onNetworkSuccess(taskId, result);
                // The super call first applies the rows to the list; the reply is then kept for
                // the checks below.
                inTimeResponse = (OrderInTimeResponse) result;
                // A successful reply for a user whose isset_where flag is false opens the guide
                // screen.
                if (inTimeResponse.isSucceed() && !App.getAppUser().getBoolean(User.TUser.isset_where)) {
                    startActivity(OrderGuideActivity.class);
                }
                // This switch runs whether or not the reply succeeded; code 7003 uses the local
                // dialog builder and code 7007 uses the OrderMgr one, each with its own click
                // listener.
                switch (inTimeResponse.getCode()) {
                    case 7003: {
                        CommonDialog dialog;
                        dialog = createDialog(
                                inTimeResponse.getError(), R.string.order_open_ms, R.string.order_talk_later);
                        dialog.setOnDialogClickListener(new OrderOpenMsListener(this));
                        dialog.show();
                    }
                    break;
                    case 7007: {
                        CommonDialog dialog;
                        dialog = OrderMgr.creatDialog(getActivity(), inTimeResponse.getError(),
                                R.string.order_add_products, R.string.order_talk_later);

                        dialog.setOnDialogClickListener(new OrderAddProductsListener(this));
                        dialog.show();
                    }
                    break;
                    default:
                        break;
                }
                break;
            case 2:
                dismissLoadingDialog();
                ApiResponse response = (ApiResponse) result;
                // Passes the order held at reply time to OrderMgr together with the parsed reply.
                final OrderAndTaoListItemData order = selectedOrder;
                OrderMgr.getOrderAfter(getActivity(), response, true, order);
                break;
            case 3:
                BaseResponse resp = (BaseResponse) result;
                if (resp.isSucceed()) {
                    // A successful filter request (id 3) brings the type button back to its title
                    // and reloads the list with a dialog; a failure shows the server error and
                    // stops the refresh spinner.
                    orderType = 1; // Reset to all order type.
                    typeText.setText(orderTypeTitle);
                    needRefresh = true;
                    refresh(IRefresh.TRefreshWay.dialog);
                } else {
                    showToast(resp.getError());
                    stopRefresh();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onNetworkError(int taskId, NetError error) {
        super.onNetworkError(taskId, error);
        // Only a failed list fetch switches the page to its failed state; the other requests just
        // close the loading dialog.
        if (taskId == 1) {
            setViewState(DecorViewEx.TViewState.failed);
        } else {
            dismissLoadingDialog();
        }
    }

    @Override
    public void finish() {
        // When the intent carries Extra.KType as true, the main screen is started before this one
        // closes.
        if (getIntent().getBooleanExtra(Extra.KType, false)) {
            startActivity(MainActivity.class);
        }

        super.finish();
    }

    @Override
    public ParamsEx.ListParams.TListPageUpType getListPageUpType() {
        // Paging keys on the last item's id, which is why subclasses send getLastItemId() with
        // each list request.
        return ParamsEx.ListParams.TListPageUpType.last_item_id;
    }

    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object data) {
        super.onGlobalNotify(type, data);
        switch (type) {
            case order_list_refresh:
                if (data != null) {
                    List<OrderAndTaoListItemData> orders = getData();
                    // Finds the first listed order whose oid equals the one in the notification,
                    // sets its order_type to "3", redraws the list and stops; with no match
                    // nothing changes.
                    for (int i = 0; i < orders.size(); i++) {
                        final OrderAndTaoListItemData order = orders.get(i);
                        if (((OrderAndTaoListItemData) data).getString(OrderAndTaoListItemData.TOrderAndTaoListData.oid)
                                .equals(order.getString(OrderAndTaoListItemData.TOrderAndTaoListData.oid))) {
                            order.save(OrderAndTaoListItemData.TOrderAndTaoListData.order_type, "3");
                            invalidate();
                            break;
                        }
                    }
                }
                break;
            case finish_order_in_time_list:
                finish();
                break;
        }
    }

    @Override
    public View createEmptyView() {
        return Utils.getSRListEmptyView(R.string.empty_get_order);
    }

    /**
     * rightText becomes the positive button and leftText the negative one.
     */
    private CommonDialog createDialog(final String content, int rightText, int leftText) {
        final CommonDialog dialog = new CommonDialog(getActivity());
        dialog.setContent(content);
        dialog.setNegativeText(leftText);
        dialog.setPositiveText(rightText);

        return dialog;
    }
}
