/*
 * Expandable list of cities grouped by letter. Group rows show the letter, and child rows show a
 * zone name taken from the group's item list. One view holder type serves both the group layout
 * and the child layout.
 */
package com.ixtetix.calc.lib.adapter;

import android.view.View;

import com.ixtetix.calc.lib.R;
import com.ixtetix.calc.lib.adapter.viewHolder.CityListGroupViewHolder;
import com.ixtetix.calc.lib.bean.incomeTax.CityListItem;
import com.ixtetix.calc.lib.bean.persntax.CityIFItem;

import lib.self.adapter.GroupAdapterEx;

public class CityListAdapter extends GroupAdapterEx<CityListItem, CityListGroupViewHolder> {
    @Override
    public int getGroupConvertViewResId() {
        return R.layout.city_list_group_item;
    }

    @Override
    public CityListGroupViewHolder initViewHolder(View convertView) {
        return new CityListGroupViewHolder(convertView);
    }

    @Override
    public void refreshGroupView(int groupPosition, boolean isExpanded, CityListGroupViewHolder holder) {
        holder.getCityLetter().setText(getGroup(groupPosition).getLetter());
    }

    @Override
    public int getChildConvertViewResId() {
        return R.layout.city_list_child_item;
    }

    @Override
    public void refreshChildView(int groupPosition, int childPosition, boolean isLastChild, CityListGroupViewHolder holder) {
        // Each child is cast to CityIFItem, so a group item of another type throws
        // ClassCastException here.
        holder.getCityName().setText(((CityIFItem) getGroup(groupPosition).getItems().get(childPosition)).getZoneName());
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return getGroup(groupPosition).getItems().size();
    }

    /**
     * The child id is only the index within its group, so children in different groups share ids.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getGroup(groupPosition).getItems().get(childPosition);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
