/*
 * Typed accessors for an interactive-square row, used by InteractiveSquareAdapter to fill the
 * cover, status badge, title, anchor name and view count.
 */
package com.ixtetix.app.adapter.viewholder.live;

import android.view.View;
import android.widget.TextView;

import com.ixtetix.app.R;

import lib.self.adapter.ViewHolderEx;
import lib.self.network.image.NetworkImageView;

/**
 * Unlike most holders here, each getter looks its view up with findViewById and casts it, always
 * by an id from interactive_square_item.
 */
public class InteractiveSquareViewHolder extends ViewHolderEx {
    public InteractiveSquareViewHolder(View convertView) {
        super(convertView);
    }

    public NetworkImageView getIvCover() {
        return (NetworkImageView) findViewById(R.id.interactive_square_item_iv_cover);
    }

    public TextView getTvStatus() {
        return (TextView) findViewById(R.id.interactive_square_item_tv_status);
    }

    public TextView getTvTitle() {
        return (TextView) findViewById(R.id.interactive_square_item_tv_title);
    }

    public TextView getTvName() {
        return (TextView) findViewById(R.id.interactive_square_item_tv_name);
    }

    public TextView getTvPopularity() {
        return (TextView) findViewById(R.id.interactive_square_item_tv_popularity);
    }
}
