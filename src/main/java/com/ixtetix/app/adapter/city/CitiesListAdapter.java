/*
 * Binds a two-level city list in which each group is an index letter with its cities as children.
 * Group rows show the letter and child rows show the city name. A check image appears on a child
 * when the shared MapUtils singleton holds an entry for that city's zone id, so the selection
 * lives outside the adapter and is re-read on every bind.
 */
package com.ixtetix.app.adapter.city;

import android.view.View;

import com.ixtetix.app.R;
import com.ixtetix.app.adapter.city.viewHolder.CitiesListViewHolder;
import com.ixtetix.app.model.GroupCityModel.ChildCityModel;
import com.ixtetix.app.model.GroupCityModel.CityModel;

import lib.hd.bean.city.MapUtils;
import lib.self.adapter.GroupAdapterEx;

public class CitiesListAdapter extends GroupAdapterEx<CityModel, CitiesListViewHolder> {

	@Override
	public int getChildrenCount(int groupPosition) {
		// The child count is the size of the group's child city list, so each group must carry a
		// non-null list.
		return getGroup(groupPosition).getmChildCity().size();
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// The id is only the child's position, so the same id repeats across groups.
		return childPosition;
	}

	@Override
	public ChildCityModel getChild(int groupPosition, int childPosition) {
		return getGroup(groupPosition).getmChildCity().get(childPosition);
	}

	@Override
	public int getGroupConvertViewResId() {
		return R.layout.cities_list_item_group;
	}

	@Override
	public CitiesListViewHolder initViewHolder(View convertView) {
		return new CitiesListViewHolder(convertView);
	}

	@Override
	public void refreshGroupView(final int groupPosition, final boolean isExpanded, final CitiesListViewHolder viewHolder) {
		final CityModel cityModel = getGroup(groupPosition);
		// A group header shows only the group's letter; the expanded state passed in is not used.
		viewHolder.getTvTag().setText(cityModel.getmLetter());
	}

	@Override
	public int getChildConvertViewResId() {
		return R.layout.cities_list_item_child;
	}

	@Override
	public void refreshChildView(final int groupPosition, final int childPosition, final boolean isLastChild, final CitiesListViewHolder viewHolder) {
		final ChildCityModel childCityModel = getChild(groupPosition, childPosition);
		viewHolder.getTvCityName().setText(childCityModel.getZone_name());
		// A non-null lookup by zone id means the city is selected. Both branches set visibility,
		// so a holder bound earlier to another city never keeps its old check mark.
		if (MapUtils.getInstance().get(childCityModel.getZone_id()) != null) {
			viewHolder.getIvSelected().setVisibility(View.VISIBLE);
		} else {
			viewHolder.getIvSelected().setVisibility(View.GONE);
		}
	}

	@Override
	public boolean isChildSelectable(final int groupPosition, final int childPosition) {
		// Every child row accepts clicks.
		return true;
	}

}
