/*
 * Holds one purchasable card row's title text and network-loaded icon, looked up by id with the
 * inherited getView; BuyCardItemAdapter fills both for each item.
 */
package com.ixtetix.app.adapter.viewholder.vip;

import android.view.View;
import android.widget.TextView;

import com.ixtetix.app.R;

import lib.self.adapter.ViewHolderEx;
import lib.self.network.image.NetworkImageView;

public class BuyCardVH extends ViewHolderEx{

	public BuyCardVH(View convertView) {
		super(convertView);
	}
	
	public TextView getBuyCardName () {
		return (TextView) getView(R.id.buy_card_item_name);
	}
	
	public NetworkImageView getBuyCardIcon () {
		return (NetworkImageView) getView(R.id.buy_card_item_icon);
	}

}
