/*
 * Lists Unit status choices, showing each one's val text and marking at most one row as selected
 * by its index.
 */
package com.ixtetix.app.adapter.order;

import android.view.View;

import com.ixtetix.app.R;
import com.ixtetix.app.adapter.viewholder.order.OrderCallEndViewHolder;

import lib.hd.bean.Unit;
import lib.self.adapter.AdapterEx;

public class OrderCallEndAdapter extends AdapterEx<Unit, OrderCallEndViewHolder> {

    /**
     * -1 means no row is selected, since no list position equals it.
     */
    private int mSelectedPosition = -1;

    @Override
    public int getConvertViewResId() {

        return R.layout.order_call_end_item;
    }

    @Override
    protected void refreshView(int position, OrderCallEndViewHolder holder) {
     Unit status =  getItem(position);
     holder.getTvStatus().setText(status.getString(Unit.TUnit.val));
     holder.getTvStatus().setSelected(mSelectedPosition == position);
    }
    @Override
    protected OrderCallEndViewHolder initViewHolder(View convertView) {
        return new OrderCallEndViewHolder(convertView);
    }

    /**
     * Only stores the index; the highlight changes when refreshView next runs for the rows
     * involved.
     */
    public  void setSelection( int  position){
        mSelectedPosition = position;

    }
}
