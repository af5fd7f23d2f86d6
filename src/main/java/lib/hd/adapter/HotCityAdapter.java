/*
 * Grid adapter for hot cities that draws each zone name as selected or unselected, depending on
 * whether the MapUtils singleton holds a non-null entry for its zone id.
 */
package lib.hd.adapter;

import android.annotation.SuppressLint;
import android.view.View;

import java.util.ArrayList;

import lib.hd.R;
import lib.hd.adapter.viewHolder.HotAndFocusCitiesViewHolder;
import lib.hd.bean.city.City;
import lib.hd.bean.city.City.TCity;
import lib.hd.bean.city.MapUtils;
import lib.self.adapter.AdapterEx;

@SuppressLint("ResourceAsColor")
public class HotCityAdapter extends
		AdapterEx<City, HotAndFocusCitiesViewHolder> {

	private ArrayList<String> mIsDelete = new ArrayList<String>();

	@Override
	public int getConvertViewResId() {
		return R.layout.activity_hotcity_gridview;
	}

	@Override
	protected void refreshView(int position, HotAndFocusCitiesViewHolder vh) {
		City item = getItem(position);
		vh.getTvHotCityName().setText(item.getString(TCity.zone_name));
		String zoneId = item.getString(TCity.zone_id);

		// Both the opaque text color and the background are set in each branch, so a recycled cell
		// never keeps the other state's styling.
		if (MapUtils.getInstance().get(zoneId) != null) {
			vh.getTvHotCityName().setTextColor(0xff5886ee);
			vh.getTvHotCityName().setBackgroundResource(
					R.drawable.btn_shape_stroke_blue_sel);

		} else {
			vh.getTvHotCityName().setTextColor(0xff333333);
			vh.getTvHotCityName().setBackgroundResource(
					R.drawable.btn_shape_stroke_blue_no_sel);

		}
	}

	@Override
	protected HotAndFocusCitiesViewHolder initViewHolder(View baseView) {
		return new HotAndFocusCitiesViewHolder(baseView);
	}

	public ArrayList<String> isDelete() {
		return mIsDelete;
	}

	/**
	 * Stores the caller's list itself, not a copy, so later changes made by either side are
	 * shared.
	 */
	public void setIsDelete(ArrayList<String> isDelete) {
		mIsDelete = isDelete;
	}



}
