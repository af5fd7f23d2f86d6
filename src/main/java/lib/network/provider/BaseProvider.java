/*
 * Base for the classes that run NetworkRequests: subclasses start requests by id with load, cancel
 * them by id or all at once, and post results to the main thread through getDelivery().
 */
package lib.network.provider;

import android.os.Handler;
import android.os.Looper;

import lib.network.bean.NetworkListener;
import lib.network.bean.NetworkRequest;

/**
 * 网络请求的实现者
 */
public abstract class BaseProvider {

    private final Object mTag;
    /**
     * Bound to the main looper when the provider is constructed, so a provider built on any thread
     * still delivers on the UI thread.
     */
    private final Handler mDelivery = new Handler(Looper.getMainLooper());

    public BaseProvider(Object tag) {
        mTag = tag;
    }

    public abstract void load(NetworkRequest request, int id, NetworkListener lsn);

    public abstract void cancel(int id);

    public abstract void cancelAll();

    public Object tag() {
        return mTag;
    }

    /**
     * 主线程的handler, 回调结果用
     */
    public Handler getDelivery() {
        return mDelivery;
    }
}
