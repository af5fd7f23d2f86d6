package lib.self.ex.fragment.list;

import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.List;

import lib.self.R;
import lib.self.adapter.interfaces.IAdapter;
import lib.self.adapter.interfaces.OnAdapterClickListener;
import lib.self.ex.fragment.FragmentEx;

/**
 * Fragment showing one ListView filled by the adapter of {@link #initAdapter()}, with optional
 * header, footer and a view shown in the list while it is empty.
 */
public abstract class ListFragmentEx<T> extends FragmentEx implements AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener {

    private ListView mListView;
    private IAdapter<T> mAdapter;
    private View mHeaderView;
    private View mFooterView;
    private FrameLayout mEmptyLayout;
    private View mEmptyView;

    @Override
    public int getContentViewId() {
        return R.layout.list_layout;
    }

    public int getListViewResId() {
        return R.id.list_view;
    }

    public abstract IAdapter<T> initAdapter();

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
        mListView = (ListView) findViewById(getListViewResId());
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
        mListView.setAdapter((ListAdapter) getAdapter());
        mListView.setOnItemClickListener(this);
        if (enableLongClick()) {
            mListView.setOnItemLongClickListener(this);
        }
    }

    /**
     * Long clicks reach onItemLongClick(View, int) only when this is true.
     */
    public boolean enableLongClick() {
        return false;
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

    public ListView getListView() {
        return mListView;
    }

    public ListView getLv() {
        return mListView;
    }

    /**
     * The list part of this screen (getLv(), getListView()).
     */
    public ListFragmentEx<T> getmListWidget() {
        return this;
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

    public IAdapter<T> getAdapter() {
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

    /**
     * Clicks on views the adapter registered (setOnViewClickListener) go to listener.
     */
    public void setOnAdapterClickListener(OnAdapterClickListener listener) {
        getAdapter().setOnAdapterClickListener(listener);
    }

    public int getLastItemPosition() {
        return getAdapter().getLastItemPosition();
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

    /*------ clicks ------*/

    /**
     * Positions passed on are the adapter's (headers not counted); clicks on headers and footers
     * are not passed on.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int pos = position - mListView.getHeaderViewsCount();
        if (pos >= 0 && pos < getCount()) {
            onItemClick(view, pos);
        }
    }

    public void onItemClick(View v, int position) {
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        int pos = position - mListView.getHeaderViewsCount();
        if (pos >= 0 && pos < getCount()) {
            onItemLongClick(view, pos);
            return true;
        }
        return false;
    }

    public void onItemLongClick(View v, int position) {
    }
}
