/*
 * Exposes the one label of a selector popup row, fetched by the popup_selector_tv ID through the
 * inherited getView and cast to TextView.
 */
package com.ixtetix.app.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.ixtetix.app.R;

import lib.self.adapter.ViewHolderEx;

public class SelectorPopupViewHolder extends ViewHolderEx {

	public SelectorPopupViewHolder(View baseView) {
		super(baseView);
	}

	public TextView getTv() {
		return (TextView) getView(R.id.popup_selector_tv);
	}

}
