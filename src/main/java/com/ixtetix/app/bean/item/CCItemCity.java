/*
 * Single-city row built on CCItemText: it opens the city list in single mode, saves the picked
 * city's zone id and name, and on setUnit resolves the unit's id to a display name through
 * CitiesConfig.
 */
package com.ixtetix.app.bean.item;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.ixtetix.app.activity.CCCitiesListActivity;
import com.ixtetix.app.adapter.viewholder.CCItemViewHolder;

import lib.hd.activity.city.CitiesConfig;
import lib.hd.activity.city.HdCitiesListActivity;
import lib.hd.bean.Unit;
import lib.hd.bean.city.City;

public class CCItemCity extends CCItemText {
	@Override
	public TCCItemType getType() {
		return TCCItemType.city;
	}

	@Override
	public boolean check() {
		return checkSelect();
	}

	@Override
	public void fresh(CCItemViewHolder vh) {
		super.fresh(vh);
		vh.getTvRight().setHint(getString(TFormItem.hint));
	}

	@Override
	public void onItemClick(Fragment frag) {
		Intent intent = new Intent(frag.getActivity(), CCCitiesListActivity.class);
		// Single mode, under the city_list_type key the picker and the other city rows use.
		intent.putExtra("city_list_type", HdCitiesListActivity.TCitiesListType.single);
		intent.putExtra("isOnlyShowCities", true);
		frag.startActivityForResult(intent, getPosition());
	}

	@Override
	protected void onActivityResult(int position, Intent data) {
		// Expects the list to return one City under the city extra; its zone name fills both
		// remaining save arguments.
		City city = (City) data.getSerializableExtra("city");
		save(city.getString(City.TCity.zone_id), city.getString(City.TCity.zone_name), city.getString(City.TCity.zone_name));
	}

	@Override
	public void setUnit(Unit unit) {
		super.setUnit(unit);
		// Derives text from the unit's id rather than its val, so the row shows a name when only
		// the zone id was stored.
		save(TFormItem.text, CitiesConfig.getInstance().getName(unit.getString(Unit.TUnit.id)));
	}

}
