package lib.self.ex;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import lib.self.adapter.interfaces.IAdapter;
import lib.self.ex.interfaces.IListBase;

/**
 * The list view, its header, footer and empty view and the adapter of the list bases
 * (ListActivityEx, GroupListActivityEx, ListFragmentEx, GroupListFragmentEx); their shared public
 * members come from {@link IListBase}.
 */
public class ListViewHelper<T, A extends IAdapter<T>, V extends ListView> {
    private final IListBase<T, A, V> mHost;
    private V mListView;
    private A mAdapter;
    private View mHeaderView;
    private View mFooterView;
    private View mEmptyView;

    public ListViewHelper(IListBase<T, A, V> host) {
        mHost = host;
    }

    /**
     * From the host's findViews(). Header, footer and empty view are added here, before the adapter
     * (as ListView requires), so subclasses find their views in them after super.findViews().
     */
    public void findViews(V listView) {
        mListView = listView;
        mHeaderView = mHost.getHeaderView();
        if (mHeaderView != null) {
            mListView.addHeaderView(mHeaderView);
        }
        mFooterView = mHost.getFooterView();
        if (mFooterView != null) {
            mListView.addFooterView(mFooterView);
        }
        mEmptyView = mHost.getFooterEmptyView();
        if (mEmptyView == null) {
            mEmptyView = mHost.getEmptyView();
        }
        if (mEmptyView != null) {
            FrameLayout emptyLayout = new FrameLayout(mListView.getContext());
            emptyLayout.addView(mEmptyView);
            mListView.addFooterView(emptyLayout, null, false);
            mHost.goneView(mEmptyView);
        }
    }

    public V getListView() {
        return mListView;
    }

    public View getAddedHeaderView() {
        return mHeaderView;
    }

    public View getAddedFooterView() {
        return mFooterView;
    }

    /**
     * A view of the added header or footer: the list takes them in as children only when it lays
     * them out, so the host's findViewById does not reach them before that.
     */
    public <W extends View> W findAddedView(int id) {
        W v = mHeaderView == null ? null : mHeaderView.findViewById(id);
        return v == null && mFooterView != null ? mFooterView.findViewById(id) : v;
    }

    /**
     * The adapter is made on first use, so data may be set before the views (in initData).
     */
    public A getAdapter() {
        if (mAdapter == null) {
            mAdapter = mHost.initAdapter();
        }
        return mAdapter;
    }

    /**
     * The adapter if it was made, else null.
     */
    public A peekAdapter() {
        return mAdapter;
    }

    /**
     * Redraws the list after its data changed and shows the empty view when the adapter holds
     * nothing, hides it otherwise.
     */
    public void invalidate() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        if (mEmptyView == null) {
            return;
        }
        if (mHost.isEmpty()) {
            mHost.showView(mEmptyView);
        } else {
            mHost.goneView(mEmptyView);
        }
    }
}
