/*
 * Gives typed access to the views of one grid cell. Each getter looks its view up by id through
 * ViewHolderEx.getView and casts it to the widget type its caller works with.
 */
package com.ixtetix.app.adapter.viewholder.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtetix.app.R;

import lib.self.adapter.ViewHolderEx;
import lib.self.network.image.NetworkImageView;

/**
 * One cell of me_grid_item (MeItemAdapter, MyCenterItemAdapter): icon, name, tip icon, red dot, hot-sale tip.
 */
public class MeViewHolder extends ViewHolderEx {

    public MeViewHolder(View convertView) {
        super(convertView);
    }

    public NetworkImageView getIvIcon() {
        return (NetworkImageView) getView(R.id.me_grid_item_iv_icon);
    }

    public TextView getTvName() {
        return (TextView) getView(R.id.me_grid_item_tv_name);
    }

    public ImageView getIvTip() {
        return (ImageView) getView(R.id.me_grid_item_iv_tip);
    }

    public View getRedDot() {
        return getView(R.id.me_grid_item_red_dot);
    }

    /**
     * Cast to NetworkImageView, so the view under this id must be one; a plain ImageView there
     * would throw ClassCastException when this getter is called.
     */
    public NetworkImageView getBaoKuanTip() {
        return (NetworkImageView) getView(R.id.me_grid_item_iv_baokuan_tip);
    }
}
