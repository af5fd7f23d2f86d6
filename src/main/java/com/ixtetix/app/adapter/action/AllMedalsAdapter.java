/*
 * Expandable-list adapter over GroupMedal items: each group supplies a title row and a list of
 * medals, and children are read straight from that list by index. Group and child rows share the
 * AllMedalsViewHolder type but use separate layouts, and child binding branches on is_get.
 */
package com.ixtetix.app.adapter.action;

import android.view.View;

import com.ixtetix.app.R;
import com.ixtetix.app.adapter.viewholder.action.AllMedalsViewHolder;
import com.ixtetix.app.bean.action.GroupMedal;
import com.ixtetix.app.bean.action.Medal;
import com.ixtetix.app.bean.action.Medal.TMedal;

import lib.self.adapter.GroupAdapterEx;

/**
 * 全部勋章: groups by title, each medal with its name and either its time got or the rule and the
 * coins still needed for it (next_get_coin).
 */
public class AllMedalsAdapter extends GroupAdapterEx<GroupMedal, AllMedalsViewHolder> {

    @Override
    public int getChildrenCount(int groupPosition) {
        // Assumes getMedals never returns null for a group; an empty list gives a group with no
        // children.
        return getGroup(groupPosition).getMedals().size();
    }

    @Override
    public Medal getChild(int groupPosition, int childPosition) {
        return getGroup(groupPosition).getMedals().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are just the index inside the group, so they repeat across groups and do not
        // follow a medal when the list changes.
        return childPosition;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public int getGroupConvertViewResId() {
        return R.layout.all_medals_group;
    }

    @Override
    public int getChildConvertViewResId() {
        return R.layout.all_medals_child;
    }

    @Override
    public AllMedalsViewHolder initViewHolder(View convertView) {
        return new AllMedalsViewHolder(convertView);
    }

    @Override
    public void refreshGroupView(int groupPosition, boolean isExpanded, AllMedalsViewHolder holder) {
        holder.getTvGroupTitle().setText(getGroup(groupPosition).getTitle());
    }

    @Override
    public void refreshChildView(int groupPosition, int childPosition, boolean isLastChild, AllMedalsViewHolder holder) {
        Medal medal = getChild(groupPosition, childPosition);
        holder.getIvBadge().load(medal.getString(TMedal.badge_img), R.mipmap.ic_avatar_default);
        holder.getTvName().setText(medal.getString(TMedal.badge_name));
        if (medal.getBoolean(TMedal.is_get)) {
            holder.getTvRule().setText(medal.getString(TMedal.get_time));
            holder.getTvState().setText(R.string.all_medals_got);
        } else {
            holder.getTvRule().setText(medal.getString(TMedal.next_badge_rule));
            // Formats the all_medals_need string with next_get_coin as its argument, e.g. 50 coins
            // still needed fills 50 into the resource; the context is taken from the state view
            // itself.
            holder.getTvState().setText(holder.getTvState().getContext().getString(R.string.all_medals_need,
                    medal.getInt(TMedal.next_get_coin)));
        }
    }
}
