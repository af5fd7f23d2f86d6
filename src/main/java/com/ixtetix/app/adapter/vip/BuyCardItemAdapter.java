/*
 * Binds BuyCardItem beans to item_buy_card rows through BuyCardVH, loading each item's img URL
 * into the icon and putting its title into the name.
 */
package com.ixtetix.app.adapter.vip;

import android.view.View;

import com.ixtetix.app.R;
import com.ixtetix.app.adapter.viewholder.vip.BuyCardVH;
import com.ixtetix.app.bean.vip.BuyCardItem;
import com.ixtetix.calc.lib.adapter.BaseAdapter;

public class BuyCardItemAdapter extends BaseAdapter<BuyCardItem, BuyCardVH>{

	@Override
	public int getConvertViewResId() {
		return R.layout.item_buy_card;
	}

	@Override
	protected void refreshView(int position, BuyCardVH holder) {
		BuyCardItem item = getItem(position);
		// Only the URL is passed here; unlike the load calls in NormalVIPAdapter, no fallback
		// resource is given.
		holder.getBuyCardIcon().load(item.getString(BuyCardItem.TBuyCardItem.img));
		holder.getBuyCardName().setText(item.getString(BuyCardItem.TBuyCardItem.title));
	}

	@Override
	protected BuyCardVH initViewHolder(View convertView) {
		return new BuyCardVH(convertView);
	}

}
