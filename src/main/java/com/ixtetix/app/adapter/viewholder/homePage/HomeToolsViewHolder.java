/*
 * Accessors for one helper-tool tile. HomeHelperAdapter uses them to set the tile root, image,
 * title and description, each found by id and cast.
 */
package com.ixtetix.app.adapter.viewholder.homePage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtetix.app.R;

import lib.self.adapter.ViewHolderEx;

/**
 * One helper tool of home_helpers_item (HomeHelperAdapter): image, title, description.
 */
public class HomeToolsViewHolder extends ViewHolderEx {

    public HomeToolsViewHolder(View convertView) {
        super(convertView);
    }

    /**
     * The tile's root as a plain View, a target for a whole-tile click.
     */
    public View getToolsItem() {
        return getView(R.id.home_tools_item);
    }

    public ImageView getHomeToolsIv() {
        return (ImageView) getView(R.id.home_tools_iv);
    }

    public TextView getHomeToolsTvTitle() {
        return (TextView) getView(R.id.home_tools_tv_title);
    }

    public TextView getHomeToolsTvDesc() {
        return (TextView) getView(R.id.home_tools_tv_desc);
    }
}
