/*
 * Shows the current user's customer orders as a paged list built on BaseSRListActivity.
 * getDataFromNet requests the page at the base class's offset and limit under request code 6.
 * onNetworkResponse turns the response text into an OrderListModel, and onNetworkSuccess publishes
 * false for the order_red notify type once the server reports success. Tapping a row opens the
 * customer detail screen for that order.
 */
package com.ixtetix.app.activity.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.TextView;

import com.ixtetix.app.App;
import com.ixtetix.app.R;
import com.ixtetix.app.adapter.order.CustomerOrderAdapter;
import com.ixtetix.app.model.OrderListModel;
import com.ixtetix.app.model.OrderListModel.OrderModel;
import com.ixtetix.app.newNetWork.JsonParserUtil;
import com.ixtetix.app.newNetWork.NetworkRequestUtils;
import com.ixtetix.app.utils.ActivityUtil;
import com.ixtetix.app.utils.GsonQuick;

import lib.hd.activity.base.BaseSRListActivity;
import lib.hd.notify.GlobalNotifier;
import lib.hd.notify.GlobalNotifier.TNotifyType;
import lib.network.bean.NetworkResponse;
import lib.self.adapter.MultiAdapterEx;

import org.json.JSONException;

public class AutoOrderActivity extends BaseSRListActivity<OrderModel> {
	private final int KRequestCustom = 6;
	@Override
	public void setViewsValue() {
		super.setViewsValue();
		// A null item is ignored. Otherwise the detail screen receives the order id under "oid", a
		// flag saying it came from the order list, and a null activation type.
		getLv().setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            	Bundle bundle = new Bundle();
            	OrderModel item = (OrderModel) parent.getItemAtPosition(position);
                if (item != null) {
                    bundle.putString("oid", item.getB_order_id());
                    bundle.putBoolean("from_order_list", true);
                    bundle.putSerializable("order_infor_activate_type",null);
                    ActivityUtil.getInstance().startCustomerDetail(bundle);
                }
            }
        });
	}
	@Override
	public void initTitleBar() {
		getTitleBar().setBackgroundColor(getResources().getColor(R.color.white));
        getTitleBar().addBackIcon(R.drawable.titlebar_balk_back, this);
        getTitleBar().addTextViewMid(R.string.titlebar_my_auto_order, getResources().getColor(R.color.text_333));
	}
	@Override
	public void initData() {
		
	}
	@Override
	public MultiAdapterEx initAdapter() {
        CustomerOrderAdapter adapter = new CustomerOrderAdapter();
        adapter.setOrderFrom(2);
        return adapter;
	}
	@Override
	public void getDataFromNet() {
        // KRequestCustom serves both as the code that identifies this request in the response
        // callbacks and as an argument to the request builder.
        exeNetworkRequest(KRequestCustom, NetworkRequestUtils.getCustomerOrderList(KRequestCustom, getOffset(), getLimit()));
	}
	@Override
	public Object onNetworkResponse(int requestCode, NetworkResponse response) {
		 OrderListModel<OrderModel> baseListModel = new OrderListModel<>();
		 try {
		 // baseListModel is passed in here, and its code and error are later copied onto the
		 // parsed model. The returned string is parsed by Gson, and its list is copied into data
		 // for the list base class.
		 String parseString = JsonParserUtil.getGlobalListAndObject(response.getText(), baseListModel);
		 if (parseString != null) {
		 OrderListModel moudel = GsonQuick.toObject(parseString, OrderListModel.class);
		 if (moudel != null) {
		 moudel.setData(moudel.getList());
		 moudel.setCode(baseListModel.getCode());
		 moudel.setError(baseListModel.getError());
		 return moudel;
		 }else {
		 // If no string comes back, Gson yields null, or the JSON is malformed, baseListModel is
		 // returned unchanged, so each path returns an OrderListModel.
		 return baseListModel;
		 }
		 } else {
		 return baseListModel;
		 }
		 } catch (JSONException e) {
		 e.printStackTrace();
		 }
		 return baseListModel;
	}
	@Override
	public void onNetworkSuccess(int requestCode, Object result) {
		super.onNetworkSuccess(requestCode, result);
		// The cast holds because onNetworkResponse returns an OrderListModel on each path, and the
		// notification is published only when isSucceed reports success.
		OrderListModel<OrderModel> baseModel = (OrderListModel<OrderModel>) result;
		if (baseModel.isSucceed()) {
			GlobalNotifier.getInstance().publish(TNotifyType.order_red, false);
		}
	}
	 @Override
    public View getFooterEmptyView() {
        // Inflated with the application context and no parent, then given the empty-list text for
        // auto orders.
        View view = LayoutInflater.from(App.ct()).inflate(R.layout.empty_my_auto_order, null);
        TextView tv = (TextView) view.findViewById(R.id.empty_my_auto_order_tv);
        tv.setText(R.string.empty_auto_order);
        return view;
    }
}
