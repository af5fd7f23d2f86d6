/*
 * Wraps one row of the loan rate list, exposing only its text view, fetched by id through getView.
 */
package com.ixtetix.calc.lib.adapter.viewHolder;

import android.view.View;
import android.widget.TextView;

import com.ixtetix.calc.lib.R;

import lib.self.adapter.ViewHolderEx;

public class LoanRateViewHolder extends ViewHolderEx {

	public LoanRateViewHolder(View baseView) {
		super(baseView);
	}

	public TextView getTv() {
		return getView(R.id.loan_rate_item_tv);
	}

}
