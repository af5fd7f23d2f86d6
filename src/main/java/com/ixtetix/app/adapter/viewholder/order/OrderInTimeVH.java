/*
 * Resolves an order name label plus user name, phone and top views by reusing ids from other rows:
 * order_name as in OrderViewHolder, and the ms_customer_item_ and customer_iv_top ids as in
 * MSCustomerViewHolder.
 */
package com.ixtetix.app.adapter.viewholder.order;

import android.view.View;
import android.widget.TextView;

import com.ixtetix.app.R;

import lib.self.adapter.ViewHolderEx;

public class OrderInTimeVH extends ViewHolderEx {

    public OrderInTimeVH(View baseView) {
        super(baseView);
    }

    public TextView getTvName() {
        return getView(R.id.order_name);
    }

    public TextView getTvUerName(){
        return getView(R.id.ms_customer_item_tv_name);
    }

    public TextView getTvPhone(){
        return getView(R.id.ms_customer_item_tv_call);
    }


    public View getTop() {
        return getView(R.id.customer_iv_top);
    }
}
