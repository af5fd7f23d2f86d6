/*
 * Binds the order-onboarding checklist to order_config_item. Each OrderConfig row supplies a
 * drawable id, a title, a hint and a boolean status. That one flag drives the status text and the
 * selected state of both the icon and the status label.
 */
package com.ixtetix.app.adapter.order;

import android.view.View;

import com.ixtetix.app.R;
import com.ixtetix.app.adapter.viewholder.order.OrderConfigViewHolder;
import com.ixtetix.app.bean.order.OrderConfig;
import com.ixtetix.app.bean.order.OrderConfig.TOrderConfig;

import lib.self.adapter.AdapterEx;

/**
 * Rows of the order onboarding checklist: icon, title, hint and whether the step is still to do
 * (status true) or done.
 */
public class OrderConfigAdapter extends AdapterEx<OrderConfig, OrderConfigViewHolder> {
    @Override
    public int getConvertViewResId() {
        return R.layout.order_config_item;
    }

    @Override
    protected OrderConfigViewHolder initViewHolder(View convertView) {
        return new OrderConfigViewHolder(convertView);
    }

    @Override
    protected void refreshView(int position, OrderConfigViewHolder holder) {
        OrderConfig item = getItem(position);
        // true means the step is still to do.
        boolean todo = item.getBoolean(TOrderConfig.status);
        // icon_res_id holds a drawable resource id, not a URL, so it is set directly on an
        // ImageView.
        holder.getIvIcon().setImageResource(item.getInt(TOrderConfig.icon_res_id));
        // Selected marks a finished step, so selector resources keyed on state_selected can style
        // done rows apart from pending ones.
        holder.getIvIcon().setSelected(!todo);
        holder.getTvTitle().setText(item.getString(TOrderConfig.title));
        holder.getTvContent().setText(item.getString(TOrderConfig.content));
        holder.getTvStatus().setText(todo ? "去完成" : "已完成");
        holder.getTvStatus().setSelected(!todo);
    }
}
