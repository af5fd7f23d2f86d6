/*
 * Builds a get request; fill's params are placed on the url by the okhttp get builder.
 */
package lib.network.provider.ok.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import lib.network.bean.NetworkListener;
import lib.network.bean.NetworkRequest;

/**
 * get: 参数拼在url上
 */
public class GetBuilder extends BaseBuilder {

    public GetBuilder(NetworkRequest request, Object tag, int id, NetworkListener lsn) {
        super(request, tag, id, lsn);
    }

    @Override
    protected RequestCall buildCall() {
        return fill(OkHttpUtils.get()).build();
    }
}
