/*
 * Exposes the single label of a wheel row, looked up by wheel_item_tv and cast to TextView.
 */
package com.ixtetix.app.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.ixtetix.app.R;

import lib.self.adapter.ViewHolderEx;

public class WheelViewHolder extends ViewHolderEx {

	public WheelViewHolder(View baseView) {
		super(baseView);
	}

	public TextView getTv() {
		return (TextView) getView(R.id.wheel_item_tv);
	}

}
