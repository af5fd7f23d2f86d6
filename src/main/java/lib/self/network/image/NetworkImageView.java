package lib.self.network.image;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

import lib.self.network.image.provider.BaseProvider;
import lib.self.network.image.provider.GlideProvider;
import lib.self.network.image.renderer.BaseRenderer;
import lib.self.utils.TextUtil;

/**
 * ImageView that loads its image from a URL ("http(s)://", "file://" or a file path), showing
 * a placeholder meanwhile and when the load fails; a renderer shapes the image.
 */
public class NetworkImageView extends AppCompatImageView {

    private BaseProvider mProvider;

    private BaseRenderer mRenderer;

    public NetworkImageView(Context context) {
        super(context);
    }

    public NetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NetworkImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private BaseProvider getProvider() {
        if (mProvider == null) {
            mProvider = new GlideProvider(getContext(), this);
        }
        return mProvider;
    }

    public void load(String url) {
        load(url, 0);
    }

    public void load(String url, int placeholderRes) {
        load(url, placeholderRes, mRenderer);
    }

    /**
     * The renderer of later loads that name none.
     */
    public void setRenderer(BaseRenderer renderer) {
        mRenderer = renderer;
    }

    /**
     * An empty url shows the placeholder only, and drops a load still under way for an earlier url.
     */
    public void load(String url, int placeholderRes, BaseRenderer renderer) {
        if (TextUtil.isEmpty(url)) {
            Glide.with(getContext().getApplicationContext()).clear(this);
            if (placeholderRes != 0) {
                setImageResource(placeholderRes);
            } else {
                setImageDrawable(null);
            }
            return;
        }
        getProvider().load(url, placeholderRes, renderer, GlideProvider.KCacheAll);
    }

    public void setListener(NetworkImageListener listener) {
        getProvider().setListener(listener);
    }

    public void clearFromCache(String url) {
        getProvider().clearFromCache(url);
    }
}
