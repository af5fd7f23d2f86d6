// Stand-in for okhttputils (com.zhy.http.okhttp.OkHttpUtils, not served): request builders on okhttp3, with
// callbacks delivered on the Android main thread.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFileBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.IOException;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public class OkHttpUtils {

    private static volatile OkHttpUtils sInstance;
    private final OkHttpClient mClient;
    private final Handler mDelivery = new Handler(Looper.getMainLooper());
    /** Calls whose answer is posted to the main thread but not handed over yet: cancelTag reaches them too. */
    private final Set<Call> mPending = ConcurrentHashMap.newKeySet();

    private OkHttpUtils(OkHttpClient client) {
        mClient = client == null ? new OkHttpClient() : client;
    }

    /** Sets the shared client; only the first call (or first getInstance) takes effect. */
    public static OkHttpUtils initClient(OkHttpClient client) {
        if (sInstance == null) {
            synchronized (OkHttpUtils.class) {
                if (sInstance == null) {
                    sInstance = new OkHttpUtils(client);
                }
            }
        }
        return sInstance;
    }

    public static OkHttpUtils getInstance() {
        return initClient(null);
    }

    public OkHttpClient getOkHttpClient() {
        return mClient;
    }

    public Handler getDelivery() {
        return mDelivery;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public static PostFileBuilder postFile() {
        return new PostFileBuilder();
    }

    /** Runs the call asynchronously; parsing happens on okhttp's thread, results on the main thread. */
    public void execute(final RequestCall requestCall, Callback callback) {
        final Callback cb = callback == null ? Callback.CALLBACK_DEFAULT : callback;
        final int id = requestCall.getOkHttpRequest().getId();
        requestCall.getCall().enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFail(call, e, cb, id);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (call.isCanceled()) {
                        sendFail(call, new IOException("Canceled!"), cb, id);
                    } else if (!cb.validateReponse(response, id)) {
                        sendFail(call, new IOException("request failed, response's code is : " + response.code()), cb, id);
                    } else {
                        sendSuccess(call, cb.parseNetworkResponse(response, id), cb, id);
                    }
                } catch (Exception e) {
                    sendFail(call, e, cb, id);
                } finally {
                    if (response.body() != null) {
                        response.body().close();
                    }
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void sendSuccess(final Call call, final Object obj, final Callback cb, final int id) {
        mPending.add(call);
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                mPending.remove(call);
                // Cancellation is checked again at delivery, so a call cancelled after parsing
                // gets onError instead of onResponse; the library's delivery hands the parsed
                // result over without this check.
                if (call.isCanceled()) {
                    cb.onError(call, new IOException("Canceled!"), id);
                } else {
                    cb.onResponse(obj, id);
                }
                cb.onAfter(id);
            }
        });
    }

    private void sendFail(final Call call, final Exception e, final Callback cb, final int id) {
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                cb.onError(call, e, id);
                cb.onAfter(id);
            }
        });
    }

    /** Cancels every queued, running or not yet delivered call whose request carries this tag. */
    public void cancelTag(Object tag) {
        // A null tag returns quietly here; the library calls equals on the tag without a null
        // check, so a null tag throws there.
        if (tag == null) {
            return;
        }
        for (Call call : mClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : mPending) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : mClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
