/*
 * Serves both group and child rows of the city list: the group getters return the letter header
 * views and the child getters the city name views, so an adapter uses whichever pair matches the
 * row it binds.
 */
package com.ixtetix.calc.lib.adapter.viewHolder;

import android.view.View;
import android.widget.TextView;

import com.ixtetix.calc.lib.R;

import lib.self.adapter.ViewHolderEx;

public class CityListGroupViewHolder extends ViewHolderEx {

	public CityListGroupViewHolder(View baseView) {
		super(baseView);
	}

	public View getGroupLayout() {
		return getView(R.id.layout_city_list_group);
	}

	public TextView getCityLetter() {
		return getView(R.id.tv_city_list_group);
	}

	public TextView getCityName() {
		return getView(R.id.tv_city_list_child);
	}

	public View getChildLayout() {
		return getView(R.id.layout_city_list_child);
	}

}
