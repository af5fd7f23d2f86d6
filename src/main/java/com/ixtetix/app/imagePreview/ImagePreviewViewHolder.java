/*
 * Holder for one preview page; getImage looks up the zoomable photo view by id each time it is
 * called.
 */
package com.ixtetix.app.imagePreview;

import android.view.View;

import com.ixtetix.app.R;

import lib.self.adapter.ViewHolderEx;
import lib.self.view.photoViewer.NetworkPhotoView;

public class ImagePreviewViewHolder extends ViewHolderEx{
    public ImagePreviewViewHolder(View view) {
        super(view);
    }


    public NetworkPhotoView getImage(){

      return   (NetworkPhotoView) findViewById(R.id.fragment_image_preview_iv_image);
    }
}
