/*
 * Exposes the single status label of an order call-end row, looked up by the id
 * order_call_end_tv_status through the inherited getView.
 */
package com.ixtetix.app.adapter.viewholder.order;

import android.view.View;
import android.widget.TextView;

import com.ixtetix.app.R;

import lib.self.adapter.ViewHolderEx;

public class OrderCallEndViewHolder extends ViewHolderEx {

    public OrderCallEndViewHolder(View baseView) {
        super(baseView);
    }

    public TextView getTvStatus() {
        return getView(R.id.order_call_end_tv_status);
    }

}
