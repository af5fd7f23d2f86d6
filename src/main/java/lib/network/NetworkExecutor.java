/*
 * Sends NetworkRequests through an OkProvider created with this executor's tag. Each request is
 * keyed by an id, so it can be cancelled alone, while cancelAll goes to the provider for all of
 * them. A listener passed per call overrides the default one given at construction.
 */
package lib.network;

import lib.network.bean.NetworkListener;
import lib.network.bean.NetworkRequest;
import lib.network.provider.BaseProvider;
import lib.network.provider.ok.OkProvider;

/**
 * 网络请求执行者: 同一个tag的请求可一起取消.
 * {@link NetworkListener#onNetworkResponse}在子线程回调, 其余回调在主线程
 */
public class NetworkExecutor {

    private final BaseProvider mProvider;
    private final NetworkListener mListener;

    /**
     * @param tag 请求的标识, 用于cancelAll
     * @param lsn 默认的监听
     */
    public NetworkExecutor(String tag, NetworkListener lsn) {
        mProvider = new OkProvider(tag);
        // The default listener may be null. Calls that pass no listener of their own then hand
        // null to the provider.
        mListener = lsn;
    }

    public void execute(int id, NetworkRequest request) {
        execute(id, request, mListener);
    }

    public void execute(int id, NetworkRequest request, NetworkListener lsn) {
        // A null per-call listener falls back to the default.
        mProvider.load(request, id, lsn == null ? mListener : lsn);
    }

    public void cancel(int id) {
        mProvider.cancel(id);
    }

    public void cancelAll() {
        mProvider.cancelAll();
    }
}
