/*
 * Looks up the name and phone labels and the check image of an order number item row, each by its
 * order_number_item_ id through the inherited getView, so the row must hold each id as the
 * returned widget type.
 */
package com.ixtetix.app.adapter.viewholder.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtetix.app.R;

import lib.self.adapter.ViewHolderEx;

public class OrderNumberViewHolder extends ViewHolderEx {

    public OrderNumberViewHolder(View baseView) {
        super(baseView);
    }

    public TextView getTvName() {
        return getView(R.id.order_number_item_tv_name);
    }

    public TextView getTvPhone() {
        return getView(R.id.order_number_item_tv_phone);
    }

    public ImageView getIvCheck() {
        return getView(R.id.order_number_item_iv_check);
    }

}
