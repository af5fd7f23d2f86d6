/*
 * Shows MyVip cards in two layouts chosen by use_status. Status 1 rows inflate
 * normal_vip_item_using and fill icon, name, remaining count, unit, deadline and remaining
 * description. Every other status inflates normal_vip_item and fills icon, name and deadline only.
 * getItemViewType and refreshView test the same status, so each row's getters match the layout it
 * was inflated with.
 */
package com.ixtetix.app.adapter.vip;

import android.view.View;

import com.ixtetix.app.R;
import com.ixtetix.app.adapter.viewholder.vip.NormalVIPViewHolder;
import com.ixtetix.app.bean.vip.MyVip;

import lib.self.adapter.MultiAdapterEx;

public class NormalVIPAdapter extends MultiAdapterEx<MyVip, NormalVIPViewHolder> {

	private final int KUsing = 1;

	public NormalVIPAdapter() {
	}

	@Override
	public int getConvertViewResId(int itemType) {
		if (itemType == KUsing) {
			return R.layout.normal_vip_item_using;
		} else {
			return R.layout.normal_vip_item;
		}
	}

	@Override
	protected NormalVIPViewHolder initViewHolder(View view, int itemType) {
		return new NormalVIPViewHolder(view);
	}

	@Override
	protected void refreshView(int position, NormalVIPViewHolder holder, int itemType) {
		MyVip vip = getItem(position);
		if (vip.getInt(MyVip.TMyVip.use_status) == KUsing) {
			holder.getVipUsingIcon().load(vip.getString(MyVip.TMyVip.card_icon), R.mipmap.app_logo);
			holder.getVipUsingName().setText(vip.getString(MyVip.TMyVip.card_name));
			holder.getVipUsingCount().setText(vip.getString(MyVip.TMyVip.rest_card_num));
			holder.getVipUsingDeadline().setText(vip.getString(MyVip.TMyVip.expiry_date));
			holder.getVipUsingDeadlineDesc().setText(vip.getString(MyVip.TMyVip.expiry_date_desc));
			holder.getVipUsingUnit().setText(vip.getString(MyVip.TMyVip.rest_unit));
			holder.getVipUsingRestDesc().setText(vip.getString(MyVip.TMyVip.rest_card_desc));
		} else {
			holder.getVipIcon().load(vip.getString(MyVip.TMyVip.card_icon), R.mipmap.app_logo);
			holder.getVipName().setText(vip.getString(MyVip.TMyVip.card_name));
			holder.getVipDeadline().setText(vip.getString(MyVip.TMyVip.expiry_date));
			holder.getVipDeadlineDesc().setText(vip.getString(MyVip.TMyVip.expiry_date_desc));
		}
		// Only an exact empty string hides the description; "".equals is false for null, so a null
		// value would still show the view.
		if (!"".equals(vip.getString(MyVip.TMyVip.desc))) {
			this.showView(holder.getVipDesc());
			holder.getVipDesc().setText(vip.getString(MyVip.TMyVip.desc));
		} else {
			this.goneView(holder.getVipDesc());
		}
	}

	@Override
	public int getItemViewType(int position) {
		MyVip memvip = this.getItem(position);
		int memView = memvip.getInt(MyVip.TMyVip.use_status);
		// Status 1 maps to type 1 and every other status to 0, both below the count of 2 returned
		// by getViewTypeCount.
		return (memView == KUsing) ? KUsing : 0;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

}
