package lib.self.ex.fragment.list;

import android.view.View;
import android.widget.ListView;

import lib.self.R;
import lib.self.adapter.interfaces.IAdapter;
import lib.self.ex.ListViewHelper;
import lib.self.ex.fragment.FragmentEx;
import lib.self.ex.interfaces.IListEx;

/**
 * Fragment showing one ListView filled by the adapter of {@link #initAdapter()}, with optional
 * header, footer and a view shown in the list while it is empty. The list members come from
 * {@link IListEx} and are kept in {@link ListViewHelper}.
 */
public abstract class ListFragmentEx<T> extends FragmentEx implements IListEx<T> {

    private final ListViewHelper<T, IAdapter<T>, ListView> mList = new ListViewHelper<>(this);

    @Override
    public int getContentViewId() {
        return R.layout.list_layout;
    }

    public int getListViewResId() {
        return R.id.list_view;
    }

    @Override
    public ListViewHelper<T, IAdapter<T>, ListView> getListHelper() {
        return mList;
    }

    @Override
    public void findViews() {
        mList.findViews(findViewById(getListViewResId()));
    }

    /**
     * Also finds views in the header and footer, so subclasses' findViews find them.
     */
    @Override
    protected <V extends View> V findViewById(int id) {
        V v = super.findViewById(id);
        return v == null ? mList.findAddedView(id) : v;
    }

    @Override
    public void setViewsValue() {
        initListView();
    }

    /**
     * The list part of this screen (getLv(), getListView()).
     */
    public ListFragmentEx<T> getmListWidget() {
        return this;
    }
}
