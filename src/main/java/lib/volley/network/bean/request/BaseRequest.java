/*
 * Builds an okhttp Request from the url, tag, optional headers and, for any method other than get,
 * the body from getBody, then enqueues it on one static client shared by every request. On
 * okhttp's worker thread, parse runs and then the logger's onTaskResponse; its return value is
 * handed to onTaskSuccess on the main thread. Failures, non-2xx codes and exceptions become
 * onTaskError with a VolleyError. Every main-thread callback goes through deliver, which drops it
 * when there is no logger or when the call has been cancelled by the time it runs. Subclasses
 * change the body through getBody and the result through parse.
 */
package lib.volley.network.bean.request;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;

import lib.volley.network.bean.NetworkResult;
import lib.volley.network.bean.param.KeyValue;
import lib.volley.network.listener.NetworkLogger;
import lib.volley.origin.error.VolleyError;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 一个网络任务的请求, 在共用的okhttp client上执行. 结果报给logger:
 * onTaskResponse在子线程, onTaskSuccess/onTaskError/onTaskProgress在主线程; 取消后不再回调
 */
public class BaseRequest {

    /**
     * method: 0 get, 1 post
     */
    public static final int KGet = 0;

    /**
     * Shared by all requests, so cancelAll can find calls from any request in one dispatcher.
     */
    private static final OkHttpClient sClient = new OkHttpClient();
    /**
     * Main-looper handler that moves every logger callback except onTaskResponse off okhttp's
     * threads.
     */
    private static final Handler sDelivery = new Handler(Looper.getMainLooper());

    private final int mMethod;
    private final String mUrl;
    private final int mResId;
    private final NetworkLogger mLogger;
    private List<KeyValue> mHeaders;
    private Object mTag;
    /**
     * Set by execute. cancel before execute does nothing, and a second execute replaces the call,
     * so cancel then reaches only the latest one.
     */
    private Call mCall;

    public BaseRequest(int method, String url, int resId, NetworkLogger logger) {
        mMethod = method;
        mUrl = url;
        mResId = resId;
        mLogger = logger;
    }

    public void setHeaders(List<KeyValue> headers) {
        mHeaders = headers;
    }

    public void setRequestTag(Object tag) {
        mTag = tag;
    }

    /**
     * post的body, 默认为空表单
     */
    protected RequestBody getBody() {
        return new FormBody.Builder().build();
    }

    /**
     * 子线程: 把返回转为{@link NetworkResult}
     */
    protected NetworkResult parse(Response response) throws IOException {
        return new NetworkResult(response.body().string());
    }

    public void execute() {
        // The tag set here is what cancelAll compares against.
        Request.Builder b = new Request.Builder().url(mUrl).tag(mTag);
        if (mHeaders != null) {
            for (KeyValue kv : mHeaders) {
                // Headers with a null value are skipped rather than sent empty.
                if (kv.getValue() != null) {
                    b.addHeader(kv.getKey(), kv.getValue());
                }
            }
        }
        // Any method value other than KGet is sent as a post with getBody's content.
        if (mMethod == KGet) {
            b.get();
        } else {
            b.post(getBody());
        }
        mCall = sClient.newCall(b.build());
        mCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network errors, timeouts and cancellations arrive here; for a cancelled call,
                // deliver then drops the error.
                deliverError(call, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A non-2xx status becomes an error message such as "http 404", and the body
                    // is not parsed.
                    if (!response.isSuccessful()) {
                        deliverError(call, "http " + response.code());
                        return;
                    }
                    // Parsing and onTaskResponse both run on okhttp's thread, so onTaskResponse
                    // can do slow work without blocking the UI. Its result, o, is what
                    // onTaskSuccess receives. With no logger nothing is parsed, and deliver drops
                    // the success.
                    final Object o = mLogger == null ? null : mLogger.onTaskResponse(mResId, parse(response));
                    deliver(call, new Runnable() {
                        @Override
                        public void run() {
                            mLogger.onTaskSuccess(mResId, o);
                        }
                    });
                } catch (Exception e) {
                    // Exceptions from parse or onTaskResponse become onTaskError, with the
                    // exception's toString as the message.
                    deliverError(call, e.toString());
                } finally {
                    // Closing in finally releases the response on every path, including the early
                    // return for a bad status.
                    response.close();
                }
            }
        });
    }

    /**
     * Stops the okhttp call and, through the isCanceled check in deliver, also suppresses
     * callbacks already posted to the main thread.
     */
    public void cancel() {
        if (mCall != null) {
            mCall.cancel();
        }
    }

    /**
     * 取消所有标记为tag的请求
     */
    public static void cancelAll(Object tag) {
        // Both queued and running calls are scanned, because a matching call may be in either
        // list. tag must not be null, or equals throws.
        for (Call call : sClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : sClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    /**
     * Called from the worker thread while the body is read. Each value is posted to the main
     * thread on its own, and posts run in order. It uses mCall, so it applies only after execute.
     */
    protected void deliverProgress(final float progress) {
        deliver(mCall, new Runnable() {
            @Override
            public void run() {
                mLogger.onTaskProgress(mResId, progress);
            }
        });
    }

    private void deliverError(Call call, final String msg) {
        deliver(call, new Runnable() {
            @Override
            public void run() {
                mLogger.onTaskError(mResId, new VolleyError(msg));
            }
        });
    }

    /**
     * Returning when mLogger is null is what lets every runnable call mLogger without a check. The
     * cancel test runs on the main thread when the runnable runs, so a cancel made after posting
     * still suppresses it. A null call skips the test.
     */
    private void deliver(final Call call, final Runnable r) {
        if (mLogger == null) {
            return;
        }
        sDelivery.post(new Runnable() {
            @Override
            public void run() {
                if (call == null || !call.isCanceled()) {
                    r.run();
                }
            }
        });
    }
}
