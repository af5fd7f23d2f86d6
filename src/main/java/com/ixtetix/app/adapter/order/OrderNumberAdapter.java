/*
 * Binds OrderContact rows: the name and mobile as stored, plus a check icon whose selected state
 * follows the item's checked flag. The flag lives on the item, so toggling a choice means changing
 * the item and rebinding the row; the adapter keeps no selection of its own.
 */
package com.ixtetix.app.adapter.order;

import android.view.View;

import com.ixtetix.app.R;
import com.ixtetix.app.adapter.viewholder.order.OrderNumberViewHolder;
import com.ixtetix.app.bean.order.OrderContact;
import com.ixtetix.app.bean.order.OrderContact.TOrderContact;

import lib.self.adapter.AdapterEx;

public class OrderNumberAdapter extends AdapterEx<OrderContact, OrderNumberViewHolder> {
    @Override
    public int getConvertViewResId() {
        return R.layout.activity_order_number_item;
    }

    @Override
    protected void refreshView(int position, OrderNumberViewHolder holder) {
        OrderContact item = getItem(position);
        holder.getTvName().setText(item.getString(TOrderContact.username));
        holder.getTvPhone().setText(item.getString(TOrderContact.mobile));
        holder.getIvCheck().setSelected(item.getBoolean(TOrderContact.checked));
    }

    @Override
    protected OrderNumberViewHolder initViewHolder(View convertView) {
        return new OrderNumberViewHolder(convertView);
    }
}
