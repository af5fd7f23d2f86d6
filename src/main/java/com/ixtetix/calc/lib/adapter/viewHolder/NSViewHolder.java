/*
 * Gives an adapter access to one NS list row by fixed ids passed to getView; it has the same name,
 * value, notes and options views as the CI row holder but no selection checkbox.
 */
package com.ixtetix.calc.lib.adapter.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtetix.calc.lib.R;

import lib.self.adapter.ViewHolderEx;

public class NSViewHolder extends ViewHolderEx {

	public NSViewHolder(View baseView) {
		super(baseView);
	}

	public TextView getTvName() {
		return getView(R.id.ns_name_tv);
	}

	public TextView getTvValue() {
		return getView(R.id.ns_value_tv);
	}

	public TextView getTvNotes() {
		return getView(R.id.ns_notes_tv);
	}

	public ImageView getIvOptions() {
		return getView(R.id.ns_options_iv);
	}

	public View getLayoutNS() {
		return getView(R.id.car_full_ns_layout);
	}
}
