/*
 * Groups Coupon objects under a title and a usable flag, as a plain holder outside EnumsValue.
 */
package com.ixtetix.app.bean.vip;

import com.ixtetix.app.bean.action.Coupon;

import java.util.ArrayList;
import java.util.List;

public class GroupCoupon{

	private String mTitle;
	private boolean mUsable;
	private List<Coupon> mCoupons;

	/**
	 * Starts with an empty list so that addCoupon works at once; setCoupons then swaps in the
	 * caller's list, and later adds go into that list.
	 */
	public GroupCoupon() {
		mCoupons = new ArrayList<Coupon>();
	}

	public List<Coupon> getCoupons() {
		return mCoupons;
	}

	public void addCoupon(Coupon Coupon) {
		mCoupons.add(Coupon);
	}

	public void setCoupons(List<Coupon> Coupons) {
		this.mCoupons = Coupons;
	}

	public String getTitle() {
		return mTitle;
	}

	public void setTitle(String title) {
		mTitle = title;
	}

	public boolean isUsable() {
		return mUsable;
	}

	public void setUsable(boolean isUsable) {
		this.mUsable = isUsable;
	}
}
