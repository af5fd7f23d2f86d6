/*
 * Runs network requests through OkHttpUtils, keeping one RequestCall per request id. load picks a
 * builder from the request's method, builds the call, records it under its id and executes it. It
 * uses a download callback or an object callback, each given the base provider's delivery. cancel
 * stops and forgets the call for a single id, while cancelAll cancels every call sharing this
 * provider's tag.
 */
package lib.network.provider.ok;

import android.util.SparseArray;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import lib.network.bean.NetworkListener;
import lib.network.bean.NetworkRequest;
import lib.network.provider.BaseProvider;
import lib.network.provider.ok.callback.DownloadFileCallback;
import lib.network.provider.ok.callback.ObjectCallback;
import lib.network.provider.ok.request.BaseBuilder;
import lib.network.provider.ok.request.DownloadFileBuilder;
import lib.network.provider.ok.request.GetBuilder;
import lib.network.provider.ok.request.PostBuilder;
import lib.network.provider.ok.request.UploadBuilder;

/**
 * okHttp 实现网络请求
 */
public class OkProvider extends BaseProvider {

    /**
     * Calls keyed by request id; an entry stays until cancel removes it or a later load with the
     * same id replaces it.
     */
    private SparseArray<RequestCall> mCallMap = new SparseArray<>();

    public OkProvider(Object tag) {
        super(tag);
    }

    @Override
    public void load(NetworkRequest networkRequest, int id, NetworkListener lsn) {
        // If the call for this id has not yet executed it is still pending, so a second load for
        // the same id is ignored. If it has executed, the entry is dropped and the request runs
        // again.
        if (mCallMap.get(id) != null) {
            if (!mCallMap.get(id).getCall().isExecuted()) {
                return;
            } else {
                mCallMap.remove(id);
            }
        }
        BaseBuilder builder = null;
        // Chooses the builder that matches the request method, passing along this provider's tag,
        // the id and the listener.
        switch (networkRequest.method()) {
            case get:
                builder = new GetBuilder(networkRequest, tag(), id, lsn);
                break;
            case post:
                builder = new PostBuilder(networkRequest, tag(), id, lsn);
                break;
            case download_file:
                builder = new DownloadFileBuilder(networkRequest, tag(), id, lsn);
                break;
            case upload:
                builder = new UploadBuilder(networkRequest, tag(), id, lsn);
                break;
        }
        RequestCall call = builder.build();
        mCallMap.put(id, call);
        // File downloads need their own callback; every other method shares the object callback.
        if (networkRequest.method() == NetworkRequest.TNetworkMethod.download_file) {
            call.execute(new DownloadFileCallback(builder, getDelivery()));
        } else {
            call.execute(new ObjectCallback(builder, getDelivery()));
        }
    }

    @Override
    public void cancel(int id) {
        if (mCallMap.get(id) != null) {
            mCallMap.get(id).cancel();
            mCallMap.remove(id);
        }
    }

    @Override
    public void cancelAll() {
        // Cancels by tag through the OkHttp utilities; entries in mCallMap are left in place.
        OkHttpUtils.getInstance().cancelTag(tag());
    }
}
