/*
 * Binds Order rows for a call list: the user name, a phone view that dials when tapped, and a top
 * marker shown only when is_zhiding is true.
 */
package com.ixtetix.app.adapter.order;

import android.view.View;

import com.ixtetix.app.R;
import com.ixtetix.app.adapter.viewholder.order.OrderInTimeVH;
import com.ixtetix.app.bean.order.Order;
import com.ixtetix.app.bean.order.Order.TOrder;
import com.ixtetix.app.utils.Utils;

import lib.self.adapter.AdapterEx;

/**
 * 通用催单的adapter
 */
public class OrderCustomerAdapter extends AdapterEx<Order, OrderInTimeVH> {
    @Override
    public int getConvertViewResId() {
        return R.layout.comm_call_item;
    }

    @Override
    protected void refreshView(int position, OrderInTimeVH holder) {
        final Order data = getItem(position);
        holder.getTvUerName().setText(data.getString(TOrder.username));
        // The listener is reset on each bind so a recycled holder dials the current row's number.
        // It passes the mobile field through Utils.decrypt before handing it to Utils.call.
        holder.getTvPhone().setOnClickListener(v ->  Utils.call(Utils.decrypt(data.getString(TOrder.mobile))));

        // Both branches set visibility so a reused holder doesn't keep the marker from an earlier
        // row.
        if (data.getBoolean(TOrder.is_zhiding)){
            showView(holder.getTop());
        }else {
            goneView(holder.getTop());
        }
    }

    @Override
    protected OrderInTimeVH initViewHolder(View convertView) {
        return new OrderInTimeVH(convertView);
    }
}
