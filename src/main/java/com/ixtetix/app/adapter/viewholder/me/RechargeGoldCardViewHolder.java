/*
 * Typed lookups for a gold-card row. Each getter fetches one child view by id through
 * ViewHolderEx.getView and casts it, so any id a caller asks for must sit on a view of the
 * matching type in the row's layout. Most getters return TextView; the icon is a NetworkImageView
 * and the choice marker an ImageView.
 */
package com.ixtetix.app.adapter.viewholder.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtetix.app.R;

import lib.self.adapter.ViewHolderEx;
import lib.self.network.image.NetworkImageView;

/**
 * A gold-card group or add-on child row (RechargeGoldAdapter).
 */
public class RechargeGoldCardViewHolder extends ViewHolderEx {

    /**
     * Pass the row's inflated root view; every getter below searches beneath it.
     */
    public RechargeGoldCardViewHolder(View convertView) {
        super(convertView);
    }

    public TextView getTvTitle() {
        return (TextView) getView(R.id.recharge_gold_item_tv_title);
    }

    public TextView getTvName() {
        return (TextView) getView(R.id.recharge_gold_item_tv_name);
    }

    public TextView getTvGoldDesc() {
        return (TextView) getView(R.id.recharge_gold_item_tv_desc);
    }

    public TextView getTvGoldPrice() {
        return (TextView) getView(R.id.recharge_gold_item_tv_price);
    }

    /**
     * Cast to NetworkImageView, whose load method takes an image URL; an ordinary ImageView under
     * this id would fail the cast.
     */
    public NetworkImageView getIvGoldIcon() {
        return (NetworkImageView) getView(R.id.recharge_gold_item_iv_icon);
    }

    public TextView getTvGoldSave() {
        return (TextView) getView(R.id.recharge_gold_item_tv_save);
    }

    public TextView getTvOriginalPrice() {
        return (TextView) getView(R.id.recharge_gold_item_tv_original_price);
    }

    public TextView getTvRmb() {
        return (TextView) getView(R.id.recharge_gold_item_tv_rmb);
    }

    /**
     * Only a plain ImageView is required here, so any ImageView subclass in the layout also passes
     * the cast.
     */
    public ImageView getIvGoldChoice() {
        return (ImageView) getView(R.id.recharge_gold_item_iv_choice);
    }
}
