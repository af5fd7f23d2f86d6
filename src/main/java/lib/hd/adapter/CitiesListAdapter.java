/*
 * Expandable-list adapter that shows cities grouped under a tag. Each group row shows its tag, and
 * each child row shows a city's zone name plus a selected mark when the zone id has a non-null
 * entry in the MapUtils singleton. Group and child rows share one view holder type.
 */
package lib.hd.adapter;

import android.view.View;

import lib.hd.R;
import lib.hd.adapter.viewHolder.CitiesListViewHolder;
import lib.hd.bean.city.City;
import lib.hd.bean.city.City.TCity;
import lib.hd.bean.city.GroupCity;
import lib.hd.bean.city.MapUtils;
import lib.self.adapter.GroupAdapterEx;

public class CitiesListAdapter extends GroupAdapterEx<GroupCity, CitiesListViewHolder> {

    @Override
    public int getChildrenCount(int groupPosition) {
	return getGroup(groupPosition).getChilds().size();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
	// Ids are unique only within a group: child 2 of group 0 and child 2 of group 1 both return 2.
	return childPosition;
    }

    @Override
    public City getChild(int groupPosition, int childPosition) {
	return getGroup(groupPosition).getChilds().get(childPosition);
    }

    @Override
    public int getGroupConvertViewResId() {
	return R.layout.cities_list_item_group;
    }

    @Override
    public CitiesListViewHolder initViewHolder(View baseView) {
	return new CitiesListViewHolder(baseView);
    }

    @Override
    public void refreshGroupView(int groupPosition, boolean isExpanded, CitiesListViewHolder vh) {
	vh.getTvTag().setText(getGroup(groupPosition).getTag());
    }

    @Override
    public int getChildConvertViewResId() {
	return R.layout.cities_list_item_child;
    }

    @Override
    public void refreshChildView(int groupPosition, int childPosition, boolean isLastChild, CitiesListViewHolder vh) {
	City item = getChild(groupPosition, childPosition);
	vh.getTvCityName().setText(item.getString(TCity.zone_name));
	boolean hasSelected = false;
	// A zone counts as selected only if the shared map holds a non-null value for its id. The mark
	// is shown or hidden on every bind, so a recycled row never keeps a stale state.
	if (MapUtils.getInstance().get(item.getString(TCity.zone_id)) != null) {
	    hasSelected = true;
	}
	if (hasSelected) {
	    showView(vh.getIvSelected());
	} else {
	    goneView(vh.getIvSelected());
	}
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
	return true;
    }

}
