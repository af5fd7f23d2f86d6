/*
 * Drives a pull-to-refresh grouped list that loads its data page by page over HTTP. Setup hands
 * the list view's pull events to this activity and, by default, posts a delayed first-load message
 * to a handler. The refresh and load-more callbacks either reset or keep the paging cursor, then
 * call loadData. Each response is parsed by the parseResponse hook into a PageResult;
 * onHttpTaskSuccess then advances the cursor and either posts a done message, appends the rows, or
 * stops the refresh. The shared flags loadingMore, loadingWithDialog and loadFailed decide which
 * branch a result or failure takes.
 */
package com.ex.lib.ex.activity;

import android.os.Handler;
import android.widget.AbsListView;

import com.ex.lib.Logger;
import com.ex.lib.R;
import com.ex.lib.ex.ExConfig;
import com.ex.lib.ex.ExConstants;
import com.ex.lib.ex.model.PageResult;
import lib.self.utils.DeviceUtil;
import com.ex.lib.tools.ViewUtil;
import com.ex.lib.util.view.ListHeaders;
import com.ex.lib.view.listview.pull.PullFloatingGroupListView;
import com.ex.lib.view.listview.pull.listener.PullListener;

import java.util.List;

import org.json.JSONException;

/**
 * 带下拉刷新和分页加载的分组列表页面
 */
public abstract class PullGroupListActivityEx<T> extends GroupListActivityEx<T> implements
		PullListener {

	protected static final String INITIAL_PAGE_KEY = "0";
	protected static final int DEFAULT_MSG_NONE = 0;
	
	private PullFloatingGroupListView listView;
	
	/**
	 * Holds the latest page from the server; null means no page has arrived or a failed refresh
	 * cleared it, which onRefreshComplete uses to pick failure or success handling.
	 */
	private List<T> items;
	private String lastItemId = INITIAL_PAGE_KEY;
	/**
	 * Set by calling the overridable getInitialPageIndex while the object is being built, so an
	 * override runs before subclass field initializers and must not read them.
	 */
	private int currentPage = getInitialPageIndex();
	private int pageSize = 20;
	
	private boolean loadingMore = false;
	private boolean loadingWithDialog = false;
	private boolean firstLoad = true;
	
	/**
	 * Set after any failure and never cleared in this class, so only a failure with no earlier
	 * failure can show the full-page failed state.
	 */
	private boolean loadFailed = false;
	
	private static final int MSG_FIRST_LOAD = DEFAULT_MSG_NONE;
	private static final int MSG_LOAD_DONE = 1;
	private static final int MSG_LOAD_FAILED = 2;
	private Handler handler;
	
	@Override
	public int getContentViewId() {
		return R.layout.pull_floating_listview;
	}
	
	@Override
	protected int getListViewId() {
		return R.id.pull_floating_listview;
	}
	
	@Override
	public void findViews() {
		super.findViews();
		listView = (PullFloatingGroupListView) groupListView;
	}
	
	@Override
	public void setViewsValue() {
		super.setViewsValue();

		setupListView();
		
		showFooter();
		
		// Auto loading stays off until a page fills pageSize, and then onLoadSuccess turns it on.
		listView.setAutoLoadEnable(false); // 初始不可自动加载
		
		listView.setPullListener(this);
		
		handler = new PullListHandler(this);
		
		if (isAutoLoadOnStart()) {
			prepareLoad();
			// The first load is posted to the handler 300 ms after prepareLoad instead of running
			// at once.
			handler.sendEmptyMessageDelayed(MSG_FIRST_LOAD, 300);
		}
	}
	
	/** 是否一开启页面就加载数据 **/
	protected boolean isAutoLoadOnStart() {
		return true;
	}
	
	protected void setPullRefreshEnabled(boolean enabled) {
		listView.setPullRefreshEnable(enabled);
	}
	
	protected void setScrollListener(AbsListView.OnScrollListener listener) {
		listView.setScrollListener(listener);
	}
	
	@Override
	public final void onRefresh(boolean isFooterRefresh) {
		// Clears loadingMore and rewinds the cursor so the request fetches the first page again.
		resetPaging();
		loadData();
	}

	protected void handleRefresh() {
		// Only the first refresh goes through the dialog-backed load; every later one uses the
		// list view's own auto refresh.
		if (isLoadingDialogEnabled() && firstLoad) {
			loadWithDialog();
			firstLoad = false;
		} else {
			stopRefreshing();
		}
	}
	
	protected boolean isLoadingDialogEnabled() {
		return true;
	}
	
	protected void loadWithDialog() {
		loadingWithDialog = true;
		showFooter();
		showLoadingDialog();
		
		resetPaging();
		loadData();
	}
	
	@Override
	public void onRefreshComplete() {
		if (items == null) {	// 分页网络请求失败
			onLoadFailed();
		} else {
			onLoadSuccess();
		}
	}
	
	protected void stopRefreshing() {
		listView.autoRefresh();
		
		loadingWithDialog = false;
	}
	
	protected void onLoadSuccess() {
		setViewState(ExConstants.ViewState.normal);
		setData(items);
		notifyDataChanged();
		onDataRefreshed();
		
		afterDataRefreshed();
		
		// A full page suggests more data: with pageSize 20, a 20-item page keeps the footer and
		// auto load, while a 12-item page hides them.
		if (items.size() == pageSize) { // 还有更多
			setAutoLoadEnabled(true);
			showFooter();
		} else {	// 没有更多数据
			setAutoLoadEnabled(false);
			hideFooter();
		}
	}

	protected void completeRefresh() {
		listView.stopRefresh();
	}
	
	protected void onLoadFailed() {
		// While the failed page is already shown, further failures return here and skip
		// completeRefresh and the flag update.
		if (getViewState() == ExConstants.ViewState.failed) return;
		// The full-page failure view appears only when it is enabled, no earlier failure was
		// recorded and the adapter is empty.
		boolean emptyFailed = (shouldShowFailedOnEmpty() && 
								!loadFailed && getAdapter().isEmpty());	// 如果首次加载失败就显示失败页面
		if (emptyFailed) {
			setViewState(ExConstants.ViewState.failed);
		} else {
			setViewState(ExConstants.ViewState.normal);
			
			// A failed load-more keeps the existing rows and lets the footer be tapped again.
			if (loadingMore) {	// if 上拉加载更多
					resetFooter(); // footer恢复到可点击状态
			} else {	// 下拉刷新,包括首次加载
					setAutoLoadEnabled(false);
					hideLoadMore();
					hideFooter();
					
					// When offline, the old rows stay with a toast; when online, a failed refresh
					// empties the list and adapter.
					if (!DeviceUtil.isNetworkEnable()) { // 网络未连接
						showToast(R.string.toast_http_disconnect);
					} else {
						// 下拉刷新失败后清空当前adapter,再刷新一次adapter
						items = null;
						setData(null);
						notifyDataChanged();
					}
			}
		}
		
		// Runs on both branches so the list view's refresh state is always ended.
		completeRefresh();

		loadFailed = true;
	}
	
	protected void hideLoadMore() {
		listView.hideLoadMore();
	}
	
	protected void resetFooter() {
		listView.resetFooter();
	}
	
	/** footer是否能加载更多 **/
	protected boolean canLoadMore() {
		return listView.isLoadMoreEnabled();
	}
	
	protected void setAutoLoadEnabled(boolean enabled) {
		listView.setAutoLoadEnable(enabled);
	}
	
	protected void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}
	
	protected int getPageSize() {
		return pageSize;
	}
	
	protected int getCurrentPage() {
		return currentPage;
	}
	
	protected final String getLastItemId() {
		return lastItemId;
	}
	
	// 获取分页后,加载每页之间的获取数据的接口
	protected ExConfig.PageMode getPaginationMode() {
		return ExConfig.getPageMode();
	}
	
	// 传入分页的第一页地址 (默认从0开始)
	protected int getInitialPageIndex() {
		return 0;
	}
	
	// 首次加载的失败, 是否需要显示 无网或失败 页面 
	// (下拉刷新和上拉加载更多不显示)
	protected boolean shouldShowFailedOnEmpty() {
		return true;
	}
	
	// 设置重试点击事件
	@Override
	public boolean onRetryClick() {
		// If the parent does not handle the retry, the list reloads from the first page behind the
		// loading dialog; the click is always reported as handled.
		if (!super.onRetryClick()) {
			// 直接显示 loading Dialog
			loadWithDialog();
		}
		return true;
	}
	
	@Override
	protected T getGroupAt(int position) {
		return getAdapter().getGroup(position);
	}
	
	@Override
	protected void setupListView() {
		// 悬浮头 FloatingHeader
		if (hasFloatingGroup()) {
			// Spacer headers are added only for non-linear group styles, with an extra top spacer
			// sized from the top offset when configured.
			if (ExConfig.GroupList.getStyle() != ExConstants.GroupStyle.linear) {
				
				if (ExConfig.hasTopSpacer()) {
					int verticalSpacing = ViewUtil.getTopOffset(this);
					listView.addHeader(ListHeaders.createTopSpacer(verticalSpacing));
				}
				
				listView.addHeader(ListHeaders.createSpacer(ExConfig.GroupList.getSpacing()));
			}
		}
	}
	
	@Override
	protected boolean isFloatingHeaderOverlay() {
		return false;
	}
	
	@Override
	protected boolean hasFloatingGroup() {
		return true;
	}
	
	@Override
	public Object onHttpTaskResponse(int requestId, String response) {
		Logger.log(TAG, "onHttpTaskResponse = " + response);
		
		PageResult<T, ?> outer = null;
		try {
			// A JSONException is logged and swallowed, leaving null, which onHttpTaskSuccess
			// treats as a failed response.
			outer = parseResponse(requestId, response);
		} catch (JSONException e) {
			Logger.log(TAG, e);
		}
		
		return outer;
	}
	
	protected PageResult<T,?> parseResponse(int requestId, String response)
			throws JSONException {
		// Returns null unless overridden, and a null result counts as a failed response.
		return null;
	}

	@Override
	public void onHttpTaskSuccess(int requestId, Object result) {
		PageResult<T,?> outer = (PageResult<T,?>) result;
		// Each of these cases posts a failure message and closes any dialog; a server message is
		// toasted only when a result object exists.
		if (outer == null || !outer.isSuccess() || outer.getList() == null) { // failed response
			handler.sendEmptyMessage(MSG_LOAD_FAILED);
			
			if (loadingWithDialog) { // 关闭LoadingDialog
				dismissLoadingDialog();
				loadingWithDialog = false;
			}
			
			if (outer != null) {
				showToast(outer.getMessage());
			}
			
			return;
		}
		
		items = outer.getList();
		
		// 分页
		switch (getPaginationMode()) {
		case offset:
			currentPage += items.size();
			break;
		case last_item_id:
			lastItemId = outer.getLastItemId();
			break;
		case page:
			currentPage++;
			break;
		default:
			break;
		}
		
		// The dialog path leaves the display to the handler through MSG_LOAD_DONE and does not
		// touch the adapter here.
		if (loadingWithDialog) { // 使用LoadingDialog
			dismissLoadingDialog();
			
			loadingWithDialog = false;
			handler.sendEmptyMessage(MSG_LOAD_DONE);
		} else if (loadingMore) {
			// 原来有数据，加载数据后添加到原来的数据中
			addData(items);
			notifyDataChanged();
			hideLoadMore();
				
			// With pageSize 20, a 7-item page ends paging by turning off auto load and hiding the
			// footer.
			if (items.size() < pageSize) { // 没有更多了
				setAutoLoadEnabled(false);
				hideFooter();
			}
		} else {
			// A plain pull refresh only stops the list view's refresh here.
			completeRefresh();
		}
	}
	
	protected List<T> getItems() {
		return items;
	}
	
	@Override
	public void onHttpTaskFailed(int requestId, int errorCode) {
		super.onHttpTaskFailed(requestId, errorCode);
		
		if (loadingWithDialog) {
			loadingWithDialog = false;
			dismissLoadingDialog();
		} 
		onLoadFailed();
	}
	
	@Override
	public void onHttpTaskAborted(int requestId) {
		super.onHttpTaskAborted(requestId);
		
		if (loadingWithDialog) {
			loadingWithDialog = false;
			dismissLoadingDialog();
		} 
		onLoadFailed();
		
		// After the shared failure handling, the toast tells an abort apart from a lost
		// connection.
		if (DeviceUtil.isNetworkEnable())
			showToast(R.string.toast_http_abort);
		else
			showToast(R.string.toast_http_disconnect);
	}

	/** 上拉加载更多 **/
	@Override
	public final boolean onAutoLoadMore() {
		// The flag is set even when offline and false is returned, so loadingMore stays true until
		// resetPaging clears it.
		loadingMore = true;
		
		if (DeviceUtil.isNetworkEnable()) {
			loadData();
			return true;
		} else {
			return false;
		}
	}
	
	/** 点击加载更多 **/
	@Override
	public final boolean onManualLoadMore() {
		loadingMore = true;
		
		if (DeviceUtil.isNetworkEnable()) {
			// Only starts the list view's load-more state; no request is sent here directly.
			listView.startLoadMore();
			return true;
		} else {
			showToast(R.string.toast_http_disconnect);
			return false;
		}
	}
	
	protected void resetPaging() {
		// Leaves items and the adapter alone, so existing rows stay until new data replaces them.
		loadingMore = false;
		currentPage = getInitialPageIndex();
		lastItemId = INITIAL_PAGE_KEY;
	}

}
