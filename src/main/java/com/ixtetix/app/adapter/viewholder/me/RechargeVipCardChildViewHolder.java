/*
 * Typed lookups for one member card shown inside a group's list. Each getter fetches its child by
 * id through ViewHolderEx.getView and casts it to the widget type, covering the card's texts, its
 * icon, a gift block and a choice marker.
 */
package com.ixtetix.app.adapter.viewholder.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtetix.app.R;

import lib.self.adapter.ViewHolderEx;
import lib.self.network.image.NetworkImageView;

/**
 * One member card of a group (RechargeVipChildAdapter).
 */
public class RechargeVipCardChildViewHolder extends ViewHolderEx {

    public RechargeVipCardChildViewHolder(View convertView) {
        super(convertView);
    }

    public TextView getTvTitle() {
        return (TextView) getView(R.id.recharge_vip_child_tv_title);
    }

    public TextView getTvName() {
        return (TextView) getView(R.id.recharge_vip_child_tv_name);
    }

    public TextView getTvDesc() {
        return (TextView) getView(R.id.recharge_vip_child_tv_desc);
    }

    public TextView getTvPrice() {
        return (TextView) getView(R.id.recharge_vip_child_tv_price);
    }

    public NetworkImageView getIvIcon() {
        return (NetworkImageView) getView(R.id.recharge_vip_child_iv_icon);
    }

    public TextView getTvSave() {
        return (TextView) getView(R.id.recharge_vip_child_tv_save);
    }

    public TextView getTvCollocationInfo() {
        return (TextView) getView(R.id.recharge_vip_child_tv_collocation_info);
    }

    /**
     * The gift container is returned uncast as a plain View, while its icon and its description
     * each have their own getter below.
     */
    public View getViewGift() {
        return getView(R.id.recharge_vip_child_layout_gift);
    }

    /**
     * Cast to NetworkImageView so the gift image can be loaded from a URL; a different widget
     * under this id would throw ClassCastException.
     */
    public NetworkImageView getIvGift() {
        return (NetworkImageView) getView(R.id.recharge_vip_child_iv_gift);
    }

    public TextView getTvGiftDesc() {
        return (TextView) getView(R.id.recharge_vip_child_tv_gift_desc);
    }

    public TextView getTvExplain() {
        return (TextView) getView(R.id.recharge_vip_child_tv_explain);
    }

    /**
     * The choice marker only has to be an ImageView, unlike the two image getters above, which
     * need NetworkImageView.
     */
    public ImageView getIvChoice() {
        return (ImageView) getView(R.id.recharge_vip_child_iv_choice);
    }
}
