/*
 * Grid adapter for the picker: each cell shows an 85 by 85 thumbnail of the picture's local file
 * and a mark whose selected state follows the select flag.
 */
package com.ixtetix.app.imagePreview;

import android.view.View;

import com.ixtetix.app.R;

import lib.self.adapter.recycler.MultiRecyclerAdapterEx;

public class ImagesAdapter extends MultiRecyclerAdapterEx<ImageData, ImageItemViewHolder> {

    private ImageItemViewHolder mHolder;

    @Override
    protected void refreshView(int position, ImageItemViewHolder holder, int itemType) {

        ImageData imageData = getItem(position);

        Boolean select = imageData.getBoolean(ImageData.TImageData.select);

        holder.getViewSelect().setSelected(select);


        ImageUtils.showThumb(holder.getIvImage(),"file://"+imageData.getString(ImageData.TImageData.path), 85, 85);

        // Registered on every bind so a tap on the selection area reaches the activity's
        // OnAdapterClickListener with the current position.
        setOnViewClickListener(position, holder.getLayoutSelect());

    }

    @Override
    public int getConvertViewResId(int itemType) {

        return R.layout.image_selector_item;
    }


    @Override
    protected ImageItemViewHolder initViewHolder(View view, int viewType) {

        // mHolder holds only the most recently created holder; each cell still gets its own.
        mHolder=new ImageItemViewHolder(view);

        return mHolder;
    }

    @Override
    protected void onViewClick(int position, View v) {
        super.onViewClick(position, v);
    }
}
