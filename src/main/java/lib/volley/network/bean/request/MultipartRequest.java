/*
 * Builds a multipart body: callers add parts to the object from getMultipartBody, and getBody
 * builds the request body from whatever was added by then.
 */
package lib.volley.network.bean.request;

import lib.volley.network.bean.MultipartBody;
import lib.volley.network.listener.NetworkLogger;
import okhttp3.RequestBody;

/**
 * 上传: post multipart
 */
public class MultipartRequest extends BaseRequest {

    private final MultipartBody mBody = new MultipartBody();

    public MultipartRequest(int method, String url, int resId, NetworkLogger logger) {
        super(method, url, resId, logger);
    }

    public MultipartBody getMultipartBody() {
        return mBody;
    }

    @Override
    protected RequestBody getBody() {
        return mBody.build();
    }
}
