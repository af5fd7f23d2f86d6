/*
 * Loads images with Glide in three ways: the image picker's local files resized and cropped into
 * an ImageView, remote urls into an ImageView with placeholder and error drawables, and remote
 * urls set as any view's background through a custom target.
 */
package com.ixtetix.app.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

/**
 * Glide for the image picker (local files) and for the app's own loads: an image into an
 * ImageView, or a picture as a view's background.
 */
public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // The picker passes local paths, so the path is wrapped in a File; the image is scaled to
        // the requested size and center-cropped.
        Glide.with(activity).load(new File(path)).override(width, height).centerCrop().into(imageView);
    }

    @Override
    public void clearMemoryCache() {
    }

    public void loadImageView(Context context, String url, ImageView imageView, @DrawableRes int placeholder, @DrawableRes int error) {
        Glide.with(context).load(url).placeholder(placeholder).error(error).into(imageView);
    }

    public void loadImageBackground(Context context, String url, View view) {
        // A custom target is used because into(ImageView) would set the image content, not the
        // background; failures and clears leave the current background as it is.
        Glide.with(context).load(url).into(new CustomViewTarget<View, Drawable>(view) {
            @Override
            protected void onResourceCleared(Drawable placeholder) {
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
            }

            @Override
            public void onResourceReady(@NonNull Drawable resource, Transition<? super Drawable> transition) {
                getView().setBackground(resource);
            }
        });
    }
}
