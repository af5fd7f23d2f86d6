/*
 * Lets the user pick at most one coupon from a list passed in the launching intent and sends back
 * its position. The list and an optional preselected index arrive as the "coupons" and
 * "coupon_index" extras. Each Coupon stores its own select flag. Tapping an item toggles that
 * item, clears every other item, then closes the screen. finish() scans the flags and returns the
 * flagged position under "coupon_index" with RESULT_OK.
 */
package com.ixtetix.app.activity.action;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import lib.self.adapter.AdapterEx;
import lib.self.util.view.ViewUtil;
import com.ixtetix.app.R;
import com.ixtetix.app.adapter.action.CouponAdapter;
import com.ixtetix.app.bean.action.Coupon;
import lib.hd.activity.base.BaseListActivity;

import java.util.ArrayList;

public class SelectCouponActivity extends BaseListActivity<Coupon> {
	private ArrayList<Coupon> coupons;
	private int couponIndex;

	@Override
	public void initData() {
		coupons = (ArrayList<Coupon>)getIntent().getSerializableExtra("coupons");
		// A value of -1 means nothing is preselected.
		couponIndex = getIntent().getIntExtra("coupon_index", -1);
	}

	@Override
	public void initTitleBar() {
		super.initTitleBar();
		getTitleBar().addTextViewMid(R.string.titlebar_select_coupons);
	}

	@Override
	public void setViewsValue() {
		super.setViewsValue();
		if(coupons != null){
			setData(coupons);
			if (couponIndex != -1) {
				// The preselected index must lie inside the list, or get() throws.
				coupons.get(couponIndex).save(Coupon.TCoupon.select, true);
			}
			this.invalidate();
		}
	}

	@Override
	public View getHeaderView() {
		return ViewUtil.inflateSpaceViewByDp(17);
	}


	@Override
	public void onItemClick(View view, int position) {
		// Tapping the already selected coupon unselects it, so finish() then finds no flag and
		// sets no result.
		boolean select = getItem(position).getBoolean(Coupon.TCoupon.select);
		for (int i = 0; i < getCount(); i++) {
			if (i == position) {
				getItem(position).save(Coupon.TCoupon.select, !select);
			} else {
				getItem(i).save(Coupon.TCoupon.select, false);
			}
		}
		invalidate();

		finish();
	}

	@Override
	public AdapterEx<Coupon, ?> initAdapter() {
		return new CouponAdapter();
	}

	@Override
	public void finish() {
		// If several items are flagged, the last one wins. If none are flagged, position stays -1
		// and the caller gets no result data.
		int position = -1;
		for(int i=0;i<getCount();i++){
			if(getItem(i).getBoolean(Coupon.TCoupon.select,false)){
				position = i;
			}
		}
		if(position != -1){
			Intent data = new Intent();
			data.putExtra("coupon_index",position);
			setResult(Activity.RESULT_OK,data);
		}
		super.finish();
	}

	@Override
	protected void startInAnim() {
		startActSwitchAnim(R.anim.push_bottom_in, R.anim.hold);
	}
	
	@Override
	protected void startOutAnim() {
		startActSwitchAnim(R.anim.hold, R.anim.push_bottom_out);
	}

}
