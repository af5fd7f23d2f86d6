package lib.self.ex.fragment.list;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import java.util.List;

import lib.self.R;
import lib.self.adapter.interfaces.IGroupAdapter;
import lib.self.ex.TitleBarEx;
import lib.self.ex.fragment.FragmentEx;

/**
 * Fragment showing one ExpandableListView (groups with children) filled by the adapter of
 * {@link #initAdapter()}, with optional
 * header, footer and a view shown in the list while it is empty.
 */
public abstract class GroupListFragmentEx<T> extends FragmentEx implements ExpandableListView.OnGroupClickListener,
        ExpandableListView.OnChildClickListener, AdapterView.OnItemLongClickListener {

    private ExpandableListView mListView;
    private IGroupAdapter<T> mAdapter;
    private View mHeaderView;
    private View mFooterView;
    private FrameLayout mEmptyLayout;
    private View mEmptyView;

    @Override
    public int getContentViewId() {
        return R.layout.group_list_layout;
    }

    public int getListViewResId() {
        return R.id.group_list_elv;
    }

    public abstract IGroupAdapter<T> initAdapter();

    /**
     * Loads the list's data; subclasses that fetch it call this themselves (nothing by default).
     */
    public void getDataFromNet() {
    }

    /**
     * Header, footer and empty view are added here, before the adapter (as ListView requires), so
     * subclasses find their views in them after super.findViews().
     */
    @Override
    public void findViews() {
        mListView = (ExpandableListView) findViewById(getListViewResId());
        mHeaderView = getHeaderView();
        if (mHeaderView != null) {
            mListView.addHeaderView(mHeaderView);
        }
        mFooterView = getFooterView();
        if (mFooterView != null) {
            mListView.addFooterView(mFooterView);
        }
        mEmptyView = getFooterEmptyView();
        if (mEmptyView == null) {
            mEmptyView = getEmptyView();
        }
        if (mEmptyView != null) {
            mEmptyLayout = new FrameLayout(mListView.getContext());
            mEmptyLayout.addView(mEmptyView);
            mListView.addFooterView(mEmptyLayout, null, false);
            goneView(mEmptyView);
        }
    }

    /**
     * The adapter is made on first use, so data may be set before the views (in initData).
     */
    @Override
    public void setViewsValue() {
        mListView.setAdapter((ExpandableListAdapter) getAdapter());
        mListView.setOnGroupClickListener(this);
        mListView.setOnChildClickListener(this);
        mListView.setOnItemLongClickListener(this);
    }

    /**
     * Also finds views in the header and footer: the list takes them in as children only when it
     * lays them out, so subclasses' findViews would not find them yet (issue 15, p15a).
     */
    @Override
    protected <V extends View> V findViewById(int id) {
        V v = super.findViewById(id);
        if (v == null && mHeaderView != null) {
            v = mHeaderView.findViewById(id);
        }
        if (v == null && mFooterView != null) {
            v = mFooterView.findViewById(id);
        }
        return v;
    }

    /*------ views ------*/

    public View getHeaderView() {
        return createHeaderView();
    }

    public View createHeaderView() {
        return null;
    }

    public View getFooterView() {
        return createFooterView();
    }

    public View createFooterView() {
        return null;
    }

    /**
     * Shown inside the list (under the header) while the list is empty.
     */
    public View getFooterEmptyView() {
        return null;
    }

    public View getEmptyView() {
        return createEmptyView();
    }

    public View createEmptyView() {
        return null;
    }

    public ExpandableListView getListView() {
        return mListView;
    }

    public ExpandableListView getLv() {
        return mListView;
    }

    public void showHeaderView() {
        showView(mHeaderView);
    }

    public void hideHeaderView() {
        goneView(mHeaderView);
    }

    public void showFooterView() {
        showView(mFooterView);
    }

    public void hideFooterView() {
        goneView(mFooterView);
    }

    public void setDividerHeight(int height) {
        mListView.setDividerHeight(height);
    }

    public void setSelection(int position) {
        mListView.setSelection(position);
    }

    /**
     * Shows the empty view when the adapter holds nothing, hides it otherwise.
     */
    protected void updateEmptyView() {
        if (mEmptyView == null) {
            return;
        }
        if (isEmpty()) {
            showView(mEmptyView);
        } else {
            goneView(mEmptyView);
        }
    }

    /*------ data ------*/

    public IGroupAdapter<T> getAdapter() {
        if (mAdapter == null) {
            mAdapter = initAdapter();
        }
        return mAdapter;
    }

    public T getItem(int position) {
        return getAdapter().getItem(position);
    }

    public List<T> getData() {
        return getAdapter().getData();
    }

    public void setData(List<T> data) {
        getAdapter().setData(data);
    }

    public void addItem(T item) {
        getAdapter().add(item);
    }

    public void addItem(int position, T item) {
        getAdapter().add(position, item);
    }

    public void addAll(List<T> data) {
        getAdapter().addAll(data);
    }

    public void remove(int position) {
        getAdapter().remove(position);
    }

    public void remove(T item) {
        getAdapter().remove(item);
    }

    public int getCount() {
        return mAdapter == null ? 0 : mAdapter.getCount();
    }

    public boolean isEmpty() {
        return getCount() == 0;
    }

    public boolean isListEmpty() {
        return isEmpty();
    }

    /**
     * Redraws the list after its data changed.
     */
    public void invalidate() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        updateEmptyView();
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    /*------ groups ------*/

    public T getGroup(int groupPosition) {
        return getAdapter().getGroup(groupPosition);
    }

    public Object getChild(int groupPosition, int childPosition) {
        return getAdapter().getChild(groupPosition, childPosition);
    }

    public void expandGroup(int groupPosition) {
        mListView.expandGroup(groupPosition);
    }

    public int getGroupCount() {
        return mAdapter == null ? 0 : mAdapter.getGroupCount();
    }

    public boolean isGroupExpanded(int groupPosition) {
        return mListView.isGroupExpanded(groupPosition);
    }

    public void collapseGroup(int groupPosition) {
        mListView.collapseGroup(groupPosition);
    }

    /**
     * Expanding a group collapses the others.
     */
    public void setExpandSingle() {
        mListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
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
    public void setTitleBarAutoAlphaByScroll(final int distance, final TitleBarEx titleBar) {
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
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

    public void expandAllGroup() {
        for (int i = 0; i < getGroupCount(); i++) {
            mListView.expandGroup(i);
        }
    }

    public void expandAllGroups() {
        expandAllGroup();
    }

    public void collapseAllGroup() {
        for (int i = 0; i < getGroupCount(); i++) {
            mListView.collapseGroup(i);
        }
    }

    /*------ clicks ------*/

    /**
     * False lets the list expand or collapse the group.
     */
    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return false;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        return false;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        return false;
    }
}
