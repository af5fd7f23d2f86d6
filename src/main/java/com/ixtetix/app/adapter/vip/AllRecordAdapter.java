/*
 * Binds AllRecord beans to all_record_item rows: description, money and creation time go straight
 * into text views, and a dot appears only on records whose type is 2.
 */
package com.ixtetix.app.adapter.vip;

import android.view.View;

import com.ixtetix.app.R;
import com.ixtetix.app.adapter.viewholder.vip.AllRecordViewHolder;
import com.ixtetix.app.bean.vip.AllRecord;

import lib.self.adapter.AdapterEx;

public class AllRecordAdapter extends AdapterEx<AllRecord,AllRecordViewHolder>{

	private final int KBuyRecord = 2;//购买记录
	
	@Override
	public int getConvertViewResId() {
		return R.layout.all_record_item;
	}

	@Override
	protected void refreshView(int position, AllRecordViewHolder holder) {
		AllRecord info = this.getItem(position);		
		holder.getTvName().setText(info.getString(AllRecord.TAllRecord.desc));
		holder.getTvNumbers().setText(info.getString(AllRecord.TAllRecord.money));
		holder.getTvDate().setText(info.getString(AllRecord.TAllRecord.c_time));
		// Both branches set the dot's visibility, so a reused holder last bound to a type-2 record
		// loses its dot; type 1, for example, hides it.
		if(info.getInt(AllRecord.TAllRecord.type) == KBuyRecord){
			this.showView(holder.getIvDot()); 
		}else{
			this.goneView(holder.getIvDot());
		}
	}

	@Override
	protected AllRecordViewHolder initViewHolder(View convertView) {
		return new AllRecordViewHolder(convertView);
	}

}
