/*
 * Binds order list rows: refreshView copies one OrderModel into a recycled OrderViewHolder,
 * showing or hiding each optional block by whether its field is empty, and rebuilding the tag
 * strip through addTags. Month and money arrive as "value,unit" strings and are split into two
 * text views each. Rows whose order_type is not 4 get a submit view registered for clicks through
 * AdapterEx. onViewItemTrackProperties attaches the order id and an orderFrom code to the row view
 * for the SensorsDataAPI analytics SDK, using the "order_push" preference read from SpOauth.
 */
package com.ixtetix.app.adapter.order;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtetix.app.App;
import com.ixtetix.app.R;
import com.ixtetix.app.adapter.viewholder.order.OrderViewHolder;
import com.ixtetix.app.model.OrderListModel.OrderModel;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.ArrayList;

import lib.hd.oauth.SpOauth;
import lib.self.LogMgr;
import lib.self.adapter.AdapterEx;
import lib.self.utils.TextUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单items
 */
public class OrderAdapter extends AdapterEx<OrderModel, OrderViewHolder> {

    @Override
    public int getConvertViewResId() {
        return R.layout.order_list_item;
    }

    @Override
    protected void refreshView(int position, OrderViewHolder holder) {
        OrderModel data = getItem(position);
        holder.getTvName().setText(data.getUsername());
        // Both branches set visibility, because a recycled holder may still show the icon of a
        // previous row.
        if (!TextUtil.isEmpty(data.getIcon())) {
            holder.getNivOrderRight().setVisibility(View.VISIBLE);
            holder.getNivOrderRight().load(data.getIcon());
        } else {
            holder.getNivOrderRight().setVisibility(View.GONE);
        }
        // Only exactly two parts fill the views: "12,months" gives "12" and "months". "12" gives
        // one part, and so does "12," because split drops trailing empty strings; in those cases
        // both views are cleared, so no stale text from a recycled row remains.
        String[] monthAndUnit = data.getMonth().split(",");
        if (monthAndUnit.length == 2) {
            holder.getTvMonth().setText(monthAndUnit[0]);
            holder.getTvMonthTag().setText(monthAndUnit[1]);
        } else {
            holder.getTvMonth().setText("");
            holder.getTvMonthTag().setText("");
        }

        // Same two-part rule as the month, e.g. "5000,yuan" splits into the amount "5000" and the
        // unit "yuan".
        String[] moneyAndUint = data.getMoney().split(",");
        if (moneyAndUint.length == 2) {
            holder.getTvMoney().setText(moneyAndUint[0]);
            holder.getTvMoneyTag().setText(moneyAndUint[1]);
        } else {
            holder.getTvMoney().setText("");
            holder.getTvMoneyTag().setText("");
        }

        if (!TextUtil.isEmpty(data.getMsg_one())) {
            showView(holder.getViewPart1());
            holder.getTvPart1().setText(data.getMsg_one());
        } else {
            goneView(holder.getViewPart1());
        }

        if (!TextUtil.isEmpty(data.getMsg_two())) {
            showView(holder.getViewPart2());
            holder.getTvPart2().setText(data.getMsg_two());
        } else {
            goneView(holder.getViewPart2());
        }

        if (!TextUtil.isEmpty(data.getMsg_three())) {
            showView(holder.getViewPart3());
            holder.getTvPart3().setText(data.getMsg_three());
        } else {
            goneView(holder.getViewPart3());
        }
        holder.getTvApplyTime().setText(data.getC_time());
        if (!TextUtil.isEmpty(data.getOrder_label())) {
            showView(holder.getNivTag());
            holder.getNivTag().load(data.getOrder_label());
        } else {
            goneView(holder.getNivTag());
        }

        // The label list is cast to ArrayList to match the parameter type of addTags.
        addTags(holder.getGroupTag(), (ArrayList<String>) data.getLabel());

        // Type 4 rows hide the submit view and register no listener. Every other type shows it and
        // registers it with its position, so the AdapterEx click callback can tell which row was
        // tapped.
        if (data.getOrder_type() == 4) {
            goneView(holder.getViewSubmit());
        } else {
            showView(holder.getViewSubmit());
            setOnViewClickListener(position, holder.getViewSubmit());
        }


    }

    /**
     * Clearing first is required because the layout belongs to a recycled holder; without it, tags
     * from earlier rows would pile up. Each tag inflates its own item view with no parent, and an
     * empty list leaves the strip empty.
     */
    private void addTags(LinearLayout layout, ArrayList<String> tags) {
        layout.removeAllViews();
        for (int i = 0; i < tags.size(); i++) {
            View v = LayoutInflater.from(App.ct()).inflate(R.layout.new_order_tag_item, null);
            TextView tvContent = (TextView) v.findViewById(R.id.order_tag_tv_content);
            tvContent.setText(tags.get(i));
            layout.addView(v);
        }
    }

    @Override
    protected OrderViewHolder initViewHolder(View convertView) {
        return new OrderViewHolder(convertView);
    }

    /**
     * Builds a fresh JSONObject per call. When the "order_push" preference (default 1) is 2,
     * orderFrom is "4" whatever the order type. Otherwise types 1 to 3 map to "1" to "3", and any
     * other type leaves orderFrom out. For example, preference 1 and type 2 give orderId plus
     * orderFrom "2". A JSONException is printed and no properties are set on the view.
     */
    @Override
    public void onViewItemTrackProperties(int position, View convertView) {

        OrderModel orderModel = getItem(position);

        try {
            JSONObject properties = new JSONObject();
            properties.put("orderId", orderModel.getOid());
            LogMgr.d(TAG, "" + SpOauth.getInstance().getInt("order_push", 1));
            if (SpOauth.getInstance().getInt("order_push", 1) == 2) {
                properties.put("orderFrom", "4");
            } else {
                if (orderModel.getOrder_type() == 1) {
                    properties.put("orderFrom", "1");
                } else if (orderModel.getOrder_type() == 2) {
                    properties.put("orderFrom", "2");
                } else if (orderModel.getOrder_type() == 3) {
                    properties.put("orderFrom", "3");
                }
            }
            SensorsDataAPI.sharedInstance().setViewProperties(convertView, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
