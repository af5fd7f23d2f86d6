/*
 * Binds order filter entries to two-column rows, with the title on the left and the current value
 * on the right.
 */
package com.ixtetix.app.adapter.order;

import android.view.View;

import com.ixtetix.app.R;
import com.ixtetix.app.adapter.viewholder.order.OrderFilterViewHolder;
import com.ixtetix.app.model.AutoOrderFilterModel;

import lib.self.adapter.AdapterEx;

public class AutoOrderFilterAdapter extends AdapterEx<AutoOrderFilterModel, OrderFilterViewHolder> {

    @Override
    public int getConvertViewResId() {
        return R.layout.item_order_filter;
    }

    @Override
    protected void refreshView(int position, OrderFilterViewHolder holder) {
        AutoOrderFilterModel fiterModel = getItem(position);
        holder.getTvLeft().setText(fiterModel.getTitle());
        // For type 1 every comma in the value becomes a space, so "a,b,c" is shown as "a b c". A
        // null value is passed on unchanged, as it is for every other type.
        if (fiterModel.getType() == 1) {
            if (fiterModel.getValue()!=null){
                holder.getTvRight().setText(fiterModel.getValue().replace(",", " "));
            }else {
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
