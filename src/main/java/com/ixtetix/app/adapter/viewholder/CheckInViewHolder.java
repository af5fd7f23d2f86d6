/*
 * Exposes the widgets of a check-in row: an image, title, integral, description and a button-like
 * label, each fetched by ID through the inherited findViewById and cast to its type.
 */
package com.ixtetix.app.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.ixtetix.app.R;

import lib.self.adapter.ViewHolderEx;
import lib.self.network.image.NetworkImageView;

public class CheckInViewHolder extends ViewHolderEx {
    public CheckInViewHolder(View convertView) {
        super(convertView);
    }

    public NetworkImageView getNvImg() {
        return (NetworkImageView) findViewById(R.id.check_in_item_nv_image);
    }

    public TextView getTvTitle() {
        return (TextView) findViewById(R.id.check_in_item_tv_title);
    }

    public TextView getTvIntegral() {
        return (TextView) findViewById(R.id.check_in_item_tv_integral);
    }

    public TextView getTvDescription() {
        return (TextView) findViewById(R.id.check_in_item_tv_description);
    }

    public TextView getTvBtn() {
        return (TextView) findViewById(R.id.check_in_item_tv_btn);
    }

    /**
     * Returned as a plain View with no cast, so the finished marker may be any view type in the
     * layout.
     */
    public View getViewFinished() {
        return findViewById(R.id.check_in_item_view_finished);
    }
}
