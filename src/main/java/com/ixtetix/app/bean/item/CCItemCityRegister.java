/*
 * Single-city row like CCItemCity but based directly on CCItem: it opens the city list in single
 * mode and saves the chosen zone id and name. Unlike the other city rows, fresh writes the val
 * into the left view in place of the key and darkens its color once val is non-empty.
 */
package com.ixtetix.app.bean.item;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.ixtetix.app.R;
import com.ixtetix.app.activity.CCCitiesListActivity;
import com.ixtetix.app.adapter.viewholder.CCItemViewHolder;

import lib.hd.activity.city.CitiesConfig;
import lib.hd.activity.city.HdCitiesListActivity;
import lib.hd.bean.Unit;
import lib.hd.bean.city.City;
import lib.self.util.res.ResLoader;
import lib.self.utils.TextUtil;

public class CCItemCityRegister extends CCItem {

	@Override
	public TCCItemType getType() {
		return TCCItemType.city_register;
	}

	@Override
	public boolean check() {
		return checkSelect();
	}

	@Override
	public void onItemClick(Fragment frag) {
		Intent intent = new Intent(frag.getActivity(), CCCitiesListActivity.class);
		intent.putExtra("isOnlyShowCities", true);
		intent.putExtra("city_list_type", HdCitiesListActivity.TCitiesListType.single);
		frag.startActivityForResult(intent, getPosition());
	}

	@Override
	protected void fresh(CCItemViewHolder vh) {
		super.fresh(vh);
		// With an empty val the left view keeps the key written by the parent fresh.
		if(!TextUtil.isEmpty(getString(TFormItem.val))){
			vh.getTvLeft().setText(getString(TFormItem.val));
			vh.getTvLeft().setTextColor(ResLoader.getColor(R.color.text_333));
		}
	}

	@Override
	protected void onActivityResult(int position, Intent data) {
		City city = (City) data.getSerializableExtra("city");
		save(city.getString(City.TCity.zone_id), city.getString(City.TCity.zone_name), city.getString(City.TCity.zone_name));
	}

	@Override
	public void setUnit(Unit unit) {
		super.setUnit(unit);
		// Resolves the unit's id to a city name for text, as CCItemCity does.
		save(TFormItem.text, CitiesConfig.getInstance().getName(unit.getString(Unit.TUnit.id)));
	}
}
