/*
 * Drives an expandable coupon list in which each GroupCoupon is a header row showing its title,
 * and its getCoupons list supplies the child rows. Binding a child fills the coupon's text fields
 * and type name, and starts a Glide load of the exchange icon as the row background. It then picks
 * the use icon from the group's usability, the coupon's select flag and the constructor's
 * isUseVoucher choice. Glide targets are tracked per holder, so rebinding a recycled holder
 * cancels its earlier load.
 */
package com.ixtetix.app.adapter.action;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixtetix.app.R;
import com.ixtetix.app.adapter.viewholder.action.CouponViewHolder;
import com.ixtetix.app.bean.action.Coupon;
import com.ixtetix.app.bean.action.Coupon.TCoupon;
import com.ixtetix.app.bean.vip.GroupCoupon;

import java.util.Map;
import java.util.WeakHashMap;

import lib.hd.bean.Unit;
import lib.hd.bean.Unit.TUnit;
import lib.self.adapter.GroupAdapterEx;
import lib.self.network.image.NetworkImageView;

public class CouponListAdapter extends
		GroupAdapterEx<GroupCoupon, CouponViewHolder> {
	/**
	 * Set once in the constructor; true picks the diyong icon pair and false picks the red pair.
	 */
	private boolean isUseVoucher;
	private final Map<CouponViewHolder, SimpleTarget<Drawable>> mIconTargets = new WeakHashMap<>();

	public CouponListAdapter(boolean isUseVoucher) {
		this.isUseVoucher = isUseVoucher;
	}

	@Override
	public int getGroupConvertViewResId() {
		return R.layout.item_select_coupon_group;
	}

	@Override
	public CouponViewHolder initViewHolder(View v) {
		return new CouponViewHolder(v);
	}

	@Override
	public void refreshGroupView(final int groupPosition, boolean isExtand,
			final CouponViewHolder holder) {
		holder.getTvGroupTitle().setText(getGroup(groupPosition).getTitle());
	}

	@Override
	public int getChildConvertViewResId() {
		return R.layout.item_select_coupon_child;
	}

	@Override
	public void refreshChildView(int groupPositon, int childPosition,
			boolean isLastChild, final CouponViewHolder holder) {

		GroupCoupon group = getGroup(groupPositon);
		Coupon data = getChild(groupPositon, childPosition);

		holder.getTvCount().setText(data.getString(TCoupon.exchange_desc));
		holder.getTvUse().setText(data.getString(TCoupon.use_info));
		holder.getTvLimit().setText(data.getString(TCoupon.limit_info));
		holder.getTvTime().setText(data.getString(TCoupon.v_time));

		// The type entry is cast to Unit, so binding throws if it holds any other serializable
		// type.
		Unit coupon = (Unit) data.getSerializable(TCoupon.type);
		holder.getTvTypeName().setText(coupon.getString(TUnit.val));

		final NetworkImageView ivUse = holder.getIvUseable();
		// Cancels the previous coupon's icon load on this holder before starting a new one, and
		// the clear puts the background back to white.
		SimpleTarget<Drawable> previous = mIconTargets.remove(holder);
		if (previous != null) {
			Glide.with(getContext()).clear(previous);
		}
		SimpleTarget<Drawable> iconTarget = Glide.with(getContext()).load(data.getString(TCoupon.exchange_icon))
				.into(new SimpleTarget<Drawable>() {
					@Override
					public void onResourceReady(Drawable resource,
												Transition<? super Drawable> transition) {
						holder.getLayout().setBackgroundDrawable(resource);
					}

					@Override
					public void onLoadCleared(Drawable placeholder) {
						// A cleared icon may be reused by Glide, so the row goes back to its white background.
						holder.getLayout().setBackgroundColor(Color.WHITE);
					}
				});
		mIconTargets.put(holder, iconTarget);

		// Usability comes from the group, so every coupon in one group shares the same enabled and
		// selected row state. The use text is always deselected here.
		boolean is_valid = group.isUsable();

		holder.getLayout().setSelected(is_valid);
		holder.getTvUse().setEnabled(is_valid);
		holder.getTvUse().setSelected(false);

		// Usable rows choose among four icons from the select flag (false when absent) and
		// isUseVoucher. Unusable rows always get the plain use icon whatever the flag says.
		if (is_valid) {
			if (data.getBoolean(TCoupon.select, false)) {
				if (isUseVoucher) {
					ivUse.setImageResource(R.mipmap.icon_diyong_coupon_sel);
				} else {
					ivUse.setImageResource(R.mipmap.icon_red_coupon_sel);
				}

			} else {
				if (isUseVoucher) {
					ivUse.setImageResource(R.mipmap.icon_diyong_coupon_use);
				} else {
					ivUse.setImageResource(R.mipmap.icon_red_coupon_use);
				}
			}
		} else {
			ivUse.setImageResource(R.mipmap.icon_use_coupon);
		}
	}

	@Override
	public int getChildrenCount(int groupPositon) {
		return getGroup(groupPositon).getCoupons().size();
	}

	@Override
	public long getChildId(int groupPositon, int childPosition) {
		// Returns 0 for every child, so children are not told apart by id.
		return 0;
	}

	@Override
	public Coupon getChild(int groupPositon, int childPosition) {
		return getGroup(groupPositon).getCoupons().get(childPosition);
	}
}
