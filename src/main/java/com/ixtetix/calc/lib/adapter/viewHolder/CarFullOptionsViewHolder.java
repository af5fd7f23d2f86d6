/*
 * Wraps one row of the car options list, whose only exposed child is a single text view fetched by
 * id through getView.
 */
package com.ixtetix.calc.lib.adapter.viewHolder;

import android.view.View;
import android.widget.TextView;

import com.ixtetix.calc.lib.R;

import lib.self.adapter.ViewHolderEx;

public class CarFullOptionsViewHolder extends ViewHolderEx {

	public CarFullOptionsViewHolder(View baseView) {
		super(baseView);
	}

	public TextView getTv() {
		return getView(R.id.car_full_options_item_tv);
	}

}
