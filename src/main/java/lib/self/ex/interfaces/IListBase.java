package lib.self.ex.interfaces;

import android.view.View;
import android.widget.ListView;

import java.util.List;

import lib.self.adapter.interfaces.IAdapter;
import lib.self.adapter.interfaces.OnAdapterClickListener;
import lib.self.ex.ListViewHelper;

/**
 * The public members shared by the list bases (ListActivityEx, GroupListActivityEx, ListFragmentEx,
 * GroupListFragmentEx): one list view of type V filled by the adapter A of {@link #initAdapter()},
 * with optional header, footer and a view shown in the list while it is empty. The state is kept
 * in their {@link ListViewHelper}.
 */
public interface IListBase<T, A extends IAdapter<T>, V extends ListView> {

    ListViewHelper<T, A, V> getListHelper();

    A initAdapter();

    void showView(View v);

    void goneView(View v);

    /**
     * Loads the list's data; subclasses that fetch it call this themselves (nothing by default).
     */
    default void getDataFromNet() {
    }

    /*------ views ------*/

    default View getHeaderView() {
        return createHeaderView();
    }

    default View createHeaderView() {
        return null;
    }

    default View getFooterView() {
        return createFooterView();
    }

    default View createFooterView() {
        return null;
    }

    /**
     * Shown inside the list (under the header) while the list is empty.
     */
    default View getFooterEmptyView() {
        return null;
    }

    default View getEmptyView() {
        return createEmptyView();
    }

    default View createEmptyView() {
        return null;
    }

    default V getListView() {
        return getListHelper().getListView();
    }

    default V getLv() {
        return getListView();
    }

    default void showHeaderView() {
        showView(getListHelper().getAddedHeaderView());
    }

    default void hideHeaderView() {
        goneView(getListHelper().getAddedHeaderView());
    }

    default void showFooterView() {
        showView(getListHelper().getAddedFooterView());
    }

    default void hideFooterView() {
        goneView(getListHelper().getAddedFooterView());
    }

    default void setDividerHeight(int height) {
        getListView().setDividerHeight(height);
    }

    default void setSelection(int position) {
        getListView().setSelection(position);
    }

    /*------ data ------*/

    default A getAdapter() {
        return getListHelper().getAdapter();
    }

    default T getItem(int position) {
        return getAdapter().getItem(position);
    }

    default List<T> getData() {
        return getAdapter().getData();
    }

    default void setData(List<T> data) {
        getAdapter().setData(data);
    }

    default void addItem(T item) {
        getAdapter().add(item);
    }

    default void addItem(int position, T item) {
        getAdapter().add(position, item);
    }

    default void addAll(List<T> data) {
        getAdapter().addAll(data);
    }

    default void remove(int position) {
        getAdapter().remove(position);
    }

    default void remove(T item) {
        getAdapter().remove(item);
    }

    /**
     * Clicks on views the adapter registered (setOnViewClickListener) go to listener.
     */
    default void setOnAdapterClickListener(OnAdapterClickListener listener) {
        getAdapter().setOnAdapterClickListener(listener);
    }

    default int getLastItemPosition() {
        return getAdapter().getLastItemPosition();
    }

    default int getCount() {
        A adapter = getListHelper().peekAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    default boolean isEmpty() {
        return getCount() == 0;
    }

    default boolean isListEmpty() {
        return isEmpty();
    }

    /**
     * Redraws the list after its data changed.
     */
    default void invalidate() {
        getListHelper().invalidate();
    }

    default void notifyDataSetChanged() {
        invalidate();
    }
}
