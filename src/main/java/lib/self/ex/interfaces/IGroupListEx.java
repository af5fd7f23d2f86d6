package lib.self.ex.interfaces;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import java.util.List;

import lib.self.adapter.interfaces.IGroupAdapter;
import lib.self.ex.TitleBarEx;

/**
 * The list bases with one ExpandableListView, groups with children (GroupListActivityEx,
 * GroupListFragmentEx).
 */
public interface IGroupListEx<T> extends IListBase<T, IGroupAdapter<T>, ExpandableListView>,
        ExpandableListView.OnGroupClickListener, ExpandableListView.OnChildClickListener,
        AdapterView.OnItemLongClickListener {

    /**
     * Sets the adapter and the click listeners on the list (setViewsValue runs it).
     */
    default void initListView() {
        ExpandableListView lv = getListView();
        lv.setAdapter((ExpandableListAdapter) getAdapter());
        lv.setOnGroupClickListener(this);
        lv.setOnChildClickListener(this);
        lv.setOnItemLongClickListener(this);
    }

    default T getGroup(int groupPosition) {
        return getAdapter().getGroup(groupPosition);
    }

    default Object getChild(int groupPosition, int childPosition) {
        return getAdapter().getChild(groupPosition, childPosition);
    }

    default void setSelectedGroup(int groupPosition) {
        getListView().setSelectedGroup(groupPosition);
    }

    /**
     * The plain ExpandableListView used here keeps no floating group header, so there is nothing
     * to switch; callers only turn it off.
     */
    default void setFloatingGroupEnabled(boolean enabled) {
    }

    /**
     * The groups loaded so far (from the network).
     */
    default List<T> getNetData() {
        return getData();
    }

    default void expandGroup(int groupPosition) {
        getListView().expandGroup(groupPosition);
    }

    default int getGroupCount() {
        IGroupAdapter<T> adapter = getListHelper().peekAdapter();
        return adapter == null ? 0 : adapter.getGroupCount();
    }

    default boolean isGroupExpanded(int groupPosition) {
        return getListView().isGroupExpanded(groupPosition);
    }

    default void collapseGroup(int groupPosition) {
        getListView().collapseGroup(groupPosition);
    }

    /**
     * Expanding a group collapses the others.
     */
    default void setExpandSingle() {
        getListView().setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                for (int i = 0; i < getGroupCount(); i++) {
                    if (i != groupPosition && isGroupExpanded(i)) {
                        collapseGroup(i);
                    }
                }
            }
        });
    }

    /**
     * The title bar fades in (alpha 0 to 255) while the list scrolls through its first distance px.
     */
    default void setTitleBarAutoAlphaByScroll(final int distance, final TitleBarEx titleBar) {
        getListView().setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                int scrolled = distance;
                if (first == 0 && view.getChildCount() > 0) {
                    scrolled = -view.getChildAt(0).getTop();
                }
                titleBar.setBackgroundAlpha(distance <= 0 ? 255 : Math.max(0, Math.min(255, scrolled * 255 / distance)));
            }
        });
    }

    default void expandAllGroup() {
        for (int i = 0; i < getGroupCount(); i++) {
            getListView().expandGroup(i);
        }
    }

    default void expandAllGroups() {
        expandAllGroup();
    }

    default void collapseAllGroup() {
        for (int i = 0; i < getGroupCount(); i++) {
            getListView().collapseGroup(i);
        }
    }

    /*------ clicks ------*/

    /**
     * False lets the list expand or collapse the group.
     */
    @Override
    default boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return false;
    }

    @Override
    default boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        return false;
    }

    @Override
    default boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        return false;
    }
}
