// Stand-in for okhttputils' com.zhy.http.okhttp.request.RequestCall (not served): one built request, its
// timeouts and its okhttp3 Call.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    private final OkHttpRequest okHttpRequest;
    private Request request;
    private Call call;
    private long readTimeOut;
    private long writeTimeOut;
    private long connTimeOut;

    public RequestCall(OkHttpRequest request) {
        this.okHttpRequest = request;
    }

    public RequestCall readTimeOut(long readTimeOut) {
        this.readTimeOut = readTimeOut;
        return this;
    }

    public RequestCall writeTimeOut(long writeTimeOut) {
        this.writeTimeOut = writeTimeOut;
        return this;
    }

    public RequestCall connTimeOut(long connTimeOut) {
        this.connTimeOut = connTimeOut;
        return this;
    }

    /** Builds the okhttp3 Call once; timeouts in milliseconds, 0 keeps the shared client's. */
    public Call buildCall(Callback callback) {
        request = okHttpRequest.generateRequest(callback);
        OkHttpClient client = OkHttpUtils.getInstance().getOkHttpClient();
        // When some timeouts are set, okhttputils gives the unset ones its 10-second default; this
        // stub keeps the shared client's values for them.
        if (readTimeOut > 0 || writeTimeOut > 0 || connTimeOut > 0) {
            OkHttpClient.Builder b = client.newBuilder();
            if (readTimeOut > 0) b.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
            if (writeTimeOut > 0) b.writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS);
            if (connTimeOut > 0) b.connectTimeout(connTimeOut, TimeUnit.MILLISECONDS);
            client = b.build();
        }
        call = client.newCall(request);
        return call;
    }

    public void execute(Callback callback) {
        buildCall(callback);
        if (callback != null) {
            callback.onBefore(request, okHttpRequest.getId());
        }
        OkHttpUtils.getInstance().execute(this, callback);
    }

    /** Runs synchronously on the calling thread. */
    public Response execute() throws IOException {
        buildCall(null);
        return call.execute();
    }

    public Call getCall() {
        // okhttputils returns the field as is; this stub builds the call when none exists.
        if (call == null) {
            buildCall(null);
        }
        return call;
    }

    public Request getRequest() {
        return request;
    }

    public OkHttpRequest getOkHttpRequest() {
        return okHttpRequest;
    }

    public void cancel() {
        if (call != null) {
            call.cancel();
        }
    }
}
