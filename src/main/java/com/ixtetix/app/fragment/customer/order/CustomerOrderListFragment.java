/*
 * Shows one page of a customer's orders for the order-type code stored in the fragment arguments.
 * getDataFromNet reads that code into mType and requests a page by offset and limit.
 * onNetworkResponse parses the reply into an OrderListModel that the base class then receives.
 * mType also sets the empty-view text, the long-press menu entries, where the empty-view button
 * leads, and whether the archive notification reloads the list. Type 3 is the archived list.
 */
package com.ixtetix.app.fragment.customer.order;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.ixtetix.app.R;
import com.ixtetix.app.adapter.order.CustomerOrderAdapter;
import com.ixtetix.app.fragment.customer.BaseCustomerFragment;
import com.ixtetix.app.model.Extra;
import com.ixtetix.app.model.OrderListModel;
import com.ixtetix.app.newNetWork.JsonParserUtil;
import com.ixtetix.app.newNetWork.NetworkRequestUtils;
import com.ixtetix.app.utils.ActivityUtil;
import com.ixtetix.app.utils.GsonQuick;

import java.util.ArrayList;

import lib.hd.notify.GlobalNotifier;
import lib.network.bean.NetworkResponse;
import lib.network.error.NetError;
import lib.self.LogMgr;
import lib.self.adapter.MultiAdapterEx;
import lib.self.adapter.ViewHolderEx;

import org.json.JSONException;

public class CustomerOrderListFragment extends BaseCustomerFragment<OrderListModel.OrderModel> {

    /**
     * Stays 0 until getDataFromNet runs. Until then, every mType check takes its default branch.
     */
    private int mType;

    @Override
    public void initData() {
        setType(1);
    }

    @Override
    public MultiAdapterEx<OrderListModel.OrderModel, ? extends ViewHolderEx> initAdapter() {
        // Order source 1 is passed to the adapter so rows render as customer orders.
        CustomerOrderAdapter customer = new CustomerOrderAdapter();
        customer.setOrderFrom(1);
        return customer;
    }

    @Override
    public int getContentViewId() {
        return R.layout.sr_list_layout_bold_divider;
    }

    @Override
    public void findViews() {
        super.findViews();
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        getLv().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle data = new Bundle();
                // A null item means no row data, so the detail screen is not opened.
                OrderListModel.OrderModel orderModel = (OrderListModel.OrderModel) parent.getItemAtPosition(position);
                if (null != orderModel) {
                    data.putString("oid", orderModel.getB_order_id());
                    data.putBoolean("from_order_list", true);
                    // Stores an explicit null under this key so the detail screen receives the key
                    // with no activate type.
                    data.putSerializable("order_infor_activate_type", null);
                    ActivityUtil.getInstance().startCustomerDetail(data);
                }
            }
        });
        // Wires the button inside the empty view to onClick.
        setOnClickListener(R.id.list_empty_view_order_iv_get);
    }

    /**
     * Use this factory instead of the constructor: getDataFromNet calls getArguments() without a
     * null check.
     */
    public static Fragment getInstance(int type) {
        CustomerOrderListFragment fragment = new CustomerOrderListFragment();
        Bundle args = new Bundle();
        args.putInt(Extra.KType, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initTitleBar() {
        getTitleBar().gone();
    }

    @Override
    public void getDataFromNet() {
        // Read again on every load, so refreshes and paging always use the type from the
        // arguments.
        mType = this.getArguments().getInt(Extra.KType, 0);
        exeNetworkRequest(KGetCustomerList, NetworkRequestUtils.getCustomerOrderList(mType, getOffset(), getLimit()));
    }

    @Override
    public Object onNetworkResponse(int id, NetworkResponse nr) {
        LogMgr.d(TAG, nr.getText());
        switch (id) {
            case KGetCustomerList:
                OrderListModel<OrderListModel.OrderModel> baseListModel = new OrderListModel<>();
                try {
                    // Receives baseListModel along with the raw text, and returns the list JSON or
                    // null. Code and error are later copied from baseListModel.
                    String json = JsonParserUtil.getGlobalListAndObject(nr.getText(), baseListModel);
                    if (null != json) {
                        OrderListModel orderListModel = GsonQuick.toObject(json, OrderListModel.class);
                        if (null != orderListModel) {
                            // Moves the parsed list into data and carries over code and error, so
                            // callers get one model holding both rows and status.
                            orderListModel.setData(orderListModel.getList());
                            orderListModel.setCode(baseListModel.getCode());
                            orderListModel.setError(baseListModel.getError());
                            return orderListModel;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Reached when the JSON is null, Gson returns null, or parsing throws. The caller
                // then gets the model with only what getGlobalListAndObject put into it.
                return baseListModel;
        }
        // Responses for other request ids go to the base class.
        return super.onNetworkResponse(id, nr);
    }

    @Override
    public void onNetworkSuccess(int id, Object result) {
        super.onNetworkSuccess(id, result);
    }

    @Override
    public void onNetworkError(int id, NetError error) {
        super.onNetworkError(id, error);
    }

    @Override
    public View getFooterEmptyView() {
        // Builds the view shown when the list is empty. The prompt view is hidden, leaving only
        // the type-specific text and the button.
        View view = this.inflate(R.layout.list_empty_view_order, null);
        TextView tv = (TextView) view.findViewById(R.id.list_empty_task);
        tv.setText(getFooterEmptyViewContent());
        goneView(view.findViewById(R.id.list_empty_prompt));
        return view;
    }

    private String getFooterEmptyViewContent() {
        String str = "";
        // Type 3 (archived) gets its own message. Every other type, including 0 before loading,
        // gets the generic one.
        if (mType == 3) {
            str = "您还没有归档客户，\n先抢单再设置归档用户吧！";
        } else {
            str = "快来抢单，让您的客户越来越多吧！";
        }
        return str;
    }

    @Override
    protected ArrayList<String> contentList(@NonNull OrderListModel.OrderModel object) {
        // Always returns two entries. The first toggles pinning according to isTop(). The second
        // toggles archiving, and offers "cancel archive" only in the type 3 list.
        ArrayList<String> list = new ArrayList<>();
        if (object.isTop()) {
            list.add("取消置顶");
            if (isFilingData()) {
                list.add("取消归档");
            } else {
                list.add("归档");
            }
        } else {
            list.add("置顶");
            if (isFilingData()) {
                list.add("取消归档");
            } else {
                list.add("归档");
            }
        }
        return list;
    }

    public boolean isFilingData() {
        if (mType == 3)
            return true;
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Maps the list type to the order list's order_type: 1→1, 7→2, 2→3. Anything else,
            // such as 0 or 3, maps to 0. For example, the type 7 page opens the order list with
            // order_type 2.
            case R.id.list_empty_view_order_iv_get:
                Bundle bundle = new Bundle();
                bundle.putInt("order_current", 0);
                if (mType == 1) {
                    bundle.putInt("order_type", 1);
                } else if (mType == 7) {
                    //会员拢单页面
                    bundle.putInt("order_type", 2);
                } else if (mType == 2) {
                    //淘宝拢单页面
                    bundle.putInt("order_type", 3);
                } else {
                    bundle.putInt("order_type", 0);
                }
                ActivityUtil.getInstance().startOrderList(getActivity(), bundle);
                break;
        }

    }

    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object object) {
        super.onGlobalNotify(type, object);
        switch (type) {
            case order_filing:
                //归档回调
                if (mType == 3) {
                    refresh();
                }
                break;
        }
    }
}
