/*
 * Binds the purchase-option strings into grid cells. Each cell's text view gets the option text
 * and is handed to the base click wiring with its position.
 */
package com.ixtetix.calc.lib.adapter;

import android.view.View;

import com.ixtetix.calc.lib.R;
import com.ixtetix.calc.lib.adapter.viewHolder.CarFullOptionsViewHolder;

/**
 * 车贷计算器，购置方案处的GridView
 */
public class CarFullOptionsGridAdapter extends BaseAdapter<String, CarFullOptionsViewHolder> {
    @Override
    public int getConvertViewResId() {
        return R.layout.car_full_options_grid_item;
    }

    @Override
    protected void refreshView(int position, CarFullOptionsViewHolder vh) {
        // Reads straight from the data list by position, so the list must hold at least position +
        // 1 entries.
        vh.getTv().setText(getData().get(position));

        setOnViewClickListener(position, vh.getTv());
    }

    @Override
    protected CarFullOptionsViewHolder initViewHolder(View convertView) {
        return new CarFullOptionsViewHolder(convertView);
    }
}
