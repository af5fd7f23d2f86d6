/*
 * Accessors for one order entry tile. HomeOrderEntryAdapter uses them to set the tile's root view,
 * main image, corner icon, label and unread count, each fetched by id and cast.
 */
package com.ixtetix.app.adapter.viewholder.homePage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtetix.app.R;

import lib.self.adapter.ViewHolderEx;

/**
 * One order entry of home_order_entry_item (HomeOrderEntryAdapter): image, corner icon, title, unread count.
 */
public class HomeOrderViewHolder extends ViewHolderEx {

    public HomeOrderViewHolder(View convertView) {
        super(convertView);
    }

    /**
     * The tile's root view, returned uncast so the adapter can attach a click listener to the
     * whole tile.
     */
    public View getOrderItem() {
        return getView(R.id.home_order_item);
    }

    public ImageView getOrdersIv() {
        return (ImageView) getView(R.id.home_order_iv);
    }

    public ImageView getOrdersIvIcon() {
        return (ImageView) getView(R.id.home_order_iv_icon);
    }

    public TextView getOrderTvContent() {
        return (TextView) getView(R.id.home_order_tv_content);
    }

    /**
     * The unread count is text, so the adapter formats and shows or hides it.
     */
    public TextView getOrderTvNum() {
        return (TextView) getView(R.id.home_order_tv_num);
    }
}
