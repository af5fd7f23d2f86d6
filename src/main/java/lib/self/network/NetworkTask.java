package lib.self.network;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import lib.volley.network.NetworkCallback;
import lib.volley.network.bean.request.BaseRequest;
import lib.volley.network.listener.NetworkLogger;

/**
 * Runs volley-style tasks ({@link lib.volley.network.NetworkTask}) for one owner and reports them
 * to its {@link NetworkLogger} under the id given to execute. Keeps each task so that it can be
 * retried by its retry policy ({@link NetworkCallback}) or cancelled.
 */
public class NetworkTask {

    private final String mTag;
    private final NetworkLogger mLogger;
    private final SparseArray<lib.volley.network.NetworkTask> mTasks = new SparseArray<>();
    private final SparseArray<BaseRequest> mRequests = new SparseArray<>();
    private Handler mHandler;

    public NetworkTask(String tag, QueueCreator.TQueueType type, NetworkLogger logger) {
        mTag = tag + "/" + type + "@" + System.identityHashCode(this);
        mLogger = logger;
    }

    public void execute(int id, lib.volley.network.NetworkTask task) {
        execute(id, task, task.getCallback());
    }

    public void execute(int id, lib.volley.network.NetworkTask task, NetworkCallback callback) {
        mTasks.put(id, task);
        BaseRequest request = task.createRequest(id, mLogger, mTag, callback);
        mRequests.put(id, request);
        request.execute();
    }

    /**
     * Sends task id again if its retry policy allows: at once while immediate retries are left,
     * then after the policy's delay.
     *
     * @return false when the task is unknown or has no retries left
     */
    public boolean retry(final int id) {
        final lib.volley.network.NetworkTask task = mTasks.get(id);
        if (task == null) {
            return false;
        }
        final NetworkCallback callback = task.getCallback();
        if (callback.reduceCountDelay()) {
            execute(id, task, callback);
            return true;
        }
        if (callback.reduceCount()) {
            if (mHandler == null) {
                mHandler = new Handler(Looper.getMainLooper());
            }
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mTasks.get(id) == task) {
                        execute(id, task, callback);
                    }
                }
            }, callback.getDelay());
            return true;
        }
        return false;
    }

    public void cancel(int id) {
        BaseRequest request = mRequests.get(id);
        if (request != null) {
            request.cancel();
        }
        mRequests.remove(id);
        mTasks.remove(id);
    }

    public void cancelAll() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        BaseRequest.cancelAll(mTag);
        mRequests.clear();
        mTasks.clear();
    }
}
