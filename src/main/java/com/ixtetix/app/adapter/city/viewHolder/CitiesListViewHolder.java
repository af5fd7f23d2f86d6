/*
 * Looks up the name, letter-tag and check-mark views of one city list row by resource id.
 */
package com.ixtetix.app.adapter.city.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtetix.app.R;

import lib.self.adapter.ViewHolderEx;

public class CitiesListViewHolder extends ViewHolderEx {

	public CitiesListViewHolder(View baseView) {
		super(baseView);
	}
	
	public TextView getTvCityName(){
		// The same holder class serves both group and child layouts, so each layout uses only the
		// getters whose ids it contains.
		return getView(R.id.cities_list_item_tv_name);
	}
	
	public TextView getTvTag(){
		return getView(R.id.cities_list_item_tv_tag);
	}
	
	public ImageView getIvSelected(){
		return getView(R.id.cities_list_item_iv_selected);
	}
}
