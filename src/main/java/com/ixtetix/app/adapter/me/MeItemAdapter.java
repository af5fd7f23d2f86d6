/*
 * Binds MeItem records into me_grid_item cells, filling name, icon and an optional tip badge from
 * resource ids on each item; AdapterEx wraps each cell with initViewHolder and fills it with
 * refreshView.
 */
package com.ixtetix.app.adapter.me;

import android.view.View;

import com.ixtetix.app.R;
import com.ixtetix.app.adapter.viewholder.me.MeViewHolder;
import com.ixtetix.app.bean.me.MeItem;

import lib.self.adapter.AdapterEx;

public class MeItemAdapter extends AdapterEx<MeItem, MeViewHolder> {
	@Override
	public int getConvertViewResId() {
		return R.layout.me_grid_item;
	}

	@Override
	protected void refreshView(int position, MeViewHolder holder) {
		MeItem item = getItem(position);
		holder.getTvName().setText(item.getString(MeItem.TMeItem.name));
		holder.getIvIcon().setImageResource(item.getInt(MeItem.TMeItem.icon_resId));
		// A tip_resId of 0 means no badge, and the else branch hides it so a recycled cell does
		// not keep an earlier item's badge.
		if (item.getInt(MeItem.TMeItem.tip_resId) != 0) {
			holder.getIvTip().setImageResource(item.getInt(MeItem.TMeItem.tip_resId));
			showView(holder.getIvTip());
		} else {
			goneView(holder.getIvTip());
		}
	}

	@Override
	protected MeViewHolder initViewHolder(View view) {
		return new MeViewHolder(view);
	}
}
