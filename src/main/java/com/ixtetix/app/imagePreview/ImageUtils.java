package com.ixtetix.app.imagePreview;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Image loading for the selector grid.
 */
public class ImageUtils {

    /**
     * Shows uri scaled down to a width x height (px) thumbnail, cropped to fill the cell.
     */
    public static void showThumb(ImageView iv, String uri, int width, int height) {
        Glide.with(iv.getContext()).load(uri).override(width, height).centerCrop().into(iv);
    }
}
