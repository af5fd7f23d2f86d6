/*
 * Extends the list adapter contract with group and child queries, separate group and child click
 * listeners, and access to a cached view holder per group.
 */
package lib.self.adapter.interfaces;

import lib.self.adapter.MultiGroupAdapterEx;
import lib.self.adapter.ViewHolderEx;

public interface IGroupAdapter<T> extends IAdapter<T> {
    T getGroup(int groupPosition);

    int getGroupCount();

    int getChildrenCount(int groupPosition);

    Object getChild(int groupPosition, int childPosition);

    void setOnGroupAdapterClickListener(MultiGroupAdapterEx.OnGroupAdapterClickListener listener);

    void setOnChildAdapterClickListener(MultiGroupAdapterEx.OnChildAdapterClickListener listener);

    ViewHolderEx getGroupCacheViewHolder(int groupPosistion);
}
