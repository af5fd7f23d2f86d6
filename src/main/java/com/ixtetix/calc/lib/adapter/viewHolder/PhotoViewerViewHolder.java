/*
 * Wraps one page of the photo viewer and exposes its NetworkPhotoView, fetched by id, for an
 * adapter to bind.
 */
package com.ixtetix.calc.lib.adapter.viewHolder;

import android.view.View;

import com.ixtetix.calc.lib.R;

import lib.self.adapter.ViewHolderEx;
import lib.self.view.photoViewer.NetworkPhotoView;

public class PhotoViewerViewHolder extends ViewHolderEx {

	public PhotoViewerViewHolder(View baseView) {
		super(baseView);
	}

	public NetworkPhotoView getIv() {
		return getView(R.id.photo_viewer_iv);
	}

}
