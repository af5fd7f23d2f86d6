package lib.self.ex;

import android.view.View;
import android.widget.AbsListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.json.JSONException;

import lib.self.LogMgr;
import lib.self.ex.decor.DecorViewEx;
import lib.self.ex.interfaces.IRefresh.TRefreshWay;
import lib.self.ex.interfaces.ISRList;
import lib.self.ex.response.IListResponse;

/**
 * Pull to refresh and paging of the swipe-refresh list bases (SRListActivityEx,
 * SRGroupListActivityEx, SRListFragmentEx, SRGroupListFragmentEx): each base holds one helper,
 * hands it its layout and the answers of its network callbacks, and gets its public members from
 * {@link ISRList}. The helper calls back through the host's public members, so subclasses'
 * overrides take part as before.
 */
public class SRListHelper<T> {
    private final ISRList<T, ?, ?> mHost;
    private SwipeRefreshLayout mSRLayout;
    private ListPager mPager;
    private boolean mAutoLoadEnable = true;

    public SRListHelper(ISRList<T, ?, ?> host) {
        mHost = host;
    }

    /**
     * From the host's findViews(): the SwipeRefreshLayout (null when the layout has none).
     */
    public void setLayout(View layout) {
        mSRLayout = (SwipeRefreshLayout) layout;
    }

    /**
     * From the host's setViewsValue(): starts paging, listens to pulls and to the end of the list
     * (loadMore runs the host's loadMore()) and loads the first page unless the host turned it off.
     */
    public void setUp(final Runnable loadMore) {
        mPager = new ListPager(mHost.getListPageUpType(), mHost.getLimit());
        if (mSRLayout != null) {
            mSRLayout.setOnRefreshListener(mHost);
        }
        mHost.getListView().setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                if (visible > 0 && first + visible >= total) {
                    loadMore.run();
                }
            }
        });
        if (mHost.enableInitRefresh()) {
            mHost.refresh(mHost.getInitRefreshWay());
        }
    }

    public ListPager getPager() {
        return mPager;
    }

    /**
     * Pulled down by the user.
     */
    public void onRefresh() {
        mPager.toFirstPage();
        mHost.setRefreshWay(TRefreshWay.swipe);
        mHost.getDataFromNet();
    }

    /**
     * Requests the next page when loading more is enabled, the last page was full and nothing is
     * loading.
     */
    public void loadMore() {
        if (!mAutoLoadEnable || mPager == null || !mPager.hasMore() || mPager.isLoadingMore() || mHost.isRefreshing()
                || mHost.isEmpty()) {
            return;
        }
        mPager.toNextPage(mHost.getCount());
        mHost.getDataFromNet();
    }

    public boolean isRefreshing() {
        return mSRLayout != null && mSRLayout.isRefreshing();
    }

    public void setRefreshEnable(boolean enable) {
        if (mSRLayout != null) {
            mSRLayout.setEnabled(enable);
        }
    }

    public void setRefreshing(boolean refreshing) {
        if (mSRLayout != null) {
            mSRLayout.setRefreshing(refreshing);
        }
    }

    public void setAutoLoadEnable(boolean enable) {
        mAutoLoadEnable = enable;
    }

    /*------ network ------*/

    /**
     * The host's parseNetworkResponse() of an answer's text; a JSON error is logged and gives null.
     */
    public Object parse(int id, String text) {
        try {
            return mHost.parseNetworkResponse(id, text);
        } catch (JSONException e) {
            LogMgr.e(mHost.getClass().getSimpleName(), e);
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    public IListResponse<T> toListResponse(Object result) {
        return result instanceof IListResponse ? (IListResponse<T>) result : null;
    }

    /**
     * A page that arrived: replaces the list (first page) or is appended (next page).
     */
    public void onListResult(IListResponse<T> r) {
        mHost.stopRefresh();
        mHost.stopSwipeRefresh();
        if (r == null || !r.isSucceed()) {
            mPager.onFailed();
            if (r != null) {
                mHost.showToast(r.getError());
            }
            mHost.setViewState(mHost.isEmpty() ? DecorViewEx.TViewState.failed : DecorViewEx.TViewState.normal);
            return;
        }
        int before = mPager.isLoadingMore() ? mHost.getCount() : 0;
        int size = r.getData() == null ? 0 : r.getData().size();
        boolean first = mPager.onPage(r, before + size);
        if (first) {
            mHost.setData(r.getData());
        } else if (size > 0) {
            mHost.addAll(r.getData());
        }
        mHost.setViewState(DecorViewEx.TViewState.normal);
        mHost.invalidate();
        if (first) {
            mHost.onNetRefreshSuccess();
        }
    }

    /**
     * After the host's own error handling: the page stays as it was, an empty list shows failure.
     */
    public void onError() {
        mHost.stopSwipeRefresh();
        mPager.onFailed();
        if (mHost.isEmpty()) {
            mHost.setViewState(DecorViewEx.TViewState.failed);
        }
    }

    /**
     * With network (retry not handled by the base), the next getDataFromNet() loads the first
     * page again.
     */
    public boolean onRetryClick(boolean handled) {
        if (!handled) {
            mPager.toFirstPage();
        }
        return handled;
    }
}
