package lib.self.ex.interfaces;

import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.json.JSONException;

import lib.self.R;
import lib.self.adapter.interfaces.IAdapter;
import lib.self.ex.ParamsEx;
import lib.self.ex.ParamsEx.ListParams.TListPageUpType;
import lib.self.ex.SRListHelper;
import lib.self.ex.decor.DecorViewEx;
import lib.self.ex.interfaces.IRefresh.TRefreshWay;
import lib.self.ex.response.IListResponse;

/**
 * The public members shared by the swipe-refresh list bases (activity and fragment, plain and
 * group list) on top of {@link IListBase}, kept in their {@link SRListHelper}. Subclasses request
 * a page in {@link #getDataFromNet()} with getOffset()/getLimit(), getPageIndex() or
 * getLastItemId() (see {@link lib.self.ex.ListPager}) and parse it in
 * {@link #parseNetworkResponse(int, String)}.
 */
public interface ISRList<T, A extends IAdapter<T>, V extends ListView> extends IListBase<T, A, V>,
        SwipeRefreshLayout.OnRefreshListener {

    SRListHelper<T> getSRHelper();

    /*------ the host's own members the helper calls ------*/

    void setViewState(DecorViewEx.TViewState state);

    void showToast(String content);

    TRefreshWay getInitRefreshWay();

    void setRefreshWay(TRefreshWay way);

    void refresh(TRefreshWay way);

    void stopRefresh();

    void stopSwipeRefresh();

    /*------ shared members ------*/

    default int getSRLayoutResId() {
        return R.id.sr_list_sr_layout;
    }

    default TListPageUpType getListPageUpType() {
        return ParamsEx.ListParams.getListPageUpType();
    }

    default int getLimit() {
        return 20;
    }

    default boolean enableInitRefresh() {
        return true;
    }

    /**
     * Parses one page; null (the default) leaves the answer to onNetworkSuccess overrides.
     */
    default IListResponse<T> parseNetworkResponse(int id, String text) throws JSONException {
        return null;
    }

    default int getOffset() {
        return getSRHelper().getPager().getOffset();
    }

    default int getPageIndex() {
        return getSRHelper().getPager().getPageIndex();
    }

    default int getPageNum() {
        return getPageIndex();
    }

    default int getPageSize() {
        return getLimit();
    }

    default String getLastItemId() {
        return getSRHelper().getPager().getLastItemId();
    }

    /**
     * Loads the first page again, showing the swipe indicator.
     */
    default void refresh() {
        refresh(TRefreshWay.swipe);
    }

    default void autoRefresh() {
        refresh();
    }

    /**
     * Pulled down by the user.
     */
    @Override
    default void onRefresh() {
        getSRHelper().onRefresh();
    }

    default boolean isRefreshing() {
        return getSRHelper().isRefreshing();
    }

    default void setRefreshEnable(boolean enable) {
        getSRHelper().setRefreshEnable(enable);
    }

    default void setRefreshEnabled(boolean enable) {
        setRefreshEnable(enable);
    }

    default void setAutoLoadEnable(boolean enable) {
        getSRHelper().setAutoLoadEnable(enable);
    }

    default void setLoadMoreEnabled(boolean enable) {
        setAutoLoadEnable(enable);
    }

    default void stopLoadMore() {
        getSRHelper().getPager().onFailed();
    }

    /**
     * Called after a first page was shown.
     */
    default void onNetRefreshSuccess() {
    }
}
