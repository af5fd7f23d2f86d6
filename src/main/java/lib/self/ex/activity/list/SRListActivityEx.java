package lib.self.ex.activity.list;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.json.JSONException;

import lib.network.bean.NetworkResponse;
import lib.network.error.NetError;
import lib.self.LogMgr;
import lib.self.R;
import lib.self.ex.ListPager;
import lib.self.ex.ParamsEx;
import lib.self.ex.ParamsEx.ListParams.TListPageUpType;
import lib.self.ex.decor.DecorViewEx;
import lib.self.ex.response.IListResponse;
import lib.volley.network.bean.NetworkResult;
import lib.volley.origin.error.VolleyError;

/**
 * List that pulls to refresh (SwipeRefreshLayout) and loads the next page when scrolled to its
 * end. Subclasses request a page in {@link #getDataFromNet()} with getOffset()/getLimit(),
 * getPageIndex() or getLastItemId() (see {@link ListPager}) and parse it in
 * {@link #parseNetworkResponse(int, String)}; the base replaces or extends the list.
 */
public abstract class SRListActivityEx<T> extends ListActivityEx<T> implements SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout mSRLayout;
    private ListPager mPager;
    private boolean mAutoLoadEnable = true;

    @Override
    public int getContentViewId() {
        return R.layout.sr_list_layout;
    }

    @Override
    public int getListViewResId() {
        return R.id.sr_list_lv;
    }

    public int getSRLayoutResId() {
        return R.id.sr_list_sr_layout;
    }

    public TListPageUpType getListPageUpType() {
        return ParamsEx.ListParams.getListPageUpType();
    }

    public int getLimit() {
        return 20;
    }

    public boolean enableInitRefresh() {
        return true;
    }

    public abstract void getDataFromNet();

    /**
     * Parses one page; null (the default) leaves the answer to onNetworkSuccess overrides.
     */
    public IListResponse<T> parseNetworkResponse(int id, String text) throws JSONException {
        return null;
    }

    @Override
    public void findViews() {
        super.findViews();
        mSRLayout = (SwipeRefreshLayout) findViewById(getSRLayoutResId());
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        mPager = new ListPager(getListPageUpType(), getLimit());
        if (mSRLayout != null) {
            mSRLayout.setOnRefreshListener(this);
        }
        getListView().setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                if (visible > 0 && first + visible >= total) {
                    loadMore();
                }
            }
        });
        if (enableInitRefresh()) {
            refresh(getInitRefreshWay());
        }
    }

    /*------ paging ------*/

    protected ListPager getPager() {
        return mPager;
    }

    public int getOffset() {
        return mPager.getOffset();
    }

    public int getPageIndex() {
        return mPager.getPageIndex();
    }

    public int getPageNum() {
        return getPageIndex();
    }

    public int getPageSize() {
        return getLimit();
    }

    public String getLastItemId() {
        return mPager.getLastItemId();
    }

    /**
     * Loads the first page again, showing the swipe indicator.
     */
    public void refresh() {
        refresh(TRefreshWay.swipe);
    }

    /**
     * Shows the way's indicator and loads the first page again (list screens reload with
     * refresh(TRefreshWay.dialog) after a change).
     */
    @Override
    public void refresh(TRefreshWay way) {
        mPager.toFirstPage();
        super.refresh(way);
        getDataFromNet();
    }

    public void autoRefresh() {
        refresh();
    }

    /**
     * Pulled down by the user.
     */
    @Override
    public void onRefresh() {
        mPager.toFirstPage();
        setRefreshWay(TRefreshWay.swipe);
        getDataFromNet();
    }

    /**
     * Requests the next page when loading more is enabled, the last page was full and nothing is
     * loading.
     */
    protected void loadMore() {
        if (!mAutoLoadEnable || mPager == null || !mPager.hasMore() || mPager.isLoadingMore() || isRefreshing()
                || isEmpty()) {
            return;
        }
        mPager.toNextPage(getCount());
        getDataFromNet();
    }

    public boolean isRefreshing() {
        return mSRLayout != null && mSRLayout.isRefreshing();
    }

    public void setRefreshEnable(boolean enable) {
        if (mSRLayout != null) {
            mSRLayout.setEnabled(enable);
        }
    }

    public void setRefreshEnabled(boolean enable) {
        setRefreshEnable(enable);
    }

    public void setAutoLoadEnable(boolean enable) {
        mAutoLoadEnable = enable;
    }

    public void setLoadMoreEnabled(boolean enable) {
        setAutoLoadEnable(enable);
    }

    public void stopLoadMore() {
        mPager.onFailed();
    }

    @Override
    public void swipeRefresh() {
        if (mSRLayout != null) {
            mSRLayout.setRefreshing(true);
        }
    }

    @Override
    public void stopSwipeRefresh() {
        if (mSRLayout != null) {
            mSRLayout.setRefreshing(false);
        }
    }

    /**
     * Called after a first page was shown.
     */
    public void onNetRefreshSuccess() {
    }

    /*------ network ------*/

    @Override
    public Object onNetworkResponse(int id, NetworkResponse nr) {
        try {
            return parseNetworkResponse(id, nr.getText());
        } catch (JSONException e) {
            LogMgr.e(TAG, e);
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onNetworkSuccess(int id, Object result) {
        onListResult(result instanceof IListResponse ? (IListResponse<T>) result : null);
    }

    /**
     * A page that arrived: replaces the list (first page) or is appended (next page).
     */
    protected void onListResult(IListResponse<T> r) {
        stopRefresh();
        stopSwipeRefresh();
        if (r == null || !r.isSucceed()) {
            mPager.onFailed();
            if (r != null) {
                showToast(r.getError());
            }
            setViewState(isEmpty() ? DecorViewEx.TViewState.failed : DecorViewEx.TViewState.normal);
            return;
        }
        int before = mPager.isLoadingMore() ? getCount() : 0;
        int size = r.getData() == null ? 0 : r.getData().size();
        boolean first = mPager.onPage(r, before + size);
        if (first) {
            setData(r.getData());
        } else if (size > 0) {
            addAll(r.getData());
        }
        setViewState(DecorViewEx.TViewState.normal);
        invalidate();
        if (first) {
            onNetRefreshSuccess();
        }
    }

    @Override
    public void onNetworkError(int id, NetError error) {
        super.onNetworkError(id, error);
        stopSwipeRefresh();
        mPager.onFailed();
        if (isEmpty()) {
            setViewState(DecorViewEx.TViewState.failed);
        }
    }

    @Override
    public Object onTaskResponse(int id, NetworkResult result) {
        try {
            return parseNetworkResponse(id, result.getText());
        } catch (JSONException e) {
            LogMgr.e(TAG, e);
            return null;
        }
    }

    @Override
    public void onTaskSuccess(int id, Object result) {
        onNetworkSuccess(id, result);
    }

    @Override
    public void onTaskError(int id, VolleyError error) {
        super.onTaskError(id, error);
        stopSwipeRefresh();
        mPager.onFailed();
        if (isEmpty()) {
            setViewState(DecorViewEx.TViewState.failed);
        }
    }

    /**
     * With network, the next getDataFromNet() loads the first page again.
     */
    @Override
    public boolean onRetryClick() {
        if (super.onRetryClick()) {
            return true;
        }
        mPager.toFirstPage();
        return false;
    }
}
