/*
 * Wraps one wheel item and exposes its single text view, fetched by id through getView, for
 * binding.
 */
package com.ixtetix.calc.lib.adapter.viewHolder;

import android.view.View;
import android.widget.TextView;

import com.ixtetix.calc.lib.R;

import lib.self.adapter.ViewHolderEx;

public class WheelViewHolder extends ViewHolderEx {

	public WheelViewHolder(View baseView) {
		super(baseView);
	}

	public TextView getTv() {
		return getView(R.id.wheel_item_tv);
	}

}
