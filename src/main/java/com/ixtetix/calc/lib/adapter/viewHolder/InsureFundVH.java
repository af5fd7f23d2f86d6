/*
 * Serves both group and child rows of the insurance-fund list through one holder: group rows
 * expose a layout and a name, child rows a layout, a name and a value, each fetched from the
 * wrapped view by id.
 */
package com.ixtetix.calc.lib.adapter.viewHolder;

import android.view.View;
import android.widget.TextView;

import com.ixtetix.calc.lib.R;

import lib.self.adapter.ViewHolderEx;

public class InsureFundVH extends ViewHolderEx {

	public InsureFundVH(View baseView) {
		super(baseView);
	}

	public View getLayoutInsureFundGroupItem() {
		return getView(R.id.layout_insure_fund_group_item);
	}

	public TextView getTvInsureFundGroupName() {
		return getView(R.id.tv_insure_fund_group_name);
	}

	public View getLayoutInsureFundChildItem() {
		return getView(R.id.layout_insure_fund_child_item);
	}

	public TextView getTvInsureFundChildName() {
		return getView(R.id.tv_insure_fund_child_name);
	}

	public TextView getTvInsureFundChildValue() {
		return getView(R.id.tv_insure_fund_child_value);
	}
}
