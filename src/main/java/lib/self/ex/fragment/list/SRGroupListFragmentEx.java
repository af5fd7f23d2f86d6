package lib.self.ex.fragment.list;

import android.widget.ExpandableListView;

import lib.network.bean.NetworkResponse;
import lib.network.error.NetError;
import lib.self.R;
import lib.self.adapter.interfaces.IGroupAdapter;
import lib.self.ex.ListPager;
import lib.self.ex.SRListHelper;
import lib.self.ex.interfaces.ISRList;
import lib.self.ex.response.IListResponse;
import lib.volley.network.bean.NetworkResult;
import lib.volley.origin.error.VolleyError;

/**
 * Group list that pulls to refresh (SwipeRefreshLayout) and loads the next page when scrolled to its
 * end. Subclasses request a page in {@link #getDataFromNet()} with getOffset()/getLimit(),
 * getPageIndex() or getLastItemId() (see {@link ListPager}) and parse it in
 * {@link #parseNetworkResponse(int, String)}; the base replaces or extends the list. The paging
 * members come from {@link ISRList} and are kept in {@link SRListHelper}.
 */
public abstract class SRGroupListFragmentEx<T> extends GroupListFragmentEx<T>
        implements ISRList<T, IGroupAdapter<T>, ExpandableListView> {

    private final SRListHelper<T> mSR = new SRListHelper<>(this);

    @Override
    public int getContentViewId() {
        return R.layout.sr_group_list_layout;
    }

    @Override
    public int getListViewResId() {
        return R.id.sr_group_list_elv;
    }

    @Override
    public abstract void getDataFromNet();

    @Override
    public SRListHelper<T> getSRHelper() {
        return mSR;
    }

    @Override
    public void findViews() {
        super.findViews();
        mSR.setLayout(findViewById(getSRLayoutResId()));
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        mSR.setUp(this::loadMore);
    }

    /**
     * Shows the way's indicator and loads the first page again (list screens reload with
     * refresh(TRefreshWay.dialog) after a change).
     */
    @Override
    public void refresh(TRefreshWay way) {
        mSR.getPager().toFirstPage();
        super.refresh(way);
        getDataFromNet();
    }

    protected void loadMore() {
        mSR.loadMore();
    }

    @Override
    public void swipeRefresh() {
        mSR.setRefreshing(true);
    }

    @Override
    public void stopSwipeRefresh() {
        mSR.setRefreshing(false);
    }

    /*------ network ------*/

    @Override
    public Object onNetworkResponse(int id, NetworkResponse nr) {
        return mSR.parse(id, nr.getText());
    }

    @Override
    public void onNetworkSuccess(int id, Object result) {
        onListResult(mSR.toListResponse(result));
    }

    /**
     * A page that arrived: replaces the list (first page) or is appended (next page).
     */
    protected void onListResult(IListResponse<T> r) {
        mSR.onListResult(r);
    }

    @Override
    public void onNetworkError(int id, NetError error) {
        super.onNetworkError(id, error);
        mSR.onError();
    }

    @Override
    public Object onTaskResponse(int id, NetworkResult result) {
        return mSR.parse(id, result.getText());
    }

    @Override
    public void onTaskSuccess(int id, Object result) {
        onNetworkSuccess(id, result);
    }

    @Override
    public void onTaskError(int id, VolleyError error) {
        super.onTaskError(id, error);
        mSR.onError();
    }

    /**
     * With network, the next getDataFromNet() loads the first page again.
     */
    @Override
    public boolean onRetryClick() {
        return mSR.onRetryClick(super.onRetryClick());
    }
}
