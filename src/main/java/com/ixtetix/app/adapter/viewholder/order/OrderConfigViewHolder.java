/*
 * Typed lookups for one order configuration row: icon, title, content and status, each fetched by
 * id through ViewHolderEx.getView.
 */
package com.ixtetix.app.adapter.viewholder.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtetix.app.R;

import lib.self.adapter.ViewHolderEx;

public class OrderConfigViewHolder extends ViewHolderEx {

    public OrderConfigViewHolder(View baseView) {
        super(baseView);
    }

    /**
     * No explicit cast here: getView's result is taken directly as the declared return type, so a
     * mismatched view in the layout still fails with ClassCastException at this call.
     */
    public ImageView getIvIcon() {
        return getView(R.id.order_config_item_iv_icon);
    }

    public TextView getTvTitle() {
        return getView(R.id.order_config_item_tv_title);
    }

    public TextView getTvContent() {
        return getView(R.id.order_config_item_tv_content);
    }

    public TextView getTvStatus() {
        return getView(R.id.order_config_item_tv_status);
    }
}
