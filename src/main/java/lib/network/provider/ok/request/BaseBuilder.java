/*
 * Turns one NetworkRequest into an okhttp request call. The constructor fixes the request, tag, id
 * and listener, which the callbacks later read back through the IRequestBuilder getters.
 * Subclasses choose the HTTP form in buildCall and share fill to copy url, tag, id, headers and
 * params into the builder.
 */
package lib.network.provider.ok.request;

import com.zhy.http.okhttp.builder.OkHttpRequestBuilder;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.List;

import lib.network.bean.NetworkListener;
import lib.network.bean.NetworkRequest;
import lib.network.bean.NetworkRequest.TNetworkMethod;
import lib.network.param.NameValuePair;
import lib.network.provider.IRequestBuilder;

/**
 * 把{@link NetworkRequest}转成okhttp的请求
 */
public abstract class BaseBuilder implements IRequestBuilder {

    private final NetworkRequest mRequest;
    private final Object mTag;
    private final int mId;
    private final NetworkListener mListener;

    public BaseBuilder(NetworkRequest request, Object tag, int id, NetworkListener lsn) {
        mRequest = request;
        mTag = tag;
        mId = id;
        mListener = lsn;
    }

    @Override
    public Object tag() {
        return mTag;
    }

    @Override
    public int id() {
        return mId;
    }

    @Override
    public NetworkListener listener() {
        return mListener;
    }

    @Override
    public NetworkRequest request() {
        return mRequest;
    }

    @Override
    public TNetworkMethod method() {
        return mRequest.method();
    }

    /**
     * The cast is unchecked: the caller picks T, and only RequestCall, the type buildCall returns,
     * is valid.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T> T build() {
        return (T) buildCall();
    }

    protected abstract RequestCall buildCall();

    /**
     * 填入url, tag, id, 头和参数(值为null的参数不发)
     */
    protected <B extends OkHttpRequestBuilder> B fill(B b) {
        // The tag and id supplied at construction go onto the okhttp request alongside the url.
        b.url(mRequest.getUrl()).tag(mTag).id(mId);
        for (NameValuePair h : mRequest.getHeaders()) {
            // Null values are dropped instead of sent. For example, headers [a=1, b=null] add only
            // a=1, and params are filtered the same way.
            if (h.getValue() != null) {
                b.addHeader(h.getName(), h.getValue());
            }
        }
        List<NameValuePair> params = mRequest.getParams();
        for (NameValuePair p : params) {
            if (p.getValue() != null) {
                b.addParams(p.getName(), p.getValue());
            }
        }
        return b;
    }
}
