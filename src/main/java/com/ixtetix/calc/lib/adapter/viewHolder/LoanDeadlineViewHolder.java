/*
 * Wraps one row of the loan deadline list and exposes its single text view, looked up by id via
 * getView.
 */
package com.ixtetix.calc.lib.adapter.viewHolder;

import android.view.View;
import android.widget.TextView;

import com.ixtetix.calc.lib.R;

import lib.self.adapter.ViewHolderEx;

public class LoanDeadlineViewHolder extends ViewHolderEx {

	public LoanDeadlineViewHolder(View baseView) {
		super(baseView);
	}

	public TextView getTv() {
		return getView(R.id.loan_deadline_item_tv);
	}

}
