/*
 * Base fragment that wraps each page's content in a DecorViewEx and runs its setup steps
 * (initData, initTitleBar, findViews, setViewsValue) either as soon as the view is requested or,
 * in lazy mode, the first time the fragment becomes visible. Visibility comes from
 * setUserVisibleHint and onHiddenChanged, and both paths go through handleVisibleChanged, which
 * also fires onVisible/onInvisible and the statistics calls. Two request executors are created on
 * first use and their requests are cancelled in onDestroy. The refresh way stored in mRefreshWay
 * chooses between a loading dialog, the decor's loading state and swipe hooks, and stopRefresh
 * undoes whichever was last chosen. Nested fragments hand activity results back through their
 * topmost FragmentEx ancestor.
 */
package lib.self.ex.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.td.stats.TDStats;

import java.lang.reflect.Field;

import lib.network.NetworkExecutor;
import lib.network.bean.NetworkListener;
import lib.network.bean.NetworkRequest;
import lib.network.bean.NetworkResponse;
import lib.network.error.NetError;
import lib.self.AppEx;
import lib.self.LogMgr;
import lib.self.R;
import lib.self.ex.ParamsEx;
import lib.self.ex.TitleBarEx;
import lib.self.ex.decor.DecorViewEx;
import lib.self.ex.dialog.DialogEx;
import lib.self.ex.instance.LoadingDialog;
import lib.self.ex.interfaces.IFitParams;
import lib.self.ex.interfaces.IInitialize;
import lib.self.ex.interfaces.INetwork;
import lib.self.ex.interfaces.IOption;
import lib.self.ex.interfaces.IRefresh;
import lib.self.ex.interfaces.OnRetryClickListener;
import lib.self.stats.Stats;
import lib.self.util.autoFit.FitDpUtil;
import lib.self.util.autoFit.FitViewParamsUtil;
import lib.self.util.view.ViewUtil;
import lib.self.utils.DeviceUtil;
import lib.self.utils.TextUtil;
import lib.self.network.QueueCreator;
import lib.volley.network.NetworkCallback;
import lib.volley.network.bean.NetworkResult;
import lib.volley.network.listener.NetworkLogger;
import lib.volley.origin.error.VolleyError;

/**
 * 1. 网路交互: 执行 / 取消
 * 2. 进度刷新分为: {dialog refresh, embed refresh, swipe refresh}
 * <p>
 * 公有family函数:
 * 1.  onXXX
 * 2.  setXXX / getXXX / initXXX
 * 3.  findViews / setViewsValue / initTitleBar
 * 4.  setOnClickListener / cancelNetworkRequest / exeNetworkRequest
 * 5.  showToast & showLoadingDialog / dismissLoadingDialog
 * 6.  dialogRefresh / stopDialogRefresh / embedRefresh / stopEmbedRefresh
 */
public abstract class FragmentEx extends Fragment implements IInitialize, INetwork, IOption, IFitParams,
        View.OnClickListener, OnRetryClickListener, IRefresh, NetworkLogger {

    /**
     * Set in onAttach and null before it, which is why isActivityFinishing treats null as
     * finishing and dpToPx falls back to the application context.
     */
    private Activity activity;
    protected final String TAG = this.getClass().getSimpleName();
    /**
     * Built once by initDecorView and handed back again by onCreateView when the view is
     * recreated; the view helpers below dereference it, so they only work after it exists.
     */
    private DecorViewEx mDecorView;
    /**
     * Latest loading dialog; showLoadingDialog replaces it and onDestroy dismisses it.
     */
    private DialogEx dialogEx;
    /**
     * Created by the first exeNetworkRequest and set back to null in onDestroy, so a later request
     * builds a fresh executor.
     */
    private NetworkExecutor mNetworkExecutor;
    /**
     * Volley-style task executor, created on first use by getTaskExecutor.
     */
    private lib.self.network.NetworkTask mTaskExecutor;
    /**
     * Set at the end of init; the lazy paths check it so init runs at most once per instance.
     */
    private boolean mInitComplete = false;
    /**
     * Starts false, so a lazy fragment waits until it is reported visible before running init.
     */
    private boolean mIsVisible = false; // 是否可见状态
    /**
     * Filled in on the root fragment when a descendant launches an activity for result, and
     * cleared when that result is handed over.
     */
    private FragmentEx mFragChild; // 子Fragment startActivityForResult
    /**
     * Cached topmost ancestor from findRootFragment; stays null for a fragment with no parent.
     */
    private FragmentEx mFragRoot; // 父Fragment startActivityForResult
    // refresh
    private TRefreshWay mRefreshWay = getInitRefreshWay();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    // 该方法在Fragment绑定Activity的时候调用
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context is cast to Activity, so attaching to any other kind of context throws
        // ClassCastException here.
        this.activity = (Activity) context;
    }

    /* interfaces */

    // 获取LayoutInflater
    public LayoutInflater getLayInflater() {
        // Built from the application context, not from the host activity.
        return LayoutInflater.from(AppEx.ct());
    }

    public Activity getMActivity() {
        return activity;
    }

    /**
     * Final, so subclasses supply content through the IInitialize methods rather than this
     * callback. When the decor already exists the same view is returned and nothing is initialised
     * again; in lazy mode init runs only if visibility already arrived; otherwise the decor is
     * built and init runs straight away.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mDecorView != null) {
            // 1. 重新布局, new view 被二次添加
            setOnRetryClickListener(this);
            return mDecorView;
        }
        if (useLazyLoad()) {
            // 2. 懒加载情况:
            if (mDecorView == null) {
                // In lazy mode this also runs initData and initTitleBar, so they happen before any
                // visibility.
                initDecorView();
            }
            if (mIsVisible && !initComplete()) {
                // Catches a page marked visible before it had a context, when handleVisibleChanged
                // had to skip init.
                init();
            }
        } else {
            initDecorView();
            init();
        }
        setOnRetryClickListener(this);
        return mDecorView;
    }

    /**
     * Fragment非FragmentPagerAdapter时
     * setUserVisibleHint(boolean isVisible)是给外界调用 内外不致
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Called by a pager for its pages, or directly by code that switches fragments itself.
        super.setUserVisibleHint(isVisibleToUser);
        handleVisibleChanged(isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Show/hide transactions, such as the switching in FragMgrFragmentEx, report visibility
        // here as the inverse of hidden.
        handleVisibleChanged(!hidden);
    }

    protected boolean getVisible() {
        return mIsVisible;
    }

    /**
     * Example for a lazy page: the hint becomes true after attach with no decor, so the decor is
     * built (initData, initTitleBar) and init runs (findViews, setViewsValue). If it later turns
     * false and then true again, the decor exists and init is complete, so only onVisible and the
     * statistics run.
     */
    private void handleVisibleChanged(boolean visible) {
        mIsVisible = visible;
        if (useLazyLoad()) {
            //两种情况:
            //1、还没有initDecorView() -> initDecorView()后执行init()
            //2、已有DecorView但init()未完成 -> 执行init()
            // A pager may mark its page visible before the page is attached (no context yet);
            // onCreateView then builds and inits it.
            if (visible && getContext() != null) {
                if (mDecorView == null) {
                    initDecorView();
                    init();
                } else if (!initComplete()) {
                    init();
                }
            }
        }
        // The callbacks below run on every call, in lazy and non-lazy mode, even when the value
        // repeats.
        if (visible) {
            onVisible();
            Stats.onFragmentVisible(TAG);
            // Page timing is reported only when a subclass returns a non-empty name from
            // getStatsPageName.
            if (!TextUtil.isEmpty(getStatsPageName())) {
                TDStats.onPageStart(getActivity(), getStatsPageName());
            }
        } else {
            onInvisible();
            Stats.onFragmentInvisible(TAG);
            if (!TextUtil.isEmpty(getStatsPageName())) {
                TDStats.onPageEnd(getActivity(), getStatsPageName());
            }
        }
    }

    protected String getStatsPageName() {
        return null;
    }

    /*------ view lifecycle ------*/

    // 当fragment对用户可见时执行该方法
    protected void onVisible() {

    }

    protected void onInvisible() {

    }

    /*------ IInitialize ------*/

    @Override
    public int getContentHeaderViewId() {
        return 0;
    }

    /**
     * The decor is created with the title bar state and initial refresh way, the content and
     * header layouts are set, and then the whole tree is fitted by autoFitAll. In lazy mode
     * initData and initTitleBar run here rather than in init, so either way they precede
     * findViews.
     */
    private void initDecorView() {
        mDecorView = new DecorViewEx(AppEx.ct(), getTitleBarState(), getInitRefreshWay());
        mDecorView.setContentView(getContentViewId(), getContentHeaderViewId());
        autoFitAll(mDecorView);
        if (useLazyLoad()) {
            // 1. initData
            initData();
            // 2. initTitleBar
            initTitleBar();
        }
    }

    /**
     * Override to return true to postpone init until the fragment is first visible.
     */
    protected boolean useLazyLoad() {
        return false;
    }

    /**
     * Order matters: findViews can rely on data and title bar already being set up, and
     * setViewsValue on the views found.
     */
    private void init() {
        if (!useLazyLoad()) {
            // 1. initData
            initData();
            // 2. initTitleBar
            initTitleBar();
        }
        // 3. findViews
        findViews();
        // 4. setViewsValue
        setViewsValue();
        // 5. init complete
        mInitComplete = true;
        // mInitComplete is set first, so afterInitCompleted already sees initComplete() as true.
        afterInitCompleted();
    }

    protected void afterInitCompleted() {
    }

    /*---title bar---*/

    protected DecorViewEx.TTitleBarState getTitleBarState() {
        return null;
    }

    @NonNull
    public TRefreshWay getInitRefreshWay() {
        // Used for the field's starting value as well as by initDecorView, so overriding it
        // changes both.
        return ParamsEx.getInitRefreshWay();
    }

    protected View inflate(@LayoutRes int resource, @Nullable ViewGroup root) {
        return LayoutInflater.from(AppEx.ct()).inflate(resource, root);
    }

    /*------ INetwork ------*/

    @Override
    public Object onNetworkResponse(int id, NetworkResponse nr) {
        // Default just logs the response text and returns null; subclasses override it to turn the
        // response into a result.
        LogMgr.d(TAG, nr.getText());
        return null;
    }

    @Override
    public void onNetworkSuccess(int id, Object result) {

    }

    @Override
    public void onNetworkError(int id, NetError error) {
        // Default logs the failure and ends whichever refresh mRefreshWay names, e.g. closes the
        // loading dialog.
        LogMgr.d(TAG, "onNetworkError(): tag = [" + id + "], error = [" + error.message() + "]");
        stopRefresh();
    }

    @Override
    public void onNetworkProgress(int id, float progress, long totalSize) {
    }

    // 取消请求
    @Override
    public void cancelNetworkRequest(int tag) {
        if (mNetworkExecutor != null) {
            mNetworkExecutor.cancel(tag);
        }
    }

    @Override
    public void cancelAllNetworkRequest() {
        if (mNetworkExecutor != null) {
            mNetworkExecutor.cancelAll();
        }
    }

    @Override
    public void exeNetworkRequest(int tag, NetworkRequest request) {
        exeNetworkRequest(tag, request, this);
    }

    @Override
    public void exeNetworkRequest(int tag, NetworkRequest request, NetworkListener listener) {
        // Requests made while the fragment is being removed are dropped, and the listener is never
        // called.
        if (isRemoving()) {
            return;
        }
        if (mNetworkExecutor == null) {
            // Keyed by this fragment's class name, with this fragment passed to the executor.
            mNetworkExecutor = new NetworkExecutor(getClass().getName(), this);
        }
        mNetworkExecutor.execute(tag, request, listener);
    }

    protected TitleBarEx getTitleBar() {
        // Like the other decor helpers, this throws NullPointerException if called before
        // initDecorView.
        return mDecorView.getTitleBarEx();
    }

    public void setViewState(DecorViewEx.TViewState state) {
        mDecorView.setViewState(state);
    }

    protected boolean isActivityFinishing() {
        return activity == null || activity.isFinishing();
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findViewById(@IdRes int id) {
        return (T) mDecorView.findViewById(id);
    }

    @Override
    public void showView(View v) {
        ViewUtil.showView(v);
    }

    @Override
    public void hideView(View v) {
        ViewUtil.hideView(v);
    }

    @Override
    public void goneView(View v) {
        ViewUtil.goneView(v);
    }

    @Override
    public void startActivity(Class<?> cls) {
        // Opens the class with the left_in/left_out transition, which the other launch methods do
        // not apply.
        startActivity(new Intent(activity, cls));
        activity.overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }

    @Override
    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(activity, cls), requestCode);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // Passes this fragment as the child, so its root ancestor records who should get the
        // result.
        startActivityForResult(intent, requestCode, this);
    }

    /**
     * 嵌套时由根Fragment记录发起请求的子Fragment, 结果返回时转发给它
     */
    private void startActivityForResult(Intent intent, int requestCode, FragmentEx fragChild) {
        // A nested fragment registers itself with its root before launching; a fragment without a
        // parent records nothing and receives its own result.
        findRootFragment();
        if (mFragRoot != null) {
            mFragRoot.saveResponseChild(fragChild);
        }
        super.startActivityForResult(intent, requestCode);
    }

    // 保存关联Fragment 仅当出现嵌套且Fagment不处于栈顶时
    public void saveResponseChild(FragmentEx fragment) {
        mFragChild = fragment;
    }

    @Nullable
    public void findRootFragment() {
        // Walks getParentFragment up to the top and casts each step to FragmentEx, so a
        // non-FragmentEx ancestor throws ClassCastException. The result is cached, but with no
        // parent it stays null and the lookup runs again next time.
        if (mFragRoot == null) {
            mFragRoot = (FragmentEx) getParentFragment();
            if (mFragRoot != null) {
                while (mFragRoot.getParentFragment() != null) {
                    mFragRoot = (FragmentEx) mFragRoot.getParentFragment();
                }
            }
        }
    }

    @Override
    @Deprecated
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A recorded child receives one result and is then cleared, so later results on this
        // fragment go to whoever records next. A child's result that reaches the child directly
        // clears its record in the root too. Subclasses override onResultData, since this
        // method is final.
        if (mFragChild != null) {
            FragmentEx child = mFragChild;
            mFragChild = null;
            child.onResultData(requestCode, resultCode, data);
        } else {
            if (mFragRoot != null && mFragRoot.mFragChild == this) {
                mFragRoot.mFragChild = null;
            }
            onResultData(requestCode, resultCode, data);
        }
    }

    protected void onResultData(int requestCode, int resultCode, Intent data) {
    }

    /*------ toast ------*/

    public void showToast(String content) {
        // Empty content shows nothing.
        if (TextUtil.isEmpty(content)) {
            return;
        }
        AppEx.getToast().setText(content);
        AppEx.getToast().show();
    }

    public void showToast(@StringRes int resId) {
        // A zero resource id shows nothing.
        if (resId == 0) {
            return;
        }
        AppEx.getToast().setText(resId);
        AppEx.getToast().show();
    }

    public void showToast(String content, int position) {
        if (TextUtil.isEmpty(content)) {
            return;
        }
        AppEx.getToast().setText(content);
        // Applies the given gravity with zero offsets before showing.
        AppEx.getToast().setGravity(position, 0, 0);
        AppEx.getToast().show();
    }

    /*------ params methods ------*/

    @Override
    public int dpToPx(float dp) {
        // Lazy pages build their views from setUserVisibleHint, which a pager may call before the
        // fragment is attached: the application context then gives the same density.
        return FitDpUtil.dpToPx(dp, activity != null ? activity : AppEx.ct());
    }

    @Override
    public void fitAbsParamsPx(View v, int x, int y) {
        FitViewParamsUtil.fitAbsParamsPx(v, x, y);
    }

    @Override
    public void autoFitAll(View v) {
        FitViewParamsUtil.autoFitAll(v);
    }

    /* 封装getDecorView函数 */

    protected void setBackgroundColor(@ColorInt int color) {
        mDecorView.setBackgroundColor(color);
    }

    protected void setBackgroundResource(@DrawableRes int resId) {
        mDecorView.setBackgroundResource(resId);
    }

    @Override
    public void onDestroy() {
        // Both request executors are cancelled, the request executor is dropped, and any open
        // loading dialog is closed.
        super.onDestroy();
        // 1. 取消所有请求
        cancelAllNetworkRequest();
        cancelAllNetworkTask();
        mNetworkExecutor = null;
        if (dialogEx != null) {
            dialogEx.dismiss();
        }
    }

    /*------ as activity ------*/

    protected Intent getIntent() {
        // Returns the host activity's intent, so it needs the fragment to be attached.
        return activity.getIntent();
    }

    /* inner methods */

    protected DecorViewEx getDecorView() {
        return mDecorView;
    }

    protected boolean initComplete() {
        return mInitComplete;
    }

    protected void setOnRetryClickListener(OnRetryClickListener listener) {
        mDecorView.setOnRetryClickListener(listener);
    }

    protected DecorViewEx.TViewState getViewState() {
        return mDecorView.getViewState();
    }

    @Override
    public void onClick(View v) {

    }

    protected void setOnClickListener(@IdRes int resId) {
        // A missing view is ignored; clicks go to onClick, which does nothing unless overridden.
        View v = findViewById(resId);
        if (v != null) {
            v.setOnClickListener(this);
        }
    }

    @Override
    public boolean onRetryClick() {
        // Returns true after the offline toast, and false when the network is available so an
        // override can go on to reload.
        if (!DeviceUtil.isNetworkEnable()) {
            showToast(R.string.toast_network_disconnect);
            return true;
        }
        return false;
    }

    /*------ refresh ------*/

    protected DialogEx initLoadingDialog() {
        // Cancelling the dialog stops the refresh and cancels the pending requests on the request
        // executor; running tasks on the task executor are not touched.
        DialogEx dialog = new LoadingDialog(activity);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                stopRefresh();
                cancelAllNetworkRequest();
            }
        });
        return dialog;
    }

    protected void showLoadingDialog() {
        // Nothing is shown when the activity is missing or finishing.
        if (!isActivityFinishing()) {
            // Each call dismisses the previous dialog before building a new one into dialogEx.
            if (dialogEx != null) {
                dialogEx.dismiss();
            }
            dialogEx = initLoadingDialog();
            dialogEx.show();
        }
    }

    protected void dismissLoadingDialog() {
        if (!isActivityFinishing()) {
            if (dialogEx != null) {
                dialogEx.dismiss();
            }
        }
    }

    /* Activity的方法 */

    protected void setResult(int resultCode, Intent data) {
        activity.setResult(resultCode, data);
    }

    protected void setResult(int resultCode) {
        activity.setResult(resultCode);
    }

    protected void finish() {
        activity.finish();
    }

    protected Fragment findFragmentById(int id) {
        return getFragmentManager().findFragmentById(id);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // 通过反射清空子FragmentManager, 重新绑定时会重新创建
        try {
            // Sets Fragment's private mChildFragmentManager field to null; if reflection fails,
            // the exception is only logged and detach carries on.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(FragmentEx.this, null);
        } catch (Exception e) {
            LogMgr.e(TAG, "onDetach", e);
        }

    }

    public void setRefreshWay(TRefreshWay way) {
        // Only changes which stop method stopRefresh will call; nothing is started.
        this.mRefreshWay = way;
    }

    @Override
    public void refresh(TRefreshWay way) {
        // The way is recorded first so that a later stopRefresh undoes the same kind:
        // refresh(dialog) shows the loading dialog, and an error then calls stopRefresh, which
        // dismisses it.
        mRefreshWay = way;
        switch (way) {
            case dialog:
                dialogRefresh();
                break;
            case swipe:
                swipeRefresh();
                break;
            case embed:
                embedRefresh();
                break;
        }
    }

    @Override
    public void stopRefresh() {
        switch (mRefreshWay) {
            case dialog:
                stopDialogRefresh();
                break;
            case swipe:
                stopSwipeRefresh();
                break;
            case embed:
                stopEmbedRefresh();
                break;
        }
    }

    @Override
    public void dialogRefresh() {
        showLoadingDialog();
    }

    @Override
    public void embedRefresh() {
        // Puts the decor in its loading state; stopEmbedRefresh does nothing by default, so
        // leaving that state is up to overrides or setViewState.
        setViewState(DecorViewEx.TViewState.loading);
    }

    @Override
    public void swipeRefresh() {
    }

    @Override
    public void stopDialogRefresh() {
        dismissLoadingDialog();
    }

    @Override
    public void stopEmbedRefresh() {
    }

    @Override
    public void stopSwipeRefresh() {
    }

    public TRefreshWay getRefreshWay() {
        return mRefreshWay;
    }

    public Resources getMyResource() {
        return AppEx.ct().getResources();
    }

    /*--------------------------------------
       鉴于ViewTreeObserver的调用情况，封装以下几个方法
       原接口：getView().getViewTreeObserver()
     --------------------------------------*/

    protected boolean isViewTreeObserverAlive() {
        return mDecorView.getViewTreeObserver().isAlive();
    }

    protected ViewTreeObserver getViewTreeObserver() {
        return mDecorView.getViewTreeObserver();
    }

    protected boolean addOnPreDrawListener(ViewTreeObserver.OnPreDrawListener listener) {
        // Returns whether the listener was added; a dead observer adds nothing and gives false.
        if (isViewTreeObserverAlive()) {
            this.getViewTreeObserver().addOnPreDrawListener(listener);
            return true;
        }
        return false;
    }

    protected void removeOnPreDrawListener(ViewTreeObserver.OnPreDrawListener listener) {
        // Removes the listener from the decor's current observer without checking whether it is
        // alive.
        this.getViewTreeObserver().removeOnPreDrawListener(listener);
    }

    /*------ volley-style tasks ------*/

    public void exeNetworkTask(int id, lib.volley.network.NetworkTask task) {
        // Runs on the foreground queue of an executor created on first use.
        getTaskExecutor().execute(id, task);
    }

    public void exeNetworkTask(int id, lib.volley.network.NetworkTask task, NetworkCallback callback) {
        getTaskExecutor().execute(id, task, callback);
    }

    /**
     * Sends task id again when its retry policy allows; false when no retry is left.
     */
    public boolean retryNetworkTask(int id) {
        // Retries only when an executor exists and it accepts the retry; onTaskRetry is called
        // only in that case.
        boolean retry = mTaskExecutor != null && mTaskExecutor.retry(id);
        if (retry) {
            onTaskRetry(id);
        }
        return retry;
    }

    public void cancelNetworkTask(int id) {
        if (mTaskExecutor != null) {
            mTaskExecutor.cancel(id);
        }
    }

    public void cancelAllNetworkTask() {
        if (mTaskExecutor != null) {
            mTaskExecutor.cancelAll();
        }
    }

    private lib.self.network.NetworkTask getTaskExecutor() {
        if (mTaskExecutor == null) {
            mTaskExecutor = new lib.self.network.NetworkTask(getClass().getName(), QueueCreator.TQueueType.foreground, this);
        }
        return mTaskExecutor;
    }

    @Override
    public Object onTaskResponse(int id, NetworkResult result) {
        // Like onNetworkResponse, it logs the text and returns null unless overridden.
        LogMgr.d(TAG, result.getText());
        return null;
    }

    @Override
    public void onTaskSuccess(int id, Object result) {
    }

    @Override
    public void onTaskError(int id, VolleyError error) {
        // Ends the current refresh the same way onNetworkError does.
        LogMgr.d(TAG, "onTaskError(): id = [" + id + "], error = [" + error.getMessage() + "]");
        stopRefresh();
    }

    @Override
    public void onTaskProgress(int id, float progress) {
    }

    public void onTaskRetry(int id) {
    }
}
