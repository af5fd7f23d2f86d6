/*
 * Binds each PayRecordItem to an all_record_item row, reusing AllRecordViewHolder. refreshView
 * copies the item's name, num and ctime strings into the name, numbers and date text views.
 */
package com.ixtetix.app.adapter.vip;

import android.view.View;

import com.ixtetix.app.R;
import com.ixtetix.app.adapter.viewholder.vip.AllRecordViewHolder;
import com.ixtetix.app.bean.vip.PayRecordItem;
import com.ixtetix.app.bean.vip.PayRecordItem.TPayRecordItem;

import lib.self.adapter.AdapterEx;

/**
 * 充值/使用记录 of one card type: name, amount and time, in the all-record row.
 */
public class PayRecordAdapter extends AdapterEx<PayRecordItem, AllRecordViewHolder> {

	@Override
	public int getConvertViewResId() {
		return R.layout.all_record_item;
	}

	@Override
	protected void refreshView(int position, AllRecordViewHolder holder) {
		PayRecordItem item = getItem(position);
		holder.getTvName().setText(item.getString(TPayRecordItem.name));
		holder.getTvNumbers().setText(item.getString(TPayRecordItem.num));
		holder.getTvDate().setText(item.getString(TPayRecordItem.ctime));
		// Hidden on every bind, so a recycled row never carries a visible dot into this list.
		goneView(holder.getIvDot());
	}

	@Override
	protected AllRecordViewHolder initViewHolder(View convertView) {
		return new AllRecordViewHolder(convertView);
	}
}
