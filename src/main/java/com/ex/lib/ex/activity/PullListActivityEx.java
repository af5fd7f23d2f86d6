/*
 * A list screen base class that loads pages into a pull-to-refresh list, either from the network
 * or from a local source. A refresh starts in onRefresh (the pull gesture or autoRefresh) or in
 * coverRefresh (with a loading dialog); both reset the paging state, then call getDataFromLocal or
 * the subclass's getDataFromNet. Network replies come back through onHttpTaskResponse and
 * onHttpTaskSuccess, which advance the paging cursor and then append a page, finish a cover
 * refresh through the handler, or stop the pull animation. The listener callback onRefreshComplete
 * then applies mTsNet or mTsLocal. The shared flags mLoadMore, mUsingCoverRefresh, mRefreshLocal
 * and mAlreadyFailed choose the branch at each step.
 */
package com.ex.lib.ex.activity;

import android.os.Handler;
import android.widget.AbsListView;

import com.ex.lib.Logger;
import com.ex.lib.R;
import com.ex.lib.ex.EnumsEx.TTitleBarType;
import com.ex.lib.ex.EnumsEx.TViewState;
import com.ex.lib.ex.ParamsEx;
import com.ex.lib.ex.ParamsEx.TListPageUpType;
import com.ex.lib.ex.response.ListResponse;
import com.ex.lib.tools.DeviceUtil;
import com.ex.lib.tools.NetworkUtil;
import com.ex.lib.util.view.LayoutUtil;
import com.ex.lib.view.listview.pull.PullListView;
import com.ex.lib.view.listview.pull.listener.OnPullListener;

import java.util.List;

import org.json.JSONException;

/**
 * 延伸的包含下拉刷新、上拉加载数据的列表
 *
 * 可以直接使用加载数据，也可以先从本地刷新，然后再从网络更新
 *
 * @param <T>
 *            加载的列表数据类型
 */
public abstract class PullListActivityEx<T> extends ListActivityEx<T> implements
		OnPullListener {

	/**
	 * 默认的初始页item_id
	 */
	protected static final String KDefaultInitialItemId = "0";
	/**
	 * 默认的初始页页数
	 */
	protected static final int KDefaultInitialOffset = 0;
	/**
	 * 默认请求数量
	 */
	protected static final int KDefaultLimit = 20;

	/**
	 * Message codes posted to PullListHandler; the refresh code is posted 300 ms after setup when
	 * canAutoRefresh is true.
	 */
	private static final int KMsgWhatRefresh = 0;
	private static final int KMsgWhatRefreshComplete = 1;
	private static final int KMsgWhatRefreshFailed = 2;

	/**
	 * 自定义的pull listview view
	 */
	protected PullListView mPullLv;
	/**
	 * Paging cursor for the last_item_id mode; resetNetDataState puts it back to the default on
	 * every refresh.
	 */
	private String mLastItemId = KDefaultInitialItemId;
	/**
	 * Offset or page cursor for the offset and page modes; it starts at getInitialOffset and
	 * returns to it on every refresh.
	 */
	private int mOffset = getInitialOffset();
	/**
	 * True while the pending request is for the next page; onHttpTaskSuccess then appends instead
	 * of replacing, and onRefreshFailed only stops the load-more footer.
	 */
	private boolean mLoadMore = false;
	/**
	 * True while a cover refresh with a loading dialog is running; each success and failure path
	 * clears it and dismisses the dialog.
	 */
	private boolean mUsingCoverRefresh = false;
	/**
	 * Limits useCoverRefreshWhenInit to the first refresh() call only.
	 */
	private boolean mFirstRefresh = true;
	private Handler mHandler;
	/**
	 * 从网络获取到的pull数据内容
	 */
	private List<T> mTsNet;
	/**
	 * 已经超过一次加载失败
	 */
	private boolean mAlreadyFailed = false;
	/**
	 * 数据是否从本地刷新
	 */
	boolean mRefreshLocal = false;
	/**
	 * Result of onLocalTaskResponse; onRefreshComplete treats null as a failed local load.
	 */
	List<T> mTsLocal;

	/**
	 * 此处最好传递一个layout，那样就可免去设置header view的的麻烦
	 */
	@Override
	public int getContentViewId() {
		return R.layout.pull_listview;
	}

	@Override
	public void findViews() {
		super.findViews();
		// mLv is found by super.findViews through getListViewResId; the cast requires that view to
		// be a PullListView.
		mPullLv = (PullListView) mLv;
	}

	@Override
	public void setViewsValue() {
		super.setViewsValue();
		fitHeaderViewByTitlebarState();
		hideFooterView();
		setAutoLoadEnable(false);
		setPullListener(this);
		// Created after the listeners are set, so the delayed refresh message runs against a fully
		// configured list.
		mHandler = new PullListHandler(this);

		if (canAutoRefresh()) {
			// pull header刷新方式的，页面一初始化，隐藏掉headerview
			if (hideHeaderWhenInit())
				hideHeaderView();

			mHandler.sendEmptyMessageDelayed(KMsgWhatRefresh, 300);
		}
	}

	@Override
	protected int getListViewResId() {
		return R.id.pull_listview;
	}

	@Override
	protected int getHeaderViewPosition() {
		return 1;
	}

	/**
	 * Subtracts the header rows, e.g. with 2 headers the clicked position 3 is data item 1.
	 */
	protected int getItemRealPosition(int position) {
		return position - mLv.getHeaderViewsCount();
	}

	/**
	 * 主动调用刷新动画<br>
	 * 会触发onRefresh()方法<br>
	 * 完成刷新动作后，必须调用stopRefresh
	 */
	protected void pullRefresh() {
		mPullLv.autoRefresh();
		// Clears the cover flag so the reply takes the stopRefresh path instead of the dialog
		// path.
		mUsingCoverRefresh = false;
	}

	/**
	 * 设置pull的监听器
	 *
	 * @param listener
	 */
	protected void setPullListener(OnPullListener listener) {
		mPullLv.setPullListener(listener);
	}

	/**
	 * 设置 scroll的监听器
	 *
	 * @param listener
	 */
	protected void setScrollListener(AbsListView.OnScrollListener listener) {
		mPullLv.setScrollListener(listener);

	}

	/**
	 * 停止刷新动画，在 onSuccess 调用
	 */
	protected void stopRefresh() {
		mPullLv.stopRefresh();
	}

	/**
	 * 停止加载更多
	 */
	protected void stopLoadMore() {
		mPullLv.stopLoadMore();
	}

	/**
	 * 加载更多失败时停止加载
	 */
	protected void stopLoadMoreFailed() {
		mPullLv.stopLoadMoreFailed();
	}

	/**
	 * 是否正在刷新动作中
	 *
	 * @return
	 */
	protected boolean isPullRefreshing() {
		return mPullLv.isRefreshing();
	}

	/**
	 * 设置自动加载的开关
	 *
	 * @param enable
	 *            是否开启自动加载的开关
	 */
	protected void setAutoLoadEnable(boolean enable) {
		mPullLv.setAutoLoadEnable(enable);
	}

	/**
	 * 设置下拉刷新的开关
	 *
	 * @param enable
	 */
	protected void setPullRefreshEnable(boolean enable) {
		mPullLv.setPullRefreshEnable(enable);
	}

	/**
	 * pull刷新有网络和本地刷新之分<br>
	 * 开始界面刷新的时候仍旧依赖pull刷新机制
	 */
	@Override
	public void onRefresh(boolean fromPull) {
		// Every refresh restarts paging from the first page before loading.
		resetNetDataState();
		if (mRefreshLocal) {
			getDataFromLocal();
		} else {
			getDataFromNet();
		}
	}

	@Override
	public void onRefreshComplete() {
		if (mRefreshLocal) {
			if (mUsingCoverRefresh) {
				mUsingCoverRefresh = false;
				dismissLoadingDialog();
			}
			// A null local list counts as a failed local load.
			if (mTsLocal == null)
				onLocalTaskFailed();
			else
				onLocalTaskSuccess(mTsLocal);
		} else if (mTsNet == null)
			onRefreshFailed();
		else
			onRefreshSucceed();
	}

	@Override
	public boolean onAutoLoadMore() {
		// Set before the request so the reply is appended; when offline, no request is made and
		// false is returned.
		mLoadMore = true;
		if (NetworkUtil.isConnected()) {
			getDataFromNet();
		} else {
			return false;
		}
		return true;
	}

	@Override
	public boolean onManualLoadMore() {
		mLoadMore = true;
		if (NetworkUtil.isConnected()) {
			// Only starts the list view's load-more state; when offline it shows a toast and
			// returns false.
			mPullLv.startLoadMore();
		} else {
			showToast(R.string.toast_http_disconnect);
			return false;
		}
		return true;
	}

    protected void getDataFromLocal() {
		mTsLocal = onLocalTaskResponse();
		// A cover refresh finishes through the handler message; a pull refresh finishes by
		// stopping the animation.
		if (mUsingCoverRefresh)
			mHandler.sendEmptyMessage(KMsgWhatRefreshComplete);
		else
			stopRefresh();
    }

	@Override
	public Object onHttpTaskResponse(int taskId, String response) {
		// Parse errors are logged and null is returned, which onHttpTaskSuccess treats as a failed
		// reply.
		ListResponse<T, ?> result = null;
		Logger.d(TAG, response);
		try {
			result = parseHttpResponse(taskId, response);
		} catch (JSONException e) {
			Logger.e(TAG, e);
		}
		return result;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onHttpTaskSuccess(int taskId, Object data) {
		ListResponse<T, ?> response = (ListResponse<T, ?>) data;
		// A reply counts as success only when it is non-null, marked succeeded and carries a data
		// list.
		if (response != null && response.isSucceed() && response.getData() != null) {
			mTsNet = response.getData();

			// Advances the cursor for the next page, e.g. offset mode with 20 items from offset 0
			// gives 20, page mode goes from 0 to 1, and last_item_id takes the id reported by the
			// reply.
			switch (getListPageUpType()) {
			case offset:
				mOffset = mOffset + mTsNet.size();
				break;
			case page:
				mOffset++;
				break;
			case last_item_id:
				mLastItemId = response.getLastItemId();
				break;
			default:
				break;
			}

			if (mUsingCoverRefresh) {
				dismissLoadingDialog();
				mUsingCoverRefresh = false;
				mHandler.sendEmptyMessage(KMsgWhatRefreshComplete);
			} else if (mLoadMore) {
				addAll(mTsNet);
				invalidate();
				stopLoadMore();
				// A short page, e.g. 12 items when the limit is 20, means no more pages: auto-load
				// is turned off and the footer is shown.
				if (mTsNet.size() < getLimit()) {
					setAutoLoadEnable(false);
					showFoorterView();
				}
			} else {
				// On a plain pull refresh the data is applied later, in onRefreshComplete through
				// onRefreshSucceed.
				stopRefresh();
			}

		} else {
			// The toast shows the server message only when a reply was parsed.
			mHandler.sendEmptyMessage(KMsgWhatRefreshFailed);
			if (mUsingCoverRefresh) {
				dismissLoadingDialog();
				mUsingCoverRefresh = false;
			}
			if (response != null)
				showToast(response.getMessage());
		}
	}

	@Override
	public void onHttpTaskFailed(int taskId, int errorCode) {
		super.onHttpTaskFailed(taskId, errorCode);
		if (mUsingCoverRefresh) {
			mUsingCoverRefresh = false;
			dismissLoadingDialog();
		}
		onRefreshFailed();
	}

	@Override
	public void onHttpTaskAborted(int taskId) {
		super.onHttpTaskAborted(taskId);
		if (mUsingCoverRefresh) {
			mUsingCoverRefresh = false;
			dismissLoadingDialog();
		}
		onRefreshFailed();
		if (NetworkUtil.isConnected()) {
			showToast(R.string.toast_http_abort);
		} else {
			showToast(R.string.toast_http_disconnect);
		}
	}

	/**
	 * 解析http请求到的数据
	 *
	 * @param taskId
	 * @param response
	 * @return
	 * @throws JSONException
	 */
	protected ListResponse<T, ?> parseHttpResponse(int taskId,
			String response) throws JSONException {
		// Returns null by default, so every reply takes the failure path until a subclass
		// overrides this.
		return null;
	}

	/**
	 * 最大请求的数量，默认是20
	 *
	 * @return
	 */
	protected int getLimit() {
		return KDefaultLimit;
	}

	/**
	 * 获取当前页码
	 *
	 * @return
	 */
	final protected int getOffset() {
		return mOffset;
	}

	/**
	 * 获取最后一个项目的id号
	 *
	 * @return
	 */
	final protected String getLastItemId() {
		return mLastItemId;
	}

	protected void onRefreshSucceed() {
		setViewState(TViewState.normal);
		setData(mTsNet);
		invalidate();
		showHeaderView();
		// Only a full page (exactly getLimit items) enables auto-load; any shorter page shows the
		// end footer.
		if (mTsNet.size() == getLimit()) {
			setAutoLoadEnable(true);
			hideFooterView();
		} else {
			setAutoLoadEnable(false);
			showFoorterView();
		}
	}

	protected void onRefreshFailed() {
		// Does nothing when the failed view is already shown; the failed view appears only on the
		// first failure, with an empty adapter and useFaileView true.
		if (getViewState() != TViewState.failed) {
			if (useFaileView() && !mAlreadyFailed && getAdapter().isEmpty())
				setViewState(TViewState.failed);
			else {
				setViewState(TViewState.normal);
				if (mLoadMore) {
					stopLoadMoreFailed();
				} else {
					setAutoLoadEnable(false);
					stopLoadMore();
					showFoorterView();
					if (!NetworkUtil.isConnected()) {
						showToast(R.string.toast_http_disconnect);
					} else {
						// A refresh that fails while online clears the list.
						mTsNet = null;
						setData(mTsNet);
						invalidate();
					}
				}
			}
			stopRefresh();
			// After one failure, later failures keep the list visible instead of switching to the
			// failed view.
			mAlreadyFailed = true;
		}
	}

	protected List<T> getNetData() {
		return mTsNet;
	}

	/**
	 * 在程序init设置完成后执行刷新
	 *
	 * @return true|false默认为true
	 */
	protected boolean canAutoRefresh() {
		return true;
	}

	/**
	 * 对外的刷新体验<br>
	 * 如果是首次自动刷新则会使用cover refresh ，否则则使用pull refresh
	 */
	protected void refresh() {
		// The first call uses the dialog when useCoverRefreshWhenInit is true; later calls use the
		// pull animation.
		if (useCoverRefreshWhenInit() && mFirstRefresh) {
			coverRefresh();
			mFirstRefresh = false;
		} else {
			pullRefresh();
		}
	}

	/**
	 * 决定第一次自动刷新时是否用遮盖loading动画<br>
	 * 会显示loading dialog
	 *
	 * @return
	 */
	protected boolean useCoverRefreshWhenInit() {
		return true;
	}

	/**
	 * 使用覆盖的刷新方式<br>
	 * 此种方式会显示loading dialog
	 */
	public void coverRefresh() {
		// Loads the same way as onRefresh but shows a loading dialog instead of the pull header.
		mUsingCoverRefresh = true;
		showLoadingDialog();
		hideFooterView();
		resetNetDataState();
		if (mRefreshLocal) {
			getDataFromLocal();
		} else {
			getDataFromNet();
		}
	}

	/**
	 * 不执行onRefresh方法，模拟一次覆盖式的刷新请求<br>
	 * 此种方式不会显示loading dialog
	 */
	protected void simulateCoverRefresh() {
		// Sets the cover flag and resets paging without a dialog or request, so the next reply is
		// handled as a cover refresh.
		mUsingCoverRefresh = true;
		resetNetDataState();
	}

	/**
	 * 重置数据状态
	 */
	protected void resetNetDataState() {
		mLoadMore = false;
		mOffset = getInitialOffset();
		mLastItemId = KDefaultInitialItemId;
	}

	/**
	 * 获取初始请求数据时的页码<br>
	 * 只用于从网络获取数据
	 *
	 * @return
	 */
	protected int getInitialOffset() {
		return KDefaultInitialOffset;
	}

	/**
	 * 必须调用stopRefresh
	 */
	protected void forceRefresh() {
		// Unlike pullRefresh, leaves mUsingCoverRefresh as it is.
		mPullLv.autoRefresh();
	}

	/**
	 * pull刷新方式的，页面一初始化，是否隐藏掉headerview,默认true
	 *
	 * @return
	 */
	protected boolean hideHeaderWhenInit() {
		return true;
	}

	/**
	 * 当第一次请求post失败的时候，是否使用重试界面
	 *
	 * @return
	 */
	protected boolean useFaileView() {
		return true;
	}

	@Override
	public boolean onRetryClick() {
		// Falls back to a cover refresh when the superclass does not handle the click; always
		// reports it handled.
		if (!super.onRetryClick()) {
			coverRefresh();
		}
		return true;
	}

	@Override
	protected boolean needFitBySuper() {
		return false;
	}

	@Override
	protected void fitHeaderViewByTitlebarState() {
		if (useFitHeader()) {
			// Adds spacer headers only for a non-linear title bar: first a status-bar header when
			// the status bar is translucent, then one with the title bar height.
			if (ParamsEx.TitleBar.getType() != TTitleBarType.linear) {
				if (ParamsEx.isStatusBarTranslucent()) {
					int height = DeviceUtil.getStatusBarHeight(this);
					mPullLv.addHeader(LayoutUtil.createStatusBarHeader(height));
				}
				mPullLv.addHeader(LayoutUtil.createTitleBarHeader(ParamsEx.TitleBar
						.getHeight()));
			}
		}
	}

	/**
	 * get list page up <br>
	 *
	 * @return
	 */
	protected TListPageUpType getListPageUpType() {
		return ParamsEx.getListPageUpType();
	}

	/**
	 * 从本地刷新
	 */
	protected void refreshLocal() {
		//标识这次刷新的数据是从本地获取的
		mRefreshLocal = true;
		// mRefreshLocal stays true afterwards; only setRefreshLocalState(false) returns later
		// refreshes to the network.
		refresh();
	}

	/**
	 * 设置刷新本地数据的状态
	 *
	 * @param refreshLocal
	 */
	protected void setRefreshLocalState(boolean refreshLocal) {
		this.mRefreshLocal = refreshLocal;
	}

	/**
	 * 从本地提取数据
	 *
	 * @return
	 */
    protected List<T> onLocalTaskResponse() {
		// Returns null by default, so a local refresh fails unless a subclass overrides this.
		return null;
	}

    protected void onLocalTaskSuccess(List<T> ts) {
		setViewState(TViewState.normal);
		setData(ts);
		invalidate();
		showHeaderView();
		hideFooterView();
	}

    protected void onLocalTaskFailed() {
		// Mirrors onRefreshFailed for local loads, but without the footer, toast or list clearing.
		if (mUsingCoverRefresh) {
			mUsingCoverRefresh = false;
			dismissLoadingDialog();
		}

		if (getViewState() != TViewState.failed) {
			if (useFaileView() && !mAlreadyFailed && getAdapter().isEmpty())
				setViewState(TViewState.failed);
			else {
				setViewState(TViewState.normal);
			}
			stopRefresh();
			mAlreadyFailed = true;
		}
	}

	/**
	 * Subclasses issue the request, presumably using getOffset, getLastItemId and getLimit; the
	 * reply returns through the onHttpTask callbacks.
	 */
	@Override
	protected abstract void getDataFromNet();

}
