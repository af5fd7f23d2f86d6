/*
 * Base for image loaders tied to one Context and one ImageView, both given at construction. A
 * subclass implements load from a URL, a placeholder resource, a renderer and an int cache
 * strategy. It reaches the view and context through the protected getters and reports results
 * through mListener. Clearing the cache does nothing unless overridden.
 */
package lib.self.network.image.provider;

import android.content.Context;
import android.widget.ImageView;

import lib.self.network.image.NetworkImageListener;
import lib.self.network.image.renderer.BaseRenderer;

public abstract class BaseProvider {

    /**
     * Stays null until setListener is called, so code that notifies it has to check for null
     * first.
     */
    protected NetworkImageListener mListener;

    private Context mContext;

    private ImageView mIv;

    public BaseProvider(Context context, ImageView iv) {
        mContext = context;
        mIv = iv;
    }

    protected Context getContext() {
        return mContext;
    }

    protected ImageView getIv() {
        return mIv;
    }

    public void setListener(NetworkImageListener listener) {
        mListener = listener;
    }

    public abstract void load(
            String url,
            int placeholderRes,
            BaseRenderer renderer,
            int cacheStrategy
    );

    /**
     * 清除网络图片缓存
     * @param url String 图片链接
     */
    public void clearFromCache(String url) {}
}
