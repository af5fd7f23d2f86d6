/*
 * Fills coupon rows in a flat list from Coupon beans, setting text, badge visibility and images on
 * a CouponViewHolder from the coupon's status, type unit and exchange fields. The row background
 * comes from an asynchronous Glide load of the exchange icon. The target for each load is stored
 * per holder so that the next bind of a recycled holder can cancel it. A type unit id of 20 adds a
 * two-step activation display driven by exchange_num.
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

import java.util.Map;
import java.util.WeakHashMap;

import lib.hd.bean.Unit;
import lib.hd.bean.Unit.TUnit;
import lib.self.adapter.AdapterEx;

public class CouponAdapter extends AdapterEx<Coupon, CouponViewHolder> {

	/**
	 * Holds the last Glide target for each holder. Weak keys let an entry go once its holder is no
	 * longer referenced.
	 */
	private final Map<CouponViewHolder, SimpleTarget<Drawable>> mIconTargets = new WeakHashMap<>();

	@Override
	public int getConvertViewResId() {
		return R.layout.item_select_coupon_child;
	}

	@Override
	protected void refreshView(int positon, final CouponViewHolder holder) {
		Coupon data = getItem(positon);
		final Unit unit = data.getUnit(TCoupon.type);

		holder.getTvTypeName().setText(
				unit.getString(TUnit.val, "抵用券"));
		// Status 0 and 1 differ only in the use-text colour, and 2 swaps the usable badge for the
		// out-of-date one. Any other value changes none of these views, so they keep what the
		// recycled holder last showed.
		int status = data.getInt(TCoupon.status);
		if (status == 0) {
			goneView(holder.getIvOutDate());
			showView(holder.getIvUseable());
			showView(holder.getNetworkImageJihuo());
			holder.getIvUseable().load(
					data.getString(TCoupon.exchange_button));
			holder.getTvUse().setTextColor(
					getContext().getResources().getColor(R.color.text_333));
		} else if (status == 1) {
			goneView(holder.getIvOutDate());
			showView(holder.getIvUseable());
			showView(holder.getNetworkImageJihuo());
			holder.getIvUseable().load(
					data.getString(TCoupon.exchange_button));
			holder.getTvUse().setTextColor(
					getContext().getResources().getColor(R.color.text_999));
		} else if (status == 2) {
			showView(holder.getIvOutDate());
			goneView(holder.getIvUseable());
			goneView(holder.getNetworkImageJihuo());
			holder.getTvUse().setTextColor(
					getContext().getResources().getColor(R.color.text_999));
		}
		// Clearing the earlier target first stops a slow response for the previous coupon from
		// painting this recycled row. The clear also resets the background to white through
		// onLoadCleared.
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

		// exchange_num 0 or -1 shows both steps inactive, 1 lights the first step, and 2 lights
		// both. The lit step's count text is built from exchange_num itself, so 2 gives "2人" on
		// the second step.
		if (unit.getInt(TUnit.id) == 20) {
			showView(holder.getCouponJihuoL1());
			showView(holder.getCouponJihuoL2());
			if (data.getInt(TCoupon.exchange_num) == 0
					|| data.getInt(TCoupon.exchange_num) == -1) {
				holder.getCouponJihuoIcon1().setImageResource(
						R.mipmap.inactivated1);
				holder.getCouponJihuoIcon2().setImageResource(
						R.mipmap.inactivated2);
				holder.getCouponJihuoCount1().setText("1人");
				holder.getCouponJihuoCount2().setText("2人");
			} else if (data.getInt(TCoupon.exchange_num) == 1) {
				holder.getCouponJihuoIcon1().setImageResource(
						R.mipmap.activated1);
				holder.getCouponJihuoCount1().setText(data.getString(TCoupon.exchange_num)+"人");
				holder.getCouponJihuoIcon2().setImageResource(
						R.mipmap.inactivated2);
				holder.getCouponJihuoCount2().setText("2人");
			} else if (data.getInt(TCoupon.exchange_num) == 2) {
				holder.getCouponJihuoIcon1().setImageResource(
						R.mipmap.activated1);
				holder.getCouponJihuoCount1().setText("1人");
				holder.getCouponJihuoIcon2().setImageResource(
						R.mipmap.activated2);
				holder.getCouponJihuoCount2().setText(
						data.getString(TCoupon.exchange_num)+"人");
			}
		} else {
			hideView(holder.getCouponJihuoL1());
			hideView(holder.getCouponJihuoL2());
		}
		// Runs after the status branch, so a non-empty exchange_img shows the activation image
		// even for status 2. An empty one hides it even for status 0 or 1.
		if (!"".equals(data.getString(TCoupon.exchange_img))) {
			showView(holder.getNetworkImageJihuo());
			holder.getNetworkImageJihuo().load(
					data.getString(TCoupon.exchange_img));
		} else {
			goneView(holder.getNetworkImageJihuo());
		}
		holder.getTvCount().setText(data.getString(TCoupon.exchange_desc));
		holder.getTvUse().setText(data.getString(TCoupon.use_info));
		holder.getTvLimit().setText(data.getString(TCoupon.limit_info));
		holder.getTvTime()
				.setText(String.format("有效期至:%s", data.getString(TCoupon.v_time)));
	}

	@Override
	protected CouponViewHolder initViewHolder(View v) {
		return new CouponViewHolder(v);
	}
}
