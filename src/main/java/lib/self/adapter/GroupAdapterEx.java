/*
 * Single-layout form of MultiGroupAdapterEx. Subclasses implement type-free methods, and the typed
 * overrides forward to them without the type argument. With BaseExpandableListAdapter's default
 * group and child types, every group shares one layout and every child shares another.
 */
package lib.self.adapter;

import android.view.View;

/**
 * Expandable list adapter with one group layout and one child layout sharing one holder type.
 */
public abstract class GroupAdapterEx<T, VH extends ViewHolderEx> extends MultiGroupAdapterEx<T, VH> {

    public abstract int getGroupConvertViewResId();

    public abstract int getChildConvertViewResId();

    public abstract VH initViewHolder(View convertView);

    public abstract void refreshGroupView(int groupPosition, boolean isExpanded, VH holder);

    public abstract void refreshChildView(int groupPosition, int childPosition, boolean isLastChild, VH holder);

    @Override
    public int getGroupConvertViewResId(int groupType) {
        return getGroupConvertViewResId();
    }

    @Override
    public int getChildConvertViewResId(int childType) {
        return getChildConvertViewResId();
    }

    /**
     * The same initViewHolder builds holders for both group and child views, so VH must suit both
     * layouts.
     */
    @Override
    public VH initViewHolder(View convertView, int type) {
        return initViewHolder(convertView);
    }

    @Override
    public void refreshGroupView(int groupPosition, boolean isExpanded, VH holder, int groupType) {
        refreshGroupView(groupPosition, isExpanded, holder);
    }

    @Override
    public void refreshChildView(int groupPosition, int childPosition, boolean isLastChild, VH holder, int childType) {
        refreshChildView(groupPosition, childPosition, isLastChild, holder);
    }
}
