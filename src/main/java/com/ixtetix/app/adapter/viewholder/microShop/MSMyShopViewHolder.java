/*
 * Looks up by id the widgets of a shop entry row: name and loan requirement labels, edit, delete
 * and share labels, a time label and an avatar typed as the library's NetworkImageView.
 */
package com.ixtetix.app.adapter.viewholder.microShop;

import android.view.View;
import android.widget.TextView;

import com.ixtetix.app.R;

import lib.self.adapter.ViewHolderEx;
import lib.self.network.image.NetworkImageView;

public class MSMyShopViewHolder extends ViewHolderEx {

    public MSMyShopViewHolder(View baseView) {
        super(baseView);
    }

    public TextView getName() {
        return getView(R.id.ms_my_shop_tv_name);
    }

    public TextView getLoanRequire() {
        return getView(R.id.ms_my_shop_tv_loan_require);
    }

    public TextView getTvEdit() {
        return getView(R.id.ms_my_shop_tv_edit);
    }

    public TextView getTvDelete() {
        return getView(R.id.ms_my_shop_tv_delete);
    }

    /**
     * The widget under ms_my_shop_avatar must be a NetworkImageView, since this getter's return
     * type fixes what getView yields.
     */
    public NetworkImageView getAvatar() {
        return getView(R.id.ms_my_shop_avatar);
    }

    public TextView getTvShare() {
        return getView(R.id.ms_my_shop_tv_share);
    }

    public TextView getTvTime() {
        return getView(R.id.ms_my_shop_tv_time);
    }
}
