/*
 * Builds one Glide request for an ImageView and loads it into that view. The request gets the
 * placeholder, a transform chosen by the renderer's class, and the cache policy. It also gets a
 * per-url signature taken from a static map shared by every provider. clearFromCache only changes
 * that signature, so the next load of the url misses Glide's old entries. The request's listener
 * reports success, with the drawable's intrinsic size, or failure to the provider's listener when
 * one is set.
 */
package lib.self.network.image.provider;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.ObjectKey;

import java.security.MessageDigest;

import lib.self.network.image.ImageInfo;
import lib.self.network.image.renderer.BaseRenderer;
import lib.self.network.image.renderer.BlurRenderer;
import lib.self.network.image.renderer.CircleRenderer;
import lib.self.network.image.renderer.CornerRenderer;
import lib.self.network.image.renderer.PhotoRenderer;
import lib.self.util.bmp.BmpUtil;

/**
 * Loads through Glide. URLs may be http(s), "file://" URIs or plain file paths. cacheStrategy is
 * one of the NetworkImageView.KCache* values.
 */
public class GlideProvider extends BaseProvider {

    /**
     * The default strategy, which leaves Glide's memory and disk caching as they are.
     */
    public static final int KCacheAll = 0;
    public static final int KCacheNone = 1;

    /**
     * Bumped by clearFromCache so a url loads fresh from then on.
     */
    private static final java.util.Map<String, Long> sVersions = new java.util.HashMap<>();

    public GlideProvider(Context context, ImageView iv) {
        super(context, iv);
    }

    @Override
    public void load(String url, int placeholderRes, BaseRenderer renderer, int cacheStrategy) {
        RequestBuilder<Drawable> rb = Glide.with(getContext()).load(url);
        if (placeholderRes != 0) {
            // The same resource is used as the error image, so a failed load leaves the
            // placeholder showing.
            rb = rb.placeholder(placeholderRes).error(placeholderRes);
        }
        // The chain checks classes, so subclasses of CircleRenderer (AvatarRenderer,
        // RemoteSVGRenderer) take this circle branch. A null or other renderer adds no transform.
        if (renderer instanceof CircleRenderer) {
            rb = rb.transform(new CircleCrop());
        } else if (renderer instanceof CornerRenderer) {
            // A radius of 0 or less is raised to 1, because Glide's RoundedCorners rejects a
            // radius below 1. For example, new CornerRenderer(0) rounds the corners by 1 px.
            rb = rb.transform(new CenterCrop(), new RoundedCorners(Math.max(1, ((CornerRenderer) renderer).getRadius())));
        } else if (renderer instanceof BlurRenderer) {
            rb = rb.transform(new BlurTransformation(((BlurRenderer) renderer).getRadius()));
        } else if (renderer instanceof PhotoRenderer) {
            rb = rb.fitCenter();
        }
        if (cacheStrategy == KCacheNone) {
            // Skips both the disk and the memory cache, so every load fetches the url again.
            rb = rb.diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
        }
        Long version;
        // The map is static and shared by all providers, so reads and writes lock on it.
        synchronized (sVersions) {
            version = sVersions.get(url);
        }
        if (version != null) {
            // A different signature gives a different cache key, so entries cached before the last
            // clearFromCache for this url are not reused.
            rb = rb.signature(new ObjectKey(version));
        }
        rb.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // The listener is optional, so a null listener gets no callback.
                if (mListener != null) {
                    mListener.onFailure();
                }
                // Returning false lets Glide go on and show the error drawable in the view.
                return false;
            }

            @Override
            public boolean onResourceReady(final Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (mListener != null) {
                    mListener.onImageSet(new ImageInfo() {
                        @Override
                        public int getWidth() {
                            return resource.getIntrinsicWidth();
                        }

                        @Override
                        public int getHeight() {
                            return resource.getIntrinsicHeight();
                        }
                    });
                }
                // Returning false lets Glide set the drawable into the view itself.
                return false;
            }
        }).into(getIv());
    }

    /**
     * Later loads of url skip what Glide cached for it before.
     */
    @Override
    public void clearFromCache(String url) {
        synchronized (sVersions) {
            // The current time serves as the new version, so each call gives the url a key unlike
            // any earlier one.
            sVersions.put(url, System.currentTimeMillis());
        }
    }

    private static class BlurTransformation extends BitmapTransformation {
        private final int mRadius;

        BlurTransformation(int radius) {
            mRadius = radius;
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            // Blurs the whole bitmap at its own size; outWidth and outHeight are not used.
            return BmpUtil.fastBlur(toTransform, mRadius);
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            // The radius is part of the disk cache key, so blurs with different radii are cached
            // apart.
            messageDigest.update(("blur" + mRadius).getBytes());
        }

        @Override
        public boolean equals(Object o) {
            // equals and hashCode both depend on the radius alone, so Glide treats two blurs with
            // the same radius as the same transform when it caches.
            return o instanceof BlurTransformation && ((BlurTransformation) o).mRadius == mRadius;
        }

        @Override
        public int hashCode() {
            return ("blur" + mRadius).hashCode();
        }
    }
}
