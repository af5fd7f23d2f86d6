/*
 * Shows each OrderFilterModel as a row with its title on the left and its value on the right.
 */
package com.ixtetix.app.adapter.order;

import android.view.View;

import com.ixtetix.app.R;
import com.ixtetix.app.adapter.viewholder.order.OrderFilterViewHolder;
import com.ixtetix.app.model.OrderFilterModel;

import lib.self.adapter.AdapterEx;

/**
 * 订单筛选个条目
 */
public class OrderFilterAdapter extends AdapterEx<OrderFilterModel, OrderFilterViewHolder> {
    @Override
    public int getConvertViewResId() {
        return R.layout.item_order_filter;
    }

    @Override
    protected void refreshView(int position, OrderFilterViewHolder holder) {
        OrderFilterModel fiterModel = getItem(position);
        holder.getTvLeft().setText(fiterModel.getTitle());
        // Type 1 values are comma-joined lists shown with spaces, so "a,b" appears as "a b". A
        // null value is passed to setText as is. Any other type shows its value unchanged.
        if (fiterModel.getType() == 1) {
            if (fiterModel.getValue() != null) {
                holder.getTvRight().setText(fiterModel.getValue().replace(",", " "));
            } else {
                holder.getTvRight().setText(fiterModel.getValue());
            }
        } else {
            holder.getTvRight().setText(fiterModel.getValue());
        }
    }

    @Override
    protected OrderFilterViewHolder initViewHolder(View convertView) {
        return new OrderFilterViewHolder(convertView);
    }
}
