/*
 * Cell holder for the picture grid; each getter looks the child view up by id on every call,
 * returning the thumbnail, the selection mark, and the tappable area around that mark.
 */
package com.ixtetix.app.imagePreview;

import android.view.View;

import com.ixtetix.app.R;

import lib.self.adapter.recycler.RecyclerViewHolderEx;
import lib.self.network.image.NetworkImageView;

public class ImageItemViewHolder extends RecyclerViewHolderEx {

    public ImageItemViewHolder(View itemView) {
        super(itemView);
    }

    public NetworkImageView getIvImage() {
        return (NetworkImageView) findViewById(R.id.image_select_item_iv_image);
    }

    public View getViewSelect() {
        return findViewById(R.id.image_select_item_iv_tag);
    }

    public View getLayoutSelect() {
        return findViewById(R.id.image_select_item_layout_tag);
    }

}
