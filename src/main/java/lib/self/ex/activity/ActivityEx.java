/*
 * Base activity that wraps the subclass layout in a DecorViewEx and runs a fixed setup order
 * during onCreate. It also sends every start and finish through slide animations, and owns helpers
 * created on first use: the request executor, the task executor, the main-thread Handler and the
 * loading dialog. mRefreshWay is state shared by refresh and stopRefresh: refresh records how
 * loading is shown, and the default error callbacks call stopRefresh to close that same indicator.
 * onDestroy cancels both kinds of network work, clears pending Handler messages and dismisses the
 * dialog.
 */
package lib.self.ex.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.AnimRes;
import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;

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
 * Activity twin of {@link lib.self.ex.fragment.FragmentEx}.
 * <p>
 * onCreate builds a DecorViewEx (title bar, content, loading and failure views) and runs the
 * template steps in order: initData, initTitleBar, findViews, setViewsValue.
 * Network: exeNetworkRequest with onNetworkResponse (worker thread) / onNetworkSuccess /
 * onNetworkError (main thread); requests are cancelled in onDestroy.
 * Refresh: dialog (loading dialog), embed (loading view in the content's place), swipe (subclasses).
 */
public abstract class ActivityEx extends FragmentActivity implements IInitialize, INetwork, IOption, IFitParams,
        View.OnClickListener, OnRetryClickListener, IRefresh, NetworkLogger {

    /**
     * Holds the runtime subclass name, so log lines show the concrete screen.
     */
    protected final String TAG = getClass().getSimpleName();
    private DecorViewEx mDecorView;
    private DialogEx mLoadingDialog;
    /**
     * Both executors stay null until the first request or task. The cancel methods check for null,
     * so cancelling before any request does nothing.
     */
    private NetworkExecutor mNetworkExecutor;
    private lib.self.network.NetworkTask mTaskExecutor;
    private Handler mHandler;
    /**
     * Starts as getInitRefreshWay() and is overwritten by refresh(way) or setRefreshWay.
     * stopRefresh reads it to decide which indicator to close.
     */
    private TRefreshWay mRefreshWay = getInitRefreshWay();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (ParamsEx.enableFlatBar()) {
            // The translucent status flag is added before any content is set.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // Window features must be requested before setContentView below, otherwise the framework
        // throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // Passes the title bar state, which is null unless overridden, and the initial refresh way
        // to the decor view.
        mDecorView = new DecorViewEx(this, getTitleBarState(), getInitRefreshWay());
        mDecorView.setContentView(getContentViewId(), getContentHeaderViewId());
        setContentView(mDecorView);
        // Retry clicks reported by the decor view come back to onRetryClick.
        mDecorView.setOnRetryClickListener(this);
        autoFitAll(mDecorView);

        // Data is prepared before the title bar is built. Views are found before setViewsValue
        // fills them, so reordering these calls breaks subclasses that rely on this order.
        initData();
        initTitleBar();
        findViews();
        setViewsValue();

        startInAnim();
    }

    /*------ IInitialize ------*/

    @Override
    public int getContentHeaderViewId() {
        // 0 means no header layout above the content.
        return 0;
    }

    protected DecorViewEx.TTitleBarState getTitleBarState() {
        return null;
    }

    @NonNull
    public TRefreshWay getInitRefreshWay() {
        return ParamsEx.getInitRefreshWay();
    }

    protected Boolean enableSwipeFinish() {
        return ParamsEx.enableSwipeFinish();
    }

    /*------ views ------*/

    public TitleBarEx getTitleBar() {
        return mDecorView.getTitleBarEx();
    }

    public DecorViewEx getDecorView() {
        return mDecorView;
    }

    public void setViewState(DecorViewEx.TViewState state) {
        mDecorView.setViewState(state);
    }

    public DecorViewEx.TViewState getViewState() {
        return mDecorView.getViewState();
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findView(@IdRes int id) {
        return (T) findViewById(id);
    }

    protected View inflate(@LayoutRes int resource) {
        return inflate(resource, null);
    }

    protected View inflate(@LayoutRes int resource, @Nullable ViewGroup root) {
        // With a non-null root, the inflated layout is attached to root and root is returned, not
        // the new view.
        return LayoutInflater.from(this).inflate(resource, root);
    }

    protected void setOnClickListener(@IdRes int resId) {
        // An id not found in the layout is silently skipped.
        View v = findViewById(resId);
        if (v != null) {
            v.setOnClickListener(this);
        }
    }

    protected void setOnClickListener(View v) {
        if (v != null) {
            v.setOnClickListener(this);
        }
    }

    /**
     * A click on the view with resId closes this screen.
     */
    protected void setFinishClicker(@IdRes int resId) {
        View v = findViewById(resId);
        if (v != null) {
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Goes through the overridden finish(), so the exit animation also plays.
                    finish();
                }
            });
        }
    }

    /**
     * Empty by default. Views registered through setOnClickListener deliver their clicks here.
     */
    @Override
    public void onClick(View v) {
    }

    protected void setBackgroundColor(@ColorInt int color) {
        mDecorView.setBackgroundColor(color);
    }

    protected void setBackgroundResource(@DrawableRes int resId) {
        mDecorView.setBackgroundResource(resId);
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

    /*------ IFitParams ------*/

    @Override
    public int dpToPx(float dp) {
        return FitDpUtil.dpToPx(dp, this);
    }

    @Override
    public void fitAbsParamsPx(View v, int x, int y) {
        FitViewParamsUtil.fitAbsParamsPx(v, x, y);
    }

    @Override
    public void autoFitAll(View v) {
        FitViewParamsUtil.autoFitAll(v);
    }

    /*------ activity switching ------*/

    @Override
    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    @Override
    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }

    @Override
    public void startActivity(Intent intent) {
        // The transition must be overridden right after the start call to take effect. Both start
        // paths, class-based and intent-based, end here.
        super.startActivity(intent);
        startActSwitchAnim(R.anim.left_in, R.anim.left_out);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        startActSwitchAnim(R.anim.left_in, R.anim.left_out);
    }

    /**
     * Runs at the end of onCreate.
     */
    protected void startInAnim() {
    }

    /**
     * Runs after finish().
     */
    protected void startOutAnim() {
        startActSwitchAnim(R.anim.right_in, R.anim.right_out);
    }

    protected void startActSwitchAnim(@AnimRes int enterAnim, @AnimRes int exitAnim) {
        overridePendingTransition(enterAnim, exitAnim);
    }

    @Override
    public void finish() {
        // Plays the right-slide exit after super.finish(), which is the order the transition
        // override needs.
        super.finish();
        startOutAnim();
    }

    /*------ back key ------*/

    /**
     * True makes the back key call {@link #handleKeyBackEvent()} instead of closing the screen.
     */
    protected boolean needHandleKeyBackEvent() {
        return false;
    }

    protected void handleKeyBackEvent() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is intercepted, and only when the subclass opts in. Returning true
        // consumes the event, so the screen does not close.
        if (keyCode == KeyEvent.KEYCODE_BACK && needHandleKeyBackEvent()) {
            handleKeyBackEvent();
            return true;
        }
        return super.onKeyDown(keyCode, event);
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
        // 0 is never a valid string resource, so it is ignored.
        if (resId == 0) {
            return;
        }
        AppEx.getToast().setText(resId);
        AppEx.getToast().show();
    }

    /*------ threads ------*/

    protected Handler getHandler() {
        // Bound to the main looper, so posted runnables run on the UI thread whichever thread
        // posts them.
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }
        return mHandler;
    }

    /**
     * Runs r on the main thread after the current message (after layout when called from setViewsValue).
     */
    protected void asyncRunDelay(Runnable r) {
        asyncRunDelay(r, 0);
    }

    protected void asyncRunDelay(Runnable r, long delayMillis) {
        // Pending runnables are removed in onDestroy, so they do not run after the screen is gone.
        getHandler().postDelayed(r, delayMillis);
    }

    /*------ INetwork ------*/

    @Override
    public void exeNetworkRequest(int id, NetworkRequest request) {
        exeNetworkRequest(id, request, this);
    }

    @Override
    public void exeNetworkRequest(int id, NetworkRequest request, NetworkListener listener) {
        // Requests made while finishing are dropped silently, and the listener is never called.
        if (isFinishing()) {
            return;
        }
        if (mNetworkExecutor == null) {
            // Created on the first request with this class's name and this activity.
            mNetworkExecutor = new NetworkExecutor(getClass().getName(), this);
        }
        mNetworkExecutor.execute(id, request, listener);
    }

    @Override
    public void cancelNetworkRequest(int id) {
        if (mNetworkExecutor != null) {
            mNetworkExecutor.cancel(id);
        }
    }

    @Override
    public void cancelAllNetworkRequest() {
        if (mNetworkExecutor != null) {
            mNetworkExecutor.cancelAll();
        }
    }

    @Override
    public Object onNetworkResponse(int id, NetworkResponse nr) {
        // Default parsing only logs the raw text and returns null. Subclasses return their parsed
        // result.
        LogMgr.d(TAG, nr.getText());
        return null;
    }

    @Override
    public void onNetworkSuccess(int id, Object result) {
    }

    @Override
    public void onNetworkError(int id, NetError error) {
        LogMgr.d(TAG, "onNetworkError(): id = [" + id + "], error = [" + error.message() + "]");
        // Closes whichever loading indicator mRefreshWay names. For example, after
        // refresh(dialog), an error dismisses the loading dialog.
        stopRefresh();
    }

    @Override
    public void onNetworkProgress(int id, float progress, long totalSize) {
    }

    /**
     * Without network the click is answered with a toast (true); otherwise the subclass reloads.
     */
    @Override
    public boolean onRetryClick() {
        // True means the click was answered here with a toast. False tells the subclass to reload.
        if (!DeviceUtil.isNetworkEnable()) {
            showToast(R.string.toast_network_disconnect);
            return true;
        }
        return false;
    }

    /*------ loading dialog and refresh ------*/

    protected DialogEx initLoadingDialog() {
        return new LoadingDialog(this);
    }

    /**
     * Cancelling the dialog (back key) stops the refresh and drops pending requests.
     */
    public void showLoadingDialog() {
        if (isFinishing()) {
            return;
        }
        // The dialog and its cancel listener are created once and reused for every later show.
        if (mLoadingDialog == null) {
            mLoadingDialog = initLoadingDialog();
            mLoadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    stopRefresh();
                    cancelAllNetworkRequest();
                }
            });
        }
        mLoadingDialog.show();
    }

    public void dismissLoadingDialog() {
        // Skipped while finishing. onDestroy dismisses the dialog instead.
        if (mLoadingDialog != null && !isFinishing()) {
            mLoadingDialog.dismiss();
        }
    }

    public void setRefreshWay(TRefreshWay way) {
        mRefreshWay = way;
    }

    public TRefreshWay getRefreshWay() {
        return mRefreshWay;
    }

    @Override
    public void refresh(TRefreshWay way) {
        // The way is stored before dispatch so a later stopRefresh closes the matching indicator.
        // For example, refresh(embed) followed by onNetworkError leads to stopEmbedRefresh.
        mRefreshWay = way;
        switch (way) {
            case dialog:
                dialogRefresh();
                break;
            case embed:
                embedRefresh();
                break;
            case swipe:
                swipeRefresh();
                break;
        }
    }

    @Override
    public void stopRefresh() {
        switch (mRefreshWay) {
            case dialog:
                stopDialogRefresh();
                break;
            case embed:
                stopEmbedRefresh();
                break;
            case swipe:
                stopSwipeRefresh();
                break;
        }
    }

    @Override
    public void dialogRefresh() {
        showLoadingDialog();
    }

    @Override
    public void stopDialogRefresh() {
        dismissLoadingDialog();
    }

    @Override
    public void embedRefresh() {
        // Stopping an embed refresh does nothing here, so subclasses must switch the view state
        // away from loading themselves.
        setViewState(DecorViewEx.TViewState.loading);
    }

    @Override
    public void stopEmbedRefresh() {
    }

    @Override
    public void swipeRefresh() {
    }

    @Override
    public void stopSwipeRefresh() {
    }

    @Override
    protected void onDestroy() {
        // Teardown runs after super: network work is cancelled, then pending Handler messages are
        // removed (a null token removes all of them).
        super.onDestroy();
        cancelAllNetworkRequest();
        cancelAllNetworkTask();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mLoadingDialog != null) {
            // Dismissed here directly because dismissLoadingDialog skips while finishing.
            mLoadingDialog.dismiss();
        }
    }

    /*------ volley-style tasks ------*/

    public void exeNetworkTask(int id, lib.volley.network.NetworkTask task) {
        // Tasks use a separate executor from exeNetworkRequest and are cancelled separately.
        getTaskExecutor().execute(id, task);
    }

    public void exeNetworkTask(int id, lib.volley.network.NetworkTask task, NetworkCallback callback) {
        getTaskExecutor().execute(id, task, callback);
    }

    /**
     * Sends task id again when its retry policy allows; false when no retry is left.
     */
    public boolean retryNetworkTask(int id) {
        // False when no task has ever run, since the executor is then null, or when the executor
        // refuses the retry. onTaskRetry is called only when the retry goes out.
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
            // Created on first use with the foreground queue type and this activity.
            mTaskExecutor = new lib.self.network.NetworkTask(getClass().getName(), QueueCreator.TQueueType.foreground, this);
        }
        return mTaskExecutor;
    }

    @Override
    public Object onTaskResponse(int id, NetworkResult result) {
        LogMgr.d(TAG, result.getText());
        return null;
    }

    @Override
    public void onTaskSuccess(int id, Object result) {
    }

    @Override
    public void onTaskError(int id, VolleyError error) {
        LogMgr.d(TAG, "onTaskError(): id = [" + id + "], error = [" + error.getMessage() + "]");
        // Logged, then the current refresh indicator is closed, the same as onNetworkError.
        stopRefresh();
    }

    @Override
    public void onTaskProgress(int id, float progress) {
    }

    public void onTaskRetry(int id) {
    }
}
