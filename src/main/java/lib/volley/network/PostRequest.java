/*
 * A BaseRequest whose post body is the task's parameters, sent as a url-encoded form.
 */
package lib.volley.network;

import lib.volley.network.bean.param.KeyValue;
import lib.volley.network.bean.request.BaseRequest;
import lib.volley.network.listener.NetworkLogger;
import okhttp3.FormBody;
import okhttp3.RequestBody;

/**
 * post: 任务的参数作为表单
 */
public class PostRequest extends BaseRequest {

    private final NetworkTask mTask;

    public PostRequest(NetworkTask task, int method, String url, int resId, NetworkLogger logger) {
        super(method, url, resId, logger);
        mTask = task;
    }

    @Override
    protected RequestBody getBody() {
        FormBody.Builder b = new FormBody.Builder();
        // buildParams is called each time the body is made, so the values are read at send time.
        // Pairs with a null value are left out rather than sent empty.
        for (KeyValue kv : mTask.buildParams()) {
            if (kv.getValue() != null) {
                b.add(kv.getKey(), kv.getValue());
            }
        }
        return b.build();
    }
}
