/*
 * Exposes the text cells of three row shapes, a title and the row container for a usage-details
 * list, each looked up by id through getView and cast. The getter numbering runs across all rows,
 * while the ids restart for each row shape.
 */
package com.ixtetix.app.adapter.viewholder.vip;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtetix.app.R;

import lib.self.adapter.ViewHolderEx;

public class UsingTheDetailsViewHolder extends ViewHolderEx{

	public UsingTheDetailsViewHolder(View convertView) {
		super(convertView);
	}
	
	//两列一行的TextView	
	public TextView getTv1 () {
		return (TextView) getView(R.id.item_type_five_two_text_tv1);
	}
	
	public TextView getTv2 () {
		return (TextView) getView(R.id.item_type_five_two_text_tv2);
	}
	
	//三列一行的TextView
	public TextView getTv3 () {
		// Numbering is shifted against the ids: getTv3 reads three_text_tv1, getTv4 reads tv2 and
		// getTv5 reads tv3.
		return (TextView) getView(R.id.item_type_four_three_text_tv1);
	}
	
	public TextView getTv4 () {
		return (TextView) getView(R.id.item_type_four_three_text_tv2);
	}
	
	public TextView getTv5 () {
		return (TextView) getView(R.id.item_type_four_three_text_tv3);
	}
	
	//两列一行的TextView	
	public TextView getTv6 () {
		return (TextView) getView(R.id.item_type_two_two_text_tv1);
	}
	
	public TextView getTv7 () {
		return (TextView) getView(R.id.item_type_two_two_text_tv2);
	}
	
	public TextView getTvTitle () {
		return (TextView) getView(R.id.activity_using_tv_title);
	}
	
	public LinearLayout getLinearLayout () {
		return (LinearLayout) getView(R.id.activity_using_the_details_item_layout);
	}
	
}
