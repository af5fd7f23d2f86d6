/*
 * Typed accessors for one row of the all-records list: three text views and a dot image, each
 * found by id with getView and cast to its class.
 */
package com.ixtetix.app.adapter.viewholder.vip;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtetix.app.R;

import lib.self.adapter.ViewHolderEx;

public class AllRecordViewHolder extends ViewHolderEx{

	public AllRecordViewHolder(View convertView) {
		super(convertView);
	}

	/**
	 * Despite the getter name, this returns the row's description text view
	 * (all_record_item_tv_desc).
	 */
	public TextView getTvName () {
		return (TextView) getView(R.id.all_record_item_tv_desc);
	}
	
	public TextView getTvNumbers () {
		return (TextView) getView(R.id.all_record_item_tv_numbers);
	}
	
	public TextView getTvDate () {
		return (TextView) getView(R.id.all_record_item_tv_date);
	}
	
	public ImageView getIvDot () {
		return (ImageView) getView(R.id.all_record_item_iv_dot);
	}
	
}
