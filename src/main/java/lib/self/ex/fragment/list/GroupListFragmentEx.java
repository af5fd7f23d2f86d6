package lib.self.ex.fragment.list;

import android.view.View;
import android.widget.ExpandableListView;

import lib.self.R;
import lib.self.adapter.interfaces.IGroupAdapter;
import lib.self.ex.ListViewHelper;
import lib.self.ex.fragment.FragmentEx;
import lib.self.ex.interfaces.IGroupListEx;

/**
 * Fragment showing one ExpandableListView (groups with children) filled by the adapter of
 * {@link #initAdapter()}, with optional header, footer and a view shown in the list while it is
 * empty. The list members come from {@link IGroupListEx} and are kept in {@link ListViewHelper}.
 */
public abstract class GroupListFragmentEx<T> extends FragmentEx implements IGroupListEx<T> {

    private final ListViewHelper<T, IGroupAdapter<T>, ExpandableListView> mList = new ListViewHelper<>(this);

    @Override
    public int getContentViewId() {
        return R.layout.group_list_layout;
    }

    public int getListViewResId() {
        return R.id.group_list_elv;
    }

    @Override
    public ListViewHelper<T, IGroupAdapter<T>, ExpandableListView> getListHelper() {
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
}
