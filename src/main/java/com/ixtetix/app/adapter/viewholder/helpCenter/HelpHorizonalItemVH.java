/*
 * Accessors for one help-centre category tab. Unlike the list holders, it extends
 * RecyclerViewHolderEx, so it serves a RecyclerView adapter. Each getter fetches a view by id and
 * casts it.
 */
package com.ixtetix.app.adapter.viewholder.helpCenter;

import android.view.View;
import android.widget.TextView;

import com.ixtetix.app.R;

import lib.self.adapter.recycler.RecyclerViewHolderEx;
import lib.self.network.image.NetworkImageView;

/**
 * A help-centre category tab: icon, title and the selection indicator.
 */
public class HelpHorizonalItemVH extends RecyclerViewHolderEx {
    public HelpHorizonalItemVH(View itemView) {
        super(itemView);
    }

    public TextView getTvTitle() {
        return (TextView) getView(R.id.help_center_horizontal_item_tv_title);
    }

    public NetworkImageView getImageViewIcon() {
        return (NetworkImageView) getView(R.id.help_center_horizontal_item_iv_icon);
    }

    /**
     * The indicator is a plain View that the adapter toggles to mark the selected tab.
     */
    public View getIndicator() {
        return getView(R.id.help_center_horizontal_item_indicator);
    }
}
