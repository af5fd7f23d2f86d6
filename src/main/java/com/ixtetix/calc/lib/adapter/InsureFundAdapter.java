/*
 * Expandable list of social insurance and housing fund pay ratios. Each group row shows a name.
 * Its child rows show name and value pairs read from NameValueItem entries in the group's item
 * list.
 */
package com.ixtetix.calc.lib.adapter;

import android.view.View;

import com.ixtetix.calc.lib.R;
import com.ixtetix.calc.lib.adapter.viewHolder.InsureFundVH;
import com.ixtetix.calc.lib.bean.incomeTax.InsureFundPayRatio;
import com.ixtetix.calc.lib.bean.incomeTax.NameValueItem;

import lib.self.adapter.GroupAdapterEx;

public class InsureFundAdapter extends GroupAdapterEx<InsureFundPayRatio, InsureFundVH> {
    @Override
    public int getGroupConvertViewResId() {
        return R.layout.insure_fund_group_item;
    }

    @Override
    public InsureFundVH initViewHolder(View convertView) {
        return new InsureFundVH(convertView);
    }

    @Override
    public void refreshGroupView(int groupPosition, boolean isExpanded, InsureFundVH holder) {
        holder.getTvInsureFundGroupName().setText(getGroup(groupPosition).getName());
    }

    @Override
    public int getChildConvertViewResId() {
        return R.layout.insure_fund_child_item;
    }

    @Override
    public void refreshChildView(int groupPosition, int childPosition, boolean isLastChild, InsureFundVH holder) {
        // Children are cast to NameValueItem, so a group item of another type throws
        // ClassCastException.
        NameValueItem item = (NameValueItem) getGroup(groupPosition).getItems().get(childPosition);
        // The name and value come from one item through enum keys.
        holder.getTvInsureFundChildName().setText(item.getString(NameValueItem.TNameValueItem.EName));
        holder.getTvInsureFundChildValue().setText(item.getString(NameValueItem.TNameValueItem.EValue));
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return getGroup(groupPosition).getItems().size();
    }

    /**
     * Ids are only the index within a group, so the same id repeats across groups.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getGroup(groupPosition).getItems().get(childPosition);
    }

    /**
     * Every child can be selected, so child click events reach the list's listener.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
