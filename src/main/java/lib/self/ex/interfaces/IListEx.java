package lib.self.ex.interfaces;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import lib.self.adapter.interfaces.IAdapter;

/**
 * The list bases with one ListView (ListActivityEx, ListFragmentEx): item clicks with the
 * adapter's positions.
 */
public interface IListEx<T> extends IListBase<T, IAdapter<T>, ListView>, AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener {

    /**
     * Sets the adapter and the click listeners on the list (setViewsValue runs it).
     */
    default void initListView() {
        ListView lv = getListView();
        lv.setAdapter((ListAdapter) getAdapter());
        lv.setOnItemClickListener(this);
        if (enableLongClick()) {
            lv.setOnItemLongClickListener(this);
        }
    }

    /**
     * Long clicks reach onItemLongClick(View, int) only when this is true.
     */
    default boolean enableLongClick() {
        return false;
    }

    /**
     * Positions passed on are the adapter's (headers not counted); clicks on headers and footers
     * are not passed on.
     */
    @Override
    default void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int pos = position - getListView().getHeaderViewsCount();
        if (pos >= 0 && pos < getCount()) {
            onItemClick(view, pos);
        }
    }

    default void onItemClick(View v, int position) {
    }

    @Override
    default boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        int pos = position - getListView().getHeaderViewsCount();
        if (pos >= 0 && pos < getCount()) {
            onItemLongClick(view, pos);
            return true;
        }
        return false;
    }

    default void onItemLongClick(View v, int position) {
    }
}
