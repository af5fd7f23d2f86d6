/*
 * Pager adapter that shows one picture per page: it inflates the preview layout and, on each bind,
 * loads the item's path as a local file.
 */
package com.ixtetix.app.imagePreview;

import android.view.View;

import com.ixtetix.app.R;

import lib.self.adapter.PagerAdapterEx;

public class ImagePerviewAdapter extends PagerAdapterEx<ImageData, ImagePreviewViewHolder> {

    @Override
    public int getConvertViewResId() {
        return R.layout.fragment_image_preview;
    }

    @Override
    protected void refreshView(int position, ImagePreviewViewHolder holder) {
        ImageData imageData =   getItem(position);
        holder.getImage().load("file://"+imageData.getString(ImageData.TImageData.path));
    }


    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop every page on notifyDataSetChanged, so all pages are
        // rebuilt from the current data.
        return POSITION_NONE;
    }

    @Override
    protected ImagePreviewViewHolder initViewHolder(View convertView) {
        return new ImagePreviewViewHolder(convertView);
    }
}
