/*
 * Exposes four labels of a coin record row, title, time, symbol and amount, each looked up by a
 * my_coin_item_ ID through getView and cast to TextView; symbol and amount are separate views.
 */
package com.ixtetix.app.adapter.viewholder.action;

import android.view.View;
import android.widget.TextView;

import com.ixtetix.app.R;

import lib.self.adapter.ViewHolderEx;

public class MyCoinViewHolder extends ViewHolderEx {
    public MyCoinViewHolder(View baseView) {
        super(baseView);
    }
    public TextView getTvTitle() {
        return (TextView) getView(R.id.my_coin_item_tv_title);
    }
    public TextView getTvTime() {
        return (TextView) getView(R.id.my_coin_item_tv_time);
    }
    public TextView getTvSymbol() {
        return (TextView) getView(R.id.my_coin_item_tv_symbol);
    }
    public TextView getTvAmount() {
        return (TextView) getView(R.id.my_coin_item_tv_amount);
    }
}
