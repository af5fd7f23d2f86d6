/*
 * Feeds an expandable list of recharge cards: each group is a RechargeCardInfo, and its children
 * are the entries of that group's getVipList. Group and child rows share
 * RechargeGoldCardViewHolder and, as returned here, the same item_recharge_gold_group layout. Both
 * refresh methods show the optional title, description, saving and old-price texts only when they
 * are non-empty and hide them otherwise, and they always set the price, name and icon. They differ
 * in how the choice marker is decided: groups look up their card_type in the MapUtils singleton,
 * while children read their own checked flag.
 */
package com.ixtetix.app.adapter.vip;

import android.graphics.Paint;
import android.view.View;

import com.ixtetix.app.R;
import com.ixtetix.app.adapter.viewholder.me.RechargeGoldCardViewHolder;
import com.ixtetix.app.bean.vip.RechargeCardInfo;

import lib.hd.bean.city.MapUtils;
import lib.self.adapter.GroupAdapterEx;
import lib.self.utils.TextUtil;

public class RechargeGoldAdapter extends GroupAdapterEx<RechargeCardInfo, RechargeGoldCardViewHolder>{
	
	public RechargeGoldAdapter() {
		
	}
	
	@Override
	public int getGroupConvertViewResId() {
		return R.layout.item_recharge_gold_group;
	}

	public int getChildViewResId() {
		return R.layout.item_recharge_gold_child;
	}

	@Override
	public RechargeGoldCardViewHolder initViewHolder(View view) {
		return new RechargeGoldCardViewHolder(view);
	}

	@Override
	public void refreshGroupView(int groupPosition, boolean isExpanded, RechargeGoldCardViewHolder holder) {		
		RechargeCardInfo group = getGroup(groupPosition);
		// Each optional text is shown and filled when non-empty and hidden otherwise, so a reused
		// holder does not keep text from an earlier card for a field this card lacks.
		if(!TextUtil.isEmpty(group.getString(RechargeCardInfo.TRechargeCardInfo.title))){
			this.showView(holder.getTvTitle());
			holder.getTvTitle().setText(group.getString(RechargeCardInfo.TRechargeCardInfo.title));
		}else{
			this.goneView(holder.getTvTitle());
		}
		holder.getTvName().setText(group.getString(RechargeCardInfo.TRechargeCardInfo.name));
		if(!TextUtil.isEmpty(group.getString(RechargeCardInfo.TRechargeCardInfo.desc))){
			this.showView(holder.getTvGoldDesc());
			holder.getTvGoldDesc().setText(group.getString(RechargeCardInfo.TRechargeCardInfo.desc));
		}else{
			this.goneView(holder.getTvGoldDesc());
		}
		holder.getTvGoldPrice().setText(group.getString(RechargeCardInfo.TRechargeCardInfo.price));
		holder.getIvGoldIcon().load(group.getString(RechargeCardInfo.TRechargeCardInfo.img));
		if(!TextUtil.isEmpty(group.getString(RechargeCardInfo.TRechargeCardInfo.save))){
			this.showView(holder.getTvGoldSave());
			holder.getTvGoldSave().setText(group.getString(RechargeCardInfo.TRechargeCardInfo.save));
		}else{
			this.goneView(holder.getTvGoldSave());
		}
		if(!TextUtil.isEmpty(group.getString(RechargeCardInfo.TRechargeCardInfo.old_price))){
			this.showView(holder.getTvOriginalPrice());
			holder.getTvOriginalPrice().setText(group.getString(RechargeCardInfo.TRechargeCardInfo.old_price));
		}else{
			this.goneView(holder.getTvOriginalPrice());
		}
		// A group counts as chosen when MapUtils.getInstance() returns a non-null value for its
		// card_type string; a missing key or a null value leaves the marker unselected.
		if(MapUtils.getInstance().get(group.getString(RechargeCardInfo.TRechargeCardInfo.card_type)) != null){
			holder.getIvGoldChoice().setSelected(true);
		}else{
			holder.getIvGoldChoice().setSelected(false);
		}
	}

	@Override
	public int getChildConvertViewResId() {
		// Returns the group layout, so child rows are inflated from the same layout as group rows.
		return R.layout.item_recharge_gold_group;
	}

	@Override
	public void refreshChildView(int groupPosition, int childPosition,
			boolean isLastChild, RechargeGoldCardViewHolder holder) {
		// Looks the child up through getChild below, which indexes the group's getVipList.
		RechargeCardInfo childinfo = getChild(groupPosition, childPosition);
		if(!TextUtil.isEmpty(childinfo.getString(RechargeCardInfo.TRechargeCardInfo.title))){
			this.showView(holder.getTvTitle());
			holder.getTvTitle().setText(childinfo.getString(RechargeCardInfo.TRechargeCardInfo.title));
		}else{
			this.goneView(holder.getTvTitle());
		}
		holder.getTvName().setText(childinfo.getString(RechargeCardInfo.TRechargeCardInfo.name));
		if(!TextUtil.isEmpty(childinfo.getString(RechargeCardInfo.TRechargeCardInfo.desc))){
			this.showView(holder.getTvGoldDesc());
			holder.getTvGoldDesc().setText(childinfo.getString(RechargeCardInfo.TRechargeCardInfo.desc));
		}else{
			this.goneView(holder.getTvGoldDesc());
		}
		holder.getTvGoldPrice().setText(childinfo.getString(RechargeCardInfo.TRechargeCardInfo.price));
		holder.getIvGoldIcon().load(childinfo.getString(RechargeCardInfo.TRechargeCardInfo.img));
		if(!TextUtil.isEmpty(childinfo.getString(RechargeCardInfo.TRechargeCardInfo.desc))){
			this.showView(holder.getTvGoldDesc());
			holder.getTvGoldDesc().setText(childinfo.getString(RechargeCardInfo.TRechargeCardInfo.desc));
		}else{
			this.goneView(holder.getTvGoldDesc());
		}
		if(!TextUtil.isEmpty(childinfo.getString(RechargeCardInfo.TRechargeCardInfo.save))){
			this.showView(holder.getTvGoldSave());
			holder.getTvGoldSave().setText(childinfo.getString(RechargeCardInfo.TRechargeCardInfo.save));
		}else{
			this.goneView(holder.getTvGoldSave());
		}
		// The old price and its currency label both get a strike-through, added to the paint's
		// other flags.
		if(!TextUtil.isEmpty(childinfo.getString(RechargeCardInfo.TRechargeCardInfo.old_price))){
			// The currency label is shown and hidden together with the old price.
			this.showView(holder.getTvOriginalPrice());
			this.showView(holder.getTvRmb());
			holder.getTvOriginalPrice().setText(childinfo.getString(RechargeCardInfo.TRechargeCardInfo.old_price));
			holder.getTvOriginalPrice().getPaint().setFlags(holder.getTvOriginalPrice().getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			holder.getTvRmb().getPaint().setFlags(holder.getTvRmb().getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		}else{
			this.goneView(holder.getTvOriginalPrice());
			this.goneView(holder.getTvRmb());
		}
		
		if(childinfo.getBoolean(RechargeCardInfo.TRechargeCardInfo.checked)){
			holder.getIvGoldChoice().setSelected(true);
		}else{
			holder.getIvGoldChoice().setSelected(false);
		}
	}
	
	@Override
	public int getChildrenCount(int groupPosition) {	
		// An empty list gives the group zero children; a null list would throw
		// NullPointerException here.
		return getGroup(groupPosition).getVipList().size();
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// The child's position doubles as its id, so ids are unique only within one group: child 0
		// of every group has id 0.
		return childPosition;
	}

	@Override
	public RechargeCardInfo getChild(int groupPosition, int childPosition) {
		RechargeCardInfo group = getGroup(groupPosition);
		// Throws IndexOutOfBoundsException when childPosition is not below the size reported by
		// getChildrenCount.
		return group.getVipList().get(childPosition);
	}
}
