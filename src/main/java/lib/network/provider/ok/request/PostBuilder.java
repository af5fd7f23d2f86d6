/*
 * Builds a post request whose filled params are sent as form fields.
 */
package lib.network.provider.ok.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import lib.network.bean.NetworkListener;
import lib.network.bean.NetworkRequest;

/**
 * post: 参数为表单
 */
public class PostBuilder extends BaseBuilder {

    public PostBuilder(NetworkRequest request, Object tag, int id, NetworkListener lsn) {
        super(request, tag, id, lsn);
    }

    @Override
    protected RequestCall buildCall() {
        return fill(OkHttpUtils.post()).build();
    }
}
