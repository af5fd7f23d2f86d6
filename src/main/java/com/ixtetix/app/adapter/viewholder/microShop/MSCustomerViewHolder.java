/*
 * Gives a customer list row's name, call, product name, content, time and source labels and its
 * top marker, each by layout id through the inherited getView. The name, call and top ids are also
 * read by OrderInTimeVH, so both holders resolve the same widgets in rows that include them.
 */
package com.ixtetix.app.adapter.viewholder.microShop;

import android.view.View;
import android.widget.TextView;

import com.ixtetix.app.R;

import lib.self.adapter.ViewHolderEx;

public class MSCustomerViewHolder extends ViewHolderEx {

    public MSCustomerViewHolder(View baseView) {
        super(baseView);
    }

    public TextView getTvName() {
        return getView(R.id.ms_customer_item_tv_name);
    }

    public TextView getTvCall() {
        return getView(R.id.ms_customer_item_tv_call);
    }

    public TextView getTvProductName() {
        return getView(R.id.ms_customer_item_tv_product_name);
    }

    public TextView getTvContent() {
        return getView(R.id.ms_customer_item_tv_content);
    }

    public TextView getTvTime() {
        return getView(R.id.ms_customer_item_tv_time);
    }

    public TextView getTvComeFrom() {
        return getView(R.id.ms_customer_item_tv_come_from);
    }

    public View getTop() {
        return getView(R.id.customer_iv_top);
    }
}
