/*
 * Gives an adapter access to one row of the CI list by passing fixed layout ids to the inherited
 * getView; besides its text fields the row carries an options icon and a selection checkbox.
 */
package com.ixtetix.calc.lib.adapter.viewHolder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtetix.calc.lib.R;

import lib.self.adapter.ViewHolderEx;

public class CIViewHolder extends ViewHolderEx {

	public CIViewHolder(View baseView) {
		super(baseView);
	}

	public TextView getTvName() {
		return getView(R.id.ci_name_tv);
	}

	public TextView getTvValue() {
		return getView(R.id.ci_value_tv);
	}

	public TextView getTvNotes() {
		return getView(R.id.ci_notes_tv);
	}

	public ImageView getIvOptions() {
		return getView(R.id.ci_options_iv);
	}

	public CheckBox getCbSelected() {
		return getView(R.id.ci_selected_cb);
	}

	public View getLayoutCI() {
		return getView(R.id.car_full_ci_layout);
	}
}
