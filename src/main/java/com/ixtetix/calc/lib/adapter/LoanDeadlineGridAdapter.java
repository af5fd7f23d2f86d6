/*
 * Binds loan term strings into grid cells. The constructor takes the list up front, and each
 * cell's text view is registered for clicks with its position.
 */
package com.ixtetix.calc.lib.adapter;

import android.view.View;

import com.ixtetix.calc.lib.R;
import com.ixtetix.calc.lib.adapter.viewHolder.LoanDeadlineViewHolder;

import java.util.List;

/**
 * 贷款期限的GridView
 */
public class LoanDeadlineGridAdapter extends BaseAdapter<String, LoanDeadlineViewHolder> {
    public LoanDeadlineGridAdapter(List<String> data) {
        super(data);
    }

    @Override
    public int getConvertViewResId() {
        return R.layout.loan_deadline_grid_item;
    }

    @Override
    protected void refreshView(int position, LoanDeadlineViewHolder vh) {
        // Indexes the constructor's list directly, so its size bounds the valid positions.
        vh.getTv().setText(getData().get(position));

        setOnViewClickListener(position, vh.getTv());
    }

    @Override
    protected LoanDeadlineViewHolder initViewHolder(View convertView) {
        return new LoanDeadlineViewHolder(convertView);
    }
}
