/*
 * Pager adapter that treats each item as an image URI string and shows it in the page's image
 * view.
 */
package com.ixtetix.calc.lib.adapter;

import android.net.Uri;
import android.view.View;

import com.ixtetix.calc.lib.R;
import com.ixtetix.calc.lib.adapter.viewHolder.PhotoViewerViewHolder;

import lib.self.adapter.PagerAdapterEx;

public class PhotoViewerAdapter extends PagerAdapterEx<String, PhotoViewerViewHolder> {
    @Override
    public int getConvertViewResId() {
        return R.layout.photo_viewer_item;
    }

    @Override
    protected void refreshView(int position, PhotoViewerViewHolder vh) {
        // Uri.parse does not check the string, so a bad path fails only when the image is loaded.
        vh.getIv().setImageURI(Uri.parse(getItem(position)));
    }

    @Override
    protected PhotoViewerViewHolder initViewHolder(View convertView) {
        return new PhotoViewerViewHolder(convertView);
    }
}
