/*
 * Shows each Unit's val string as one row of problem text in the activity_lona_problem_item
 * layout. The adapter keeps no state of its own.
 */
package com.ixtetix.app.adapter.order;

import android.view.View;

import com.ixtetix.app.R;
import com.ixtetix.app.adapter.viewholder.order.OrderLoanProblemHolder;

import lib.hd.bean.Unit;
import lib.self.adapter.AdapterEx;

public class OrderLoanProblemAdapter extends AdapterEx<Unit, OrderLoanProblemHolder> {
    @Override
    public int getConvertViewResId() {
        return R.layout.activity_lona_problem_item;
    }

    @Override
    protected void refreshView(int position, OrderLoanProblemHolder holder) {
        final Unit data = getItem(position);
        holder.getTvProblem().setText(data.getString(Unit.TUnit.val));
    }

    @Override
    protected OrderLoanProblemHolder initViewHolder(View convertView) {
        return new OrderLoanProblemHolder(convertView);
    }

}
