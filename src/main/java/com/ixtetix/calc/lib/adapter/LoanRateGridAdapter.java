/*
 * Binds loan rate strings into grid cells and registers each cell's text view for clicks with its
 * position.
 */
package com.ixtetix.calc.lib.adapter;

import android.view.View;

import com.ixtetix.calc.lib.R;
import com.ixtetix.calc.lib.adapter.viewHolder.LoanRateViewHolder;

/**
 * 贷款利率的GridView
 */
public class LoanRateGridAdapter extends BaseAdapter<String, LoanRateViewHolder> {
    @Override
    public int getConvertViewResId() {
        return R.layout.loan_rate_grid_item;
    }

    @Override
    protected void refreshView(int position, LoanRateViewHolder vh) {
        vh.getTv().setText(getData().get(position));
        setOnViewClickListener(position, vh.getTv());
    }

    @Override
    protected LoanRateViewHolder initViewHolder(View convertView) {
        return new LoanRateViewHolder(convertView);
    }

    /**
     * Overridden with an empty body, so this adapter itself takes no action when a cell is
     * clicked.
     */
    @Override
    public void onViewClick(int position, View v) {

    }
}
