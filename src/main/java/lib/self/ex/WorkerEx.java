/*
 * A WorkManager Worker base that sends network requests through a lazily created NetworkExecutor,
 * acts as its own listener, and manages retries. Requests that carry a retry policy are kept by
 * their what key. Subclasses implement retryNetworkRequest() and call retryNetworkRequest(what),
 * which resends now, posts a delayed message to a main-looper handler that resends later, or drops
 * the request. onStopped cancels everything and releases the executor and handler.
 */
package lib.self.ex;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import lib.network.NetworkExecutor;
import lib.network.bean.NetworkListener;
import lib.network.bean.NetworkRequest;
import lib.network.bean.NetworkResponse;
import lib.network.bean.NetworkRetry;
import lib.network.error.NetError;
import lib.self.LogMgr;
import lib.self.ex.interfaces.INetwork;
import lib.self.utils.DeviceUtil;

public abstract class WorkerEx extends Worker implements INetwork {

    protected final String TAG = getClass().getSimpleName();
    private NetworkExecutor mNetworkExecutor;
    /**
     * Holds the latest retry-enabled request per what key; both the handler and
     * retryNetworkRequest(what) read from it.
     */
    private final SparseArray<NetworkRequest> mMapRetryTask = new SparseArray<>();
    private Handler mHandlerRetry;

    public WorkerEx(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public void exeNetworkRequest(int what, NetworkRequest request) {
        exeNetworkRequest(what, request, this);
    }

    @Override
    public void exeNetworkRequest(int what, NetworkRequest request, NetworkListener listener) {
        // The executor is created on first use, so calls after onStopped get a fresh one.
        if (mNetworkExecutor == null) {
            mNetworkExecutor = new NetworkExecutor(getClass().getName(), this);
        }
        mNetworkExecutor.execute(what, request, listener);
        if (request.getRetry() != null) {
            // A new request under the same what replaces the stored one.
            mMapRetryTask.put(what, request);
            if (mHandlerRetry == null) {
                if (Looper.getMainLooper() == null) {
                    Looper.prepareMainLooper();
                }
                Looper looper = Looper.getMainLooper();
                mHandlerRetry = new Handler(looper) {
                    @Override
                    public void handleMessage(Message msg) {
                        // The message carries only the what key, so the request comes from the
                        // map; resending with this as listener stores it again.
                        exeNetworkRequest(msg.what, mMapRetryTask.get(msg.what));
                    }
                };
            }
        }
    }

    @Override
    public void cancelAllNetworkRequest() {
        if (mNetworkExecutor != null) {
            mNetworkExecutor.cancelAll();
        }
        if (mHandlerRetry != null) {
            // The null token removes every pending delayed retry, whatever its what.
            mHandlerRetry.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void cancelNetworkRequest(int what) {
        if (mNetworkExecutor != null) {
            mNetworkExecutor.cancel(what);
        }
        if (mHandlerRetry != null) {
            mHandlerRetry.removeMessages(what);
        }
    }

    @Override
    public Object onNetworkResponse(int what, NetworkResponse nr) {
        return null;
    }

    @Override
    public void onNetworkSuccess(int what, Object data) {

    }

    @Override
    public void onNetworkError(int what, NetError error) {
        // Only errors whose message contains "Socket closed" lead to a retry, and only while
        // DeviceUtil reports the network enabled.
        if (error != null && error.message() != null && error.message().contains("Socket closed")) {
            if (DeviceUtil.isNetworkEnable()) {
                retryNetworkRequest();
            }
        } else {
            // Any other error, including a null one, cancels this work by its id.
            WorkManager.getInstance().cancelWorkById(this.getId());
        }
        LogMgr.d(TAG, "onNetworkError(): what = [" + what + "], error = [" + (error == null ? null : error.message()) + "]");
    }

    @Override
    public void onNetworkProgress(int what, float values, long size) {

    }

    public abstract void retryNetworkRequest();

    /**
     * 标记是否继续重连
     *
     * @return true: 未达到阈值 --> 重连(立即或延迟)
     * false:失败达到阈值或无此任务 --> 不再重连
     */
    protected boolean retryNetworkRequest(int what) {
        if (mMapRetryTask == null) {
            return false;
        }
        NetworkRequest nrq = mMapRetryTask.get(what);
        if (nrq == null) {
            return false;
        }
        NetworkRetry nrt = nrq.getRetry();
        // reduceCountDelay() true means resend immediately. Otherwise reduceCount() true means a
        // delayed resend after getDelay(). If both are false, the entry is removed and retrying
        // stops.
        if (nrt.reduceCountDelay()) {
            exeNetworkRequest(what, nrq);
        } else if (nrt.reduceCount()) {
            // The delayed message's what equals the request key that handleMessage looks up.
            mHandlerRetry.sendEmptyMessageDelayed(what, nrt.getDelay());
            return true;
        } else {
            mMapRetryTask.remove(what);
            return false;
        }
        return true;
    }

    @Override
    public void onStopped() {
        super.onStopped();
        cancelAllNetworkRequest();
        mNetworkExecutor = null;
        if (mMapRetryTask != null) {
            for (int i = 0; i < mMapRetryTask.size(); i++) {
                mHandlerRetry.removeMessages(i);
            }
            mMapRetryTask.clear();
        }
        // Dropping the handler lets the next retry-enabled request build a new one.
        mHandlerRetry = null;
    }
}
