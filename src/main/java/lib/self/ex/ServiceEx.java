/*
 * Gives a Service the same two network paths as the Ex screens: exeNetworkRequest goes through a
 * NetworkExecutor and exeNetworkTask through a lib.self.network.NetworkTask. Each executor is
 * created on first use, named by the concrete class's full name, and the cancel and retry methods
 * do nothing when theirs was never created. Callbacks default to this service; the response hooks
 * only log the text and return null, and the error hooks log the id and message. onDestroy cancels
 * all requests and tasks of both executors.
 */
package lib.self.ex;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import lib.network.NetworkExecutor;
import lib.network.bean.NetworkListener;
import lib.network.bean.NetworkRequest;
import lib.network.bean.NetworkResponse;
import lib.network.error.NetError;
import lib.self.LogMgr;
import lib.self.network.QueueCreator;
import lib.volley.network.NetworkCallback;
import lib.volley.network.bean.NetworkResult;
import lib.volley.network.listener.NetworkLogger;
import lib.volley.origin.error.VolleyError;

/**
 * Service base with the same network calls as the Ex screens; requests are cancelled in onDestroy.
 */
public abstract class ServiceEx extends Service implements NetworkListener, NetworkLogger {

    protected final String TAG = getClass().getSimpleName();
    private NetworkExecutor mNetworkExecutor;
    private lib.self.network.NetworkTask mTaskExecutor;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind to this service; it has to be started.
        return null;
    }

    public void exeNetworkRequest(int id, NetworkRequest request) {
        exeNetworkRequest(id, request, this);
    }

    public void exeNetworkRequest(int id, NetworkRequest request, NetworkListener listener) {
        if (mNetworkExecutor == null) {
            // Created lazily, so a service that never sends a request never builds an executor.
            mNetworkExecutor = new NetworkExecutor(getClass().getName(), this);
        }
        mNetworkExecutor.execute(id, request, listener);
    }

    public void cancelNetworkRequest(int id) {
        if (mNetworkExecutor != null) {
            mNetworkExecutor.cancel(id);
        }
    }

    public void cancelAllNetworkRequest() {
        if (mNetworkExecutor != null) {
            mNetworkExecutor.cancelAll();
        }
    }

    @Override
    public Object onNetworkResponse(int id, NetworkResponse nr) {
        // The default only logs the raw text and returns null, so a subclass that needs a parsed
        // result overrides this.
        LogMgr.d(TAG, nr.getText());
        return null;
    }

    @Override
    public void onNetworkSuccess(int id, Object result) {
    }

    @Override
    public void onNetworkError(int id, NetError error) {
        LogMgr.d(TAG, "onNetworkError(): id = [" + id + "], error = [" + error.message() + "]");
    }

    @Override
    public void onNetworkProgress(int id, float progress, long totalSize) {
    }

    @Override
    public void onDestroy() {
        // Cancelling both executors here means a subclass overriding onDestroy must call super to
        // stop pending work.
        super.onDestroy();
        cancelAllNetworkRequest();
        cancelAllNetworkTask();
    }

    /*------ volley-style tasks ------*/

    public void exeNetworkTask(int id, lib.volley.network.NetworkTask task) {
        getTaskExecutor().execute(id, task);
    }

    public void exeNetworkTask(int id, lib.volley.network.NetworkTask task, NetworkCallback callback) {
        getTaskExecutor().execute(id, task, callback);
    }

    /**
     * Sends task id again when its retry policy allows; false when no retry is left.
     */
    public boolean retryNetworkTask(int id) {
        // With no executor no task was ever sent, so the answer is false without creating one;
        // onTaskRetry runs only when a retry was actually sent.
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
            // Tasks from services go on the foreground queue type, with this service as the
            // default callback.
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
    }

    @Override
    public void onTaskProgress(int id, float progress) {
    }

    /**
     * Hook called after retryNetworkTask has sent a task again; empty by default.
     */
    public void onTaskRetry(int id) {
    }
}
