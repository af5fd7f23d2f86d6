/*
 * Bridges an okhttp call to a NetworkListener. On the worker thread the body text is handed to
 * onNetworkResponse for parsing. The parsed object, any error and progress are then delivered to
 * onNetworkSuccess, onNetworkError and onNetworkProgress on the delivery handler's thread. Every
 * step first reads the builder's listener and does nothing when it is null. The builder's id, not
 * okhttp's id argument, is what the listener receives.
 */
package lib.network.provider.ok.callback;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.Callback;

import lib.network.bean.NetworkListener;
import lib.network.bean.NetworkResponse;
import lib.network.error.ConnectionNetError;
import lib.network.error.NetError;
import lib.network.error.ParseNetError;
import lib.network.provider.IRequestBuilder;
import okhttp3.Call;
import okhttp3.Response;

/**
 * 把返回文本交给{@link NetworkListener#onNetworkResponse}(子线程)解析, 结果或异常在主线程回调.
 * 已取消的请求不再回调
 */
public class ObjectCallback extends Callback<Object> {

    private final IRequestBuilder mBuilder;
    private final Handler mDelivery;
    /**
     * HTTP status of the last response, stored before parsing so that a ParseNetError raised
     * during parse can carry it.
     */
    private int mCode;

    public ObjectCallback(IRequestBuilder builder, Handler delivery) {
        mBuilder = builder;
        mDelivery = delivery;
    }

    @Override
    public Object parseNetworkResponse(Response response, int id) throws Exception {
        mCode = response.code();
        return parse(new NetworkResponse(response.body().string()));
    }

    /**
     * 子线程: 交给监听解析, 解析中的异常转为{@link ParseNetError}
     */
    protected Object parse(NetworkResponse nr) throws NetError {
        NetworkListener lsn = mBuilder.listener();
        // With no listener there is nobody to parse, so the result is null and onResponse later
        // returns early as well.
        if (lsn == null) {
            return null;
        }
        try {
            return lsn.onNetworkResponse(mBuilder.id(), nr);
        } catch (RuntimeException e) {
            throw new ParseNetError(mCode, e.toString());
        }
    }

    @Override
    public void onResponse(final Object response, int id) {
        final NetworkListener lsn = mBuilder.listener();
        if (lsn == null) {
            return;
        }
        deliver(new Runnable() {
            @Override
            public void run() {
                lsn.onNetworkSuccess(mBuilder.id(), response);
            }
        });
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        final NetworkListener lsn = mBuilder.listener();
        // A cancelled call reports nothing, so a cancelled request never reaches onNetworkError.
        if (lsn == null || (call != null && call.isCanceled())) {
            return;
        }
        // A NetError, such as the ParseNetError thrown by parse, is kept as it is. Any other
        // exception, for example an IOException, becomes a ConnectionNetError with the same
        // message.
        final NetError err = e instanceof NetError ? (NetError) e : new ConnectionNetError(e.getMessage());
        deliver(new Runnable() {
            @Override
            public void run() {
                lsn.onNetworkError(mBuilder.id(), err);
            }
        });
    }

    /**
     * @param progress 0-1, 回调时换算为百分比
     */
    @Override
    public void inProgress(final float progress, final long total, int id) {
        final NetworkListener lsn = mBuilder.listener();
        if (lsn == null) {
            return;
        }
        deliver(new Runnable() {
            @Override
            public void run() {
                // The 0 to 1 fraction is scaled to a percentage here, so 0.42f arrives as 42.
                lsn.onNetworkProgress(mBuilder.id(), progress * 100, total);
            }
        });
    }

    private void deliver(Runnable r) {
        // When the caller is already on the delivery looper the runnable runs at once instead of
        // waiting behind other queued messages; otherwise it is posted.
        if (Looper.myLooper() == mDelivery.getLooper()) {
            r.run();
        } else {
            mDelivery.post(r);
        }
    }
}
